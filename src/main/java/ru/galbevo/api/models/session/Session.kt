/*
 * Gson-mapped session record: the JSON keys session_id, expires_at and ticket fill these fields,
 * and the rest comes from BaseObject.
 */
package ru.galbevo.api.models.session

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

import ru.galbevo.api.models.base.BaseObject

class Session: BaseObject() {

    @SerializedName("session_id")
    var sessionId: String = ""

    @SerializedName("expires_at")
    var expiresAt: DateTime? = null

    @SerializedName("ticket")
    var ticket: String = ""

}
