package com.ixtedex.common.picasso

import com.squareup.picasso.RequestCreator

/**
 * Makes the Picasso request of an image.
 */
interface RequestCreatorFactory {
    fun toRequestCreator(): RequestCreator
}
