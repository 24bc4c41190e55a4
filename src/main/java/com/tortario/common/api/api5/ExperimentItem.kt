/*
 * One experiment's name and its cohort, which may be null.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class ExperimentItem(@SerializedName("name") val name: String, @SerializedName("cohort") val cohort: String?)
