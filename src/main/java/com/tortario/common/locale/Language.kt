package com.tortario.common.locale

/**
 * The app languages the user can choose; languageTag is the language code that is stored.
 */
enum class Language(val languageTag: String) {
    ENGLISH("en"),
    SPANISH("es")
}
