/*
 * Rewrites Picasso requests for imgix URLs into ImageUrl-built secure URLs sized to the request's
 * target width, and to its height only when the URL has a fit parameter.
 */
package com.ixtedex.common.picasso

import android.net.Uri
import com.ixtedex.common.imageurl.ImageUrl
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request

class ImgixRequestTransformer : Picasso.RequestTransformer {
    override fun transformRequest(request: Request): Request {
        val uri = request.uri ?: return request
        // Requests without a target width (0) are left as they are, as are URLs that don't contain
        // the imgix prefix.
        if (uri.toString().contains("https://imgix") && request.targetWidth != 0) {
            val builder = ImageUrl.builder().url(uri.toString()).secure(true).width(request.targetWidth)
            // Only set the height when the URL asks imgix to fit the image.
            if (uri.queryParameterNames.contains("fit")) {
                builder.height(request.targetHeight)
            }
            val imageUrl = builder.build()!!
            return request.buildUpon().setUri(imageUrl.uri).build()
        }
        return request
    }
}
