/*
 * Lets a Kotlin lambda act as a Consumer; each accept call invokes it once.
 */
package com.ixtedex.common.rx2

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }

}
