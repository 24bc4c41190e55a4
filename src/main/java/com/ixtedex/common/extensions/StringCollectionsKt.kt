/*
 * Adds case-insensitive membership checks to string collections; an empty collection gives false.
 */
package com.ixtedex.common.extensions

fun Collection<String>.containsIgnoreCase(s: String): Boolean = any { it.equals(s, ignoreCase = true) }
