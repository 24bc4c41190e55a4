/*
 * Receives presses from a gate keypad: a number key or delete.
 */
package com.soltanex.android.tv.gates

interface GateKeypadEventHandler {
    fun numberClicked(n: Int)
    fun deleteClicked()
}
