/*
 * Drives AgeGateViewModel's keypad in memory. A third digit after two is ignored, deleting removes
 * the last digit so that 1 then 8 gives 18, and resetting clears both the age and the first digit
 * field.
 */
package com.soltanex.android.tv.gates

import org.junit.Assert.assertEquals
import org.junit.Test

class AgeGateViewModelTest {

    @Test
    fun keypadFillsTwoDigitsDeletesFromTheEndAndResets() {
        val viewModel = AgeGateViewModel()
        assertEquals(0, viewModel.age)

        viewModel.appendDigit(1)
        viewModel.appendDigit(7)
        viewModel.appendDigit(9)
        assertEquals(17, viewModel.age)

        viewModel.deleteDigit()
        viewModel.appendDigit(8)
        assertEquals(18, viewModel.age)

        viewModel.resetFields()
        assertEquals(0, viewModel.age)
        assertEquals("", viewModel.firstDigit.get())
    }
}
