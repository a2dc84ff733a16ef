/*
 * Adds device and app identification headers to every outgoing request, and the session token from
 * UserManager when it is not blank. After the call it checks for a 400 response whose JSON body
 * has the error code "invalid_credentials". In that case it asks AuthHolder for a new token,
 * unless another thread has already replaced the one this request used. It then resends the
 * request once with the current token. TokenAuthenticator follows the same compare-then-refresh
 * steps.
 */
package ru.galbevo.api.api.interceptor

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import ru.galbevo.api.api.AuthHolder
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.api.models.base.Result
import ru.galbevo.common.models.auth.UserManager

class HeaderInterceptor(
    val deviceType: DeviceType,
    val deviceId: String,
    val deviceName: String,
    val appVersion: String,
    val deviceModel: String,
    val osName: String,
    val osVersion: String,
    val userManager: UserManager,
    val authHolder: AuthHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read once here, so any refresh that happens during this call does not
        // change the header sent on the first attempt.
        val token = userManager.token

        val requestBuilder = chain.request().newBuilder()
            .addHeader("X-SJ-DEVICE-TYPE", deviceType.type)
            .addHeader("X-SJ-DEVICE-NAME", deviceName)
            .addHeader("X-SJ-DEVICE-MODEL", deviceModel)
            .addHeader("X-SJ-DEVICE-ID", deviceId)
            .addHeader("X-SJ-OS-NAME", osName)
            .addHeader("X-SJ-OS-VERSION", osVersion)
            .addHeader("X-SJ-APP-VERSION", appVersion)

        if (token.isNotBlank()) {
            requestBuilder.addHeader("X-SJ-TOKEN", token)
        }

        val request = requestBuilder.build()

        val buffer = Buffer()
        request.body?.writeTo(buffer)
        buffer.readUtf8()

        val response = chain.proceed(request)

        when(response.code){
            400 -> {
                val gson = GsonBuilder().create()
                val error = try {
                    // peekBody copies the body without consuming it, so the response returned at
                    // the end can still be read by the caller; a body that is not valid JSON
                    // yields a null error.
                    gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), Result::class.java)?.error
                } catch (e: JsonParseException) {
                    null
                }
                if (error?.code == "invalid_credentials") {
                    // The failed response is closed before the request is sent again on the same
                    // chain.
                    response.close()
                    // Locking on this interceptor makes concurrent credential failures refresh one
                    // at a time instead of each refreshing separately.
                    synchronized(this) {
                        //Current token
                        val currentToken = userManager.token
                        //Token the request was sent with
                        val requestToken: String? = response.request.header("X-SJ-TOKEN")
                        // A blank current token becomes null, which matches a request sent without
                        // the header. If the request went out with "a" and the current token is
                        // still "a", a refresh runs; if it is already "b", the refresh is skipped
                        // and the retry uses "b".
                        if (currentToken.takeIf { it.isNotBlank() } == requestToken) {
                            authHolder.refresh()
                        }
                    }

                    // The retry is sent once and returned as is, even if it fails again.
                    return chain.proceed(buildRequest(response.request.newBuilder()))
                }
            }
            else -> {}
        }
        return response
    }



    /**
     * header() replaces any existing X-SJ-TOKEN value rather than adding a second one.
     */
    private fun buildRequest(requestBuilder: Request.Builder): Request {
        return requestBuilder.header("X-SJ-TOKEN", userManager.token)
            .build()
    }
}
