/*
 * Holds a mid-roll count and offset that Gson fills from JSON and that are written to a Parcel as
 * two ints; the Parcel constructor reads them back in the order writeToParcel writes them.
 */
package ru.galbevo.api.models.vast

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MidRollPoint (
        @SerializedName("count")
        var count: Int = 0,

        @SerializedName("offset")
        var offset: Int = 0
) : Parcelable {

    /**
     * Arguments are read by position, so the first int becomes count and the second becomes
     * offset.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MidRollPoint> {
        override fun createFromParcel(parcel: Parcel): MidRollPoint {
            return MidRollPoint(parcel)
        }

        override fun newArray(size: Int): Array<MidRollPoint?> {
            return arrayOfNulls(size)
        }
    }

}
