/*
 * Declares how many grid columns to use for a list of collections.
 */
package com.tortario.androidtv.viewall

interface ViewAllConfig {
    fun getGridColumnCount(collections: List<Any>): Int
}
