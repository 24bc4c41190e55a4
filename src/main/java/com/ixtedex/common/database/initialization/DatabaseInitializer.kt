package com.ixtedex.common.database.initialization

/**
 * The database file's name and version, and the delegate that makes its tables.
 */
class DatabaseInitializer(val name: String, val version: Int, val delegate: DatabaseOpenHelperDelegate)
