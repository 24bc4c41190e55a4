/*
 * Holds a two-slot age entry as bindable fields; appendDigit fills the slots left to right and
 * deleteDigit clears them right to left.
 */
package com.soltanex.android.tv.gates

import androidx.databinding.ObservableField
import javax.inject.Inject

class AgeGateViewModel @Inject constructor() {
    val firstDigit = ObservableField("")
    val secondDigit = ObservableField("")

    private val fields = listOf(firstDigit, secondDigit)

    // Joins the entered digits into a number, 0 when they don't form one
    val age: Int get() = (fields.map { it.get() }.joinToString(separator = "")).toIntOrNull() ?: 0

    fun appendDigit(value: Int) {
        // Fills the first empty slot; once both are set, more digits are ignored, e.g. 1, 8, then
        // 5 leaves age 18.
        fields.firstOrNull { it.get() == "" }?.set(value.toString())
    }

    fun deleteDigit() {
        // Clears the last filled slot like a backspace; does nothing when both slots are empty.
        fields.indices
                .reversed()
                .firstOrNull { fields[it].get() != "" }
                ?.let { fields[it].set("") }
    }

    fun resetFields() {
        fields.forEach { it.set("") }
    }
}
