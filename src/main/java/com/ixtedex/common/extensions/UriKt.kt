/*
 * Treats a null Uri and Uri.EMPTY alike as empty.
 */
package com.ixtedex.common.extensions

import android.net.Uri

fun Uri?.isNullOrEmpty(): Boolean = this == null || this == Uri.EMPTY
