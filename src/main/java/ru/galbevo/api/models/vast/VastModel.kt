/*
 * Holds the ad schedule that Gson parses from JSON: pre-roll, mid-roll and post-roll lists, their
 * caps, mid-roll points, a minimum end time and an events URL. It is Parcelable so it can be
 * passed between Android components. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. CREATOR rebuilds an instance through
 * that constructor.
 */
package ru.galbevo.api.models.vast

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VastModel(
    @SerializedName("preRoll")
    var preRoll: List<PreRoll> = listOf(),
    @SerializedName("midRoll")
    var midRoll: List<MidRoll> = listOf(),
    @SerializedName("postRoll")
    var postRoll: List<PostRoll> = listOf(),
    @SerializedName("preRollMaxCount")
    var preRollMaxCount: Int = 0,
    @SerializedName("postRollMaxCount")
    var postRollMaxCount: Int = 0,
    @SerializedName("midRollPoints")
    var midRollPoints: List<MidRollPoint> = listOf(),
    @SerializedName("minEndAdsTime")
    var minEndAdsTime: Int = 0,
    @SerializedName("eventsUrl")
    var eventsUrl: String = "http://test.test",
) : Parcelable {
    /**
     * If a list or string reads back as null, it becomes an empty value here, not the constructor
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(PreRoll.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(MidRoll.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(PostRoll.CREATOR) ?: listOf(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(MidRollPoint.CREATOR) ?: listOf(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    /**
     * writeTypedList needs each element type to be Parcelable; the matching CREATOR rebuilds the
     * elements on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(preRoll)
        parcel.writeTypedList(midRoll)
        parcel.writeTypedList(postRoll)
        parcel.writeInt(preRollMaxCount)
        parcel.writeInt(postRollMaxCount)
        parcel.writeTypedList(midRollPoints)
        parcel.writeInt(minEndAdsTime)
        parcel.writeString(eventsUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VastModel> {
        override fun createFromParcel(parcel: Parcel): VastModel {
            return VastModel(parcel)
        }

        override fun newArray(size: Int): Array<VastModel?> {
            return arrayOfNulls(size)
        }
    }

}
