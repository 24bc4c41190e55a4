/*
 * The experiments that the API lists under its values key.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class ExperimentList(@SerializedName("values") val experiments: List<ExperimentItem>)
