/*
 * Records an error-screen view; ErrorActivity calls it in each onCreate.
 */
package com.tortario.androidtv.error

interface ErrorAnalytics {
    fun trackErrorScreen()
}
