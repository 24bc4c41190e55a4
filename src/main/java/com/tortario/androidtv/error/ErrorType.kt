package com.tortario.androidtv.error

/**
 * The kinds of error that the error screen tells apart; requestCode is the code the error screen
 * is started with, so that a session error can be told from the retryable ones.
 */
enum class ErrorType(val requestCode: Int) {
    SESSION(100),
    MAINTENANCE(101),
    DEFAULT(101)
}
