/*
 * Looks up a column's index by name before each read.
 */
package com.ixtedex.common.database

import android.database.Cursor

/**
 * Reads a cursor's columns by name.
 */
object CursorReader {

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such column.
     */
    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))

    @JvmStatic
    fun getString(cursor: Cursor, column: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(column))
}
