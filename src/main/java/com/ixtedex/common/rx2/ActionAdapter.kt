package com.ixtedex.common.rx2

/**
 * Lets a Kotlin lambda stand in for a c.b.d.a_2; each a() call runs it once.
 */
internal class ActionAdapter(private val function: () -> Unit) : c.b.d.a_2 {
    override fun a() {
        function()
    }
}
