/*
 * Treats a throwable as a network error when no ErrorCode maps to it.
 */
package com.ixtedex.common.extensions2

import com.ixtedex.common.error.ErrorCode

fun Throwable.isNetworkError() : Boolean = ErrorCode.fromThrowable(this) == null
