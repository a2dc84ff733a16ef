/*
 * Fetches a guest token by sending device details as request headers, then stores the token
 * through the user manager. refresh runs this request synchronously on the calling thread.
 */
package ru.galbevo.api.api

import io.reactivex.Single

import ru.galbevo.api.models.auth.response.Token
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.common.models.auth.UserManager

class AuthHolder(
    val api: Api,
    val userManager: UserManager,
    val deviceType: DeviceType,
    val deviceName: String,
    val appVersion: String,
    val deviceModel: String,
    val osName: String,
    val osVersion: String
) {
    fun refresh() {
        // blockingGet waits on the calling thread and throws if the request fails, including when
        // an unsuccessful response leaves body() null.
        updateToken().blockingGet()
    }

    private fun updateToken(): Single<Token> {
        return api.getGuestToken(getHeaders())
            .map { it.body()!!.data }
            .doOnSuccess { userManager.saveToPreferences(it.token) }
    }

    // Device description sent with the guest token request
    private fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["X-SJ-DEVICE-TYPE"] = deviceType.type
        headers["X-SJ-DEVICE-NAME"] = deviceName
        headers["X-SJ-DEVICE-MODEL"] = deviceModel
        headers["X-SJ-OS-NAME"] = osName
        headers["X-SJ-OS-VERSION"] = osVersion
        headers["X-SJ-APP-VERSION"] = appVersion

        return headers
    }
}
