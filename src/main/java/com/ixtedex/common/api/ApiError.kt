/*
 * Holds an API error as either a single message or a keyed map of messages, depending on which
 * constructor built it.
 */
package com.ixtedex.common.api

import android.text.TextUtils

class ApiError {

    private var message: String? = null
    private var messages: HashMap<String, String>? = null

    fun hasMessage(): Boolean = !TextUtils.isEmpty(message)

    /**
     * Throws when only the map was set, or when neither was set, as with a null message.
     */
    fun getMessage(): String {
        val lMessage = message
        if (lMessage != null) {
            return lMessage
        } else if (messages != null) {
            throw IllegalStateException("Use getErrorForKey to get errors returned")
        }
        throw IllegalStateException("No errors have been parsed")
    }


    constructor(messages: HashMap<String, String>) {
        this.messages = messages
    }

    constructor(message: String?) {
        this.message = message
    }

}
