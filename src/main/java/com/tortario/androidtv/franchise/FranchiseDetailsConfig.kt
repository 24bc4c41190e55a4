package com.tortario.androidtv.franchise

import android.content.Context
import android.graphics.Bitmap
import com.tortario.common.api.api5.CollectionData
import io.reactivex.Single

/**
 * Supplies a background Bitmap for a franchise asynchronously, built from its collection data.
 */
interface FranchiseDetailsConfig {
    fun getBackgroundBitmap(context: Context, collectionData: CollectionData): Single<Bitmap>
}
