/*
 * Open Serializable base class that passes to its subclasses a type string read from the JSON key
 * type.
 */
package ru.galbevo.api.models.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BaseObject : Serializable {
    @SerializedName("type")
    var type: String = ""
}
