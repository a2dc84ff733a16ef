/*
 * Response holding a single transfer key string, empty by default until it is deserialized.
 */
package ru.galbevo.api.models.my.response

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class TransferKey : BaseObject() {

    @SerializedName("key")
    val key: String = ""

}
