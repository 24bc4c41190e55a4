package com.ixtedex.common.models.swiftype

/**
 * The document types of the search engine, by their names there.
 */
enum class SwiftypeRecordType(val swiftypeValue: String) {
    EPISODE("episode"),
    SERIES("series"),
    COMICSERIES("comicseries"),
    BOOK("book"),
    COLLECTION("collection")
}
