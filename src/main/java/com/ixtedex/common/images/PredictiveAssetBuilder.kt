/*
 * Builds media URLs for model assets under the configured base media URL. PredictiveAssetBuilder
 * returns a new Builder on each call, and callers set fields fluently before calling build(),
 * which needs modelId and modelName. The path is asset/modelName/modelId/assetKey/ followed by one
 * segment made of assetType, an optional language suffix and the extension. A crop type, when set,
 * adds fit and crop query parameters. Call assetType before setFileExtension, because assetType
 * resets the extension to that type's default.
 */
package com.ixtedex.common.images

import android.net.Uri
import com.ixtedex.common.application.AppConfig
import com.tortario.common.locale.Language
import java.util.Locale

class PredictiveAssetBuilder(private val appConfig: AppConfig) {

    fun builder(): Builder {
        return Builder(appConfig)
    }

    class Builder(private val appConfig: AppConfig) {

        /**
         * Read once in init, so each Builder keeps the base URL that was configured when it was
         * created.
         */
        private val baseMediaUrl: String

        private var modelName: String? = null
        private var modelId: String? = null
        private var assetKey: String? = null
        private var assetType: String? = null
        private var fileExtension: String? = null
        private var cropType: String? = null

        init {
            this.baseMediaUrl = appConfig.baseMediaUrl
        }

        fun modelName(modelName: String?): Builder {
            this.modelName = modelName
            return this
        }

        fun modelId(modelId: String?): Builder {
            this.modelId = modelId
            return this
        }

        /**
         * Forwards the number as text, so 42 is stored as "42".
         */
        fun modelId(modelId: Int): Builder {
            return modelId(modelId.toString())
        }

        fun assetKey(assetKey: String?): Builder {
            // A null key is stored as "no_asset_key", the same text as NO_ASSET_KEY.
            this.assetKey = assetKey ?: "no_asset_key"
            return this
        }

        fun assetType(assetType: String?): Builder {
            this.assetType = assetType
            // Overwrites any extension that was set earlier with the default for the new type.
            fileExtension = getDefaultExtensionForType(assetType)
            return this
        }

        fun setFileExtension(fileExtension: String?): Builder {
            // Throws IllegalStateException if assetType has not been set yet.
            check(assetType != null) {
                "Setting FileExtension before AssetType will cause FileExtension to be overridden by the default for that type"
            }
            this.fileExtension = fileExtension
            return this
        }

        fun build(): String {
            check()

            val builder = Uri.parse(baseMediaUrl).buildUpon()
                    .appendPath("asset")
                    .appendPath(modelName)
                    .appendPath(modelId).appendPath(assetKey)
                    .appendPath(assetType + languageCode + fileExtension)

            if (cropType != null) {
                builder.appendQueryParameter("fit", "crop")
                builder.appendQueryParameter("crop", cropType)
            }

            return builder.build().toString()
        }

        private val languageCode: String
            get() {
                // Compares against the JVM default locale, not an app-selected language, and only
                // when localized assets are enabled.
                if (appConfig.isLocalizedAssetsEnabled && Locale.getDefault().language == Language.SPANISH.languageTag) {
                    return "_" + Locale.getDefault().language
                } else {
                    return ""
                }
            }

        /**
         * The twelve listed types map to .jpg; every other value, null included, maps to .png.
         */
        private fun getDefaultExtensionForType(type: String?): String {
            when (type) {
                "playlists", "hero-c", "hero-r", "hero-s", "poster", "box", "hero", "thumb", "placeholder", "shop.shopifyproduct", "hero-c2", "hero-hd" -> return ".jpg"
                else -> return ".png"
            }
        }

        /**
         * ModelId is checked first, so when both are missing the error names ModelId.
         */
        private fun check() {
            check(modelId != null) { "Must set ModelId before building asset" }
            check(modelName != null) { "Must set ModelName before building asset" }
        }
    }

    companion object {

        const val NO_ASSET_KEY = "no_asset_key"
    }
}
