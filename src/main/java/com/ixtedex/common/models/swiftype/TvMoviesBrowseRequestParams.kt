package com.ixtedex.common.models.swiftype

/**
 * Browse pages fetch 80 items, four times the news feed page size.
 */
private const val BROWSE_PAGE_AMOUNT: Int = 80
private const val BROWSE_SORT_FIELD_TITLE = "title"
