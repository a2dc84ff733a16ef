/*
 * Response model for one device: id, current flag, last sign-in time, name, description and device
 * type.
 */
package ru.galbevo.api.models.my.response

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import ru.galbevo.api.models.base.BaseObject

class Device : BaseObject() {

    /**
     * Setters are private, so only reflection-based deserialization fills these, and other code
     * can only read them.
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("is_current")
    var isCurrent: Boolean = false
        private set

    @SerializedName("last_sign_in")
    var lastSignIn: DateTime? = null
        private set

    @SerializedName("name")
    val name: String = ""

    @SerializedName("description")
    val description: String = ""

    @SerializedName("device_type")
    val deviceType: String = ""

}
