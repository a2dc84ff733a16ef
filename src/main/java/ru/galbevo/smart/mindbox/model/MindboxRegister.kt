/*
 * Holds the Gson-mapped installation id, hub name and connection string, and slices namespace and
 * access key parts out of that string.
 */
package ru.galbevo.smart.mindbox.model

import com.google.gson.annotations.SerializedName

import ru.galbevo.common.util.getSubstringBetween

data class MindboxRegister(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("hubName")
    val hubName: String,
    @SerializedName("connectionString")
    val connectionString: String
) {

    fun getNamespace(): String {
        return connectionString.getSubstringBetween("sb://", ".servicebus")
    }

    fun getSharedAccessKeyName(): String {
        return connectionString.getSubstringBetween("SharedAccessKeyName=", ";")
    }

    /**
     * Takes everything after the first "SharedAccessKey=", so the key must be the last segment;
     * without a match the whole string returns.
     */
    fun getSharedAccessKey(): String {
        return connectionString.substringAfter("SharedAccessKey=")
    }

}
