package com.tortario.common.privacy

/** The body posted to the privacy center (Gson writes the property names). */
data class PrivacyCenterInfo(
        val language: String,
        val accessKey: String,
        val appInfo: AppInfo,
        val userInfo: UserInfo,
        val preference: List<Any>)

data class AppInfo(val assetId: String, val assetName: String, val uniqueId: String)

data class UserInfo(val username: String?, val userId: String?, val email: String?, val guid: String?)
