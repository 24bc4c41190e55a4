/*
 * Wraps an Android Uri for an image and builds it from a base url plus sizing options. Builder
 * collects settings through chained setters, and build() turns them into query parameters on the
 * parsed url. build() returns null when no url was set.
 */
package com.ixtedex.common.imageurl;

import android.net.Uri;

public class ImageUrl {

    private final Uri uri;

    public ImageUrl(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String url;
        private String crop;
        private String fit;
        private String blend;
        private int width;
        private int height;
        private int blur;
        private String bm;
        private boolean roundSizes;
        private boolean secure;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * With secure set, the url is requested over https.
         */
        public Builder secure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder roundSizes(boolean roundSizes) {
            this.roundSizes = roundSizes;
            return this;
        }

        public ImageUrl build() {
            if (url == null) {
                return null;
            }

            // Parsing keeps any query the url already has, and each appended parameter goes after
            // it.
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

            // This only upgrades the scheme. With secure false the url keeps its original scheme,
            // which may already be https.
            if (secure) {
                uriBuilder.scheme("https");
            }

            // Each option is appended only when it differs from its default of null or 0, always
            // in the order crop, fit, w, h, blur, bm, blend.
            if (crop != null) {
                uriBuilder.appendQueryParameter("crop", crop);
            }

            if (fit != null) {
                uriBuilder.appendQueryParameter("fit", fit);
            }

            // A width of 0 leaves w off the url instead of sending w=0. Height behaves the same
            // way.
            if (width != 0) {
                uriBuilder.appendQueryParameter("w", String.valueOf(roundSize(width)));
            }

            if (height != 0) {
                uriBuilder.appendQueryParameter("h", String.valueOf(roundSize(height)));
            }

            if (blur != 0) {
                uriBuilder.appendQueryParameter("blur", String.valueOf(blur));
            }

            if (bm != null) {
                uriBuilder.appendQueryParameter("bm", bm);
            }

            if (blend != null) {
                uriBuilder.appendQueryParameter("blend", blend);
            }

            return new ImageUrl(uriBuilder.build());
        }

        /**
         * With roundSizes on, this rounds up to the next multiple of 50 by ceiling division. For
         * example, 120 gives (120+49)/50 = 3, times 50 is 150, while 100 stays 100. With it off,
         * the size passes through unchanged.
         */
        private int roundSize(int size) {
            return roundSizes ? (((size + 50) - 1) / 50) * 50 : size;
        }
    }
}
