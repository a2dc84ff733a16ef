/*
 * A BaseObject holding one token string, which stays empty when the JSON has no "token".
 */
package ru.galbevo.api.models.auth.response

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Token : BaseObject() {
    @SerializedName("token")
    var token: String = ""
}
