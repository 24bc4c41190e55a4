package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A model that travels in a Parcel as its own JSON text (intent extras, saved state).
 */
abstract class JsonParcelable : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(parcelGson.toJson(this))

    companion object {
        @JvmStatic
        val parcelGson = Gson()

        inline fun <reified T : Parcelable> creator() = object : Parcelable.Creator<T> {
            override fun createFromParcel(source: Parcel): T = parcelGson.fromJson(source.readString(), T::class.java)

            override fun newArray(size: Int) = arrayOfNulls<T>(size)
        }
    }
}
