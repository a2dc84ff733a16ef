/*
 * JSON body submitting a transfer key, with a merge flag that defaults to false.
 */
package ru.galbevo.api.models.my.request

import com.google.gson.annotations.SerializedName

class TransferKeyRequest(

        @SerializedName("transfer_key")
        var transferKey: String = "",

        @SerializedName("merge")
        var merge: Boolean = false

)
