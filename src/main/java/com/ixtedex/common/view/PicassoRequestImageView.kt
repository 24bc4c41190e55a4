package com.ixtedex.common.view

import com.ixtedex.common.picasso.RequestCreatorFactory

/**
 * Implemented by views whose image loading is set up from a RequestCreatorFactory.
 */
interface PicassoRequestImageView {
    /**
     * The view builds its image requests from the given factory.
     */
    fun setRequestCreator(requestCreatorFactory: RequestCreatorFactory)
}
