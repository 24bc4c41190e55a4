package com.ixtedex.common.search.response

/**
 * A frequent search query.
 */
data class TopQuery(val query: String)
