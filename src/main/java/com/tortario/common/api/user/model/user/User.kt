package com.tortario.common.api.user.model.user

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user's profile.
 */
data class User(
        @SerializedName("id") val id: String?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("username") val username: String,
        @SerializedName("email") val email: String?,
        @SerializedName("guid") val guid: String?,
        @SerializedName("is_regular_subscriber") val isRegularSubscriber: Boolean = false)
