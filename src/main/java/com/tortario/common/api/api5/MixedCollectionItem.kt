package com.tortario.common.api.api5

import android.os.Parcelable

/**
 * An item of a mixed collection: a series, episode, season, collection, clip or other content.
 */
interface MixedCollectionItem : Parcelable
