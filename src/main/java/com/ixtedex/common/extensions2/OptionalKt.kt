/*
 * Wraps a value in Optional; the nullable variant yields absent for null.
 */
package com.ixtedex.common.extensions2

import com.ixtedex.common.optional.Optional

fun <T> T.toOptional() = Optional.of(this)
fun <T> T?.toOptionalOrAbsent() = if (this == null) Optional.absent<T>() else Optional.of(this)
