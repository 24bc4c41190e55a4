package com.tortario.common.api.user.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to an email login: the user, whose session is the new session token.
 */
data class LoginResponse(@SerializedName("data") val data: LoginUser, @SerializedName("user") val user: LoginUser) {
    data class LoginUser(
            @SerializedName("session") val session: String,
            @SerializedName("guid") val guid: String?,
            @SerializedName("username") val username: String?)
}
