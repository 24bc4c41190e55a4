/*
 * The seasons that the API lists under its seasons key.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class SeasonsResponse(@SerializedName("seasons") val seasons: List<Season>)
