package com.ixtedex.common.models.api4

/**
 * A registration or login answer: dfs is the session token, message a text or the JSON of the
 * field errors.
 */
data class Register(val dfs: String?, private val type: String, private val message: String) : BaseResponse {
    override fun type(): String? = type

    override fun message(): String? = message
}
