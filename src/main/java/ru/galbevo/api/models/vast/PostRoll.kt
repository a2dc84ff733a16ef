/*
 * Holds a post-roll ad source (provider, URL, count) that Gson fills from JSON and that can be
 * sent through a Parcel, as two strings followed by an int.
 */
package ru.galbevo.api.models.vast

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostRoll(

    @SerializedName("provider")
    var provider: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("count")
    var count: Int = 0

) : Parcelable {

    /**
     * The reads must follow the write order in writeToParcel, and a null string falls back to "".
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

    /**
     * Android finds this CREATOR to rebuild PostRoll instances, and newArray gives it an empty
     * slot array to fill.
     */
    companion object CREATOR : android.os.Parcelable.Creator<PostRoll> {
        override fun createFromParcel(parcel: android.os.Parcel): PostRoll {
            return PostRoll(parcel)
        }
        override fun newArray(size: Int): Array<PostRoll?> {
            return arrayOfNulls(size)
        }
    }

}
