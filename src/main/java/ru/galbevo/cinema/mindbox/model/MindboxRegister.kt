/*
 * Gson-mapped registration data whose helpers pull service bus parts out of the connection string.
 */
package ru.galbevo.cinema.mindbox.model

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
    fun getNamespace() = connectionString.getSubstringBetween("sb://", ".servicebus")
    fun getSharedAccessKey() = connectionString.substringAfter("SharedAccessKey=")
    fun getSharedAccessKeyName() = connectionString.getSubstringBetween("SharedAccessKeyName=", ";")
}
