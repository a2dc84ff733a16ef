/*
 * Holds one mid-roll ad source (provider, URL, count) that Gson fills from JSON and that Android
 * can pass between components as a Parcelable; the Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package ru.galbevo.api.models.vast

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MidRoll(

    @SerializedName("provider")
    var provider: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("count")
    var count: Int = 0

)  : Parcelable {


    /**
     * A null string read from the parcel becomes an empty string, which matches the field
     * defaults.
     */
    constructor(parcel : android.os.Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt()) {

    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(this.provider)
        parcel.writeString(this.url)
        parcel.writeInt(this.count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<MidRoll> {
        override fun createFromParcel(parcel: android.os.Parcel): MidRoll {
            return MidRoll(parcel)
        }
        override fun newArray(size: Int): Array<MidRoll?> {
            return arrayOfNulls(size)
        }
    }

}
