package com.ixtedex.common.rx2

/**
 * Lets a Kotlin lambda stand in for an Action; each run() call runs it once.
 */
internal class ActionAdapter(private val function: () -> Unit) : io.reactivex.functions.Action {
    override fun run() {
        function()
    }
}
