package com.ixtedex.common.api

import com.google.gson.Gson

/**
 * The JSON setup the premium APIs are built with.
 */
class ApiClient(val gson: Gson)
