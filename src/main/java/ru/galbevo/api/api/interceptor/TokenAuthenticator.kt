/*
 * OkHttp calls this when a response demands authentication; it refreshes the token through
 * AuthHolder only when the request carried the current token, then retries with whatever token
 * UserManager now holds.
 */
package ru.galbevo.api.api.interceptor

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.galbevo.api.api.AuthHolder
import ru.galbevo.common.models.auth.UserManager

class TokenAuthenticator(
    val authHolder: AuthHolder,
    val userManager: UserManager
) : Authenticator {

    private val TOKEN_HEADER = "X-SJ-TOKEN"

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        //Current token
        val currentToken = userManager.token
        //Token the request was sent with
        val requestToken: String? = response.request.header(TOKEN_HEADER)
        val requestBuilder = response.request.newBuilder()

        // If another thread already refreshed, the tokens differ and the request is simply rebuilt
        // with the newer token.
        if (currentToken == requestToken) {
            authHolder.refresh()
        }

        // A request is returned on every path and null never is, so OkHttp always retries instead
        // of giving up here.
        return buildRequest(requestBuilder)
    }

    private fun buildRequest(requestBuilder: Request.Builder): Request {
        return requestBuilder.header(TOKEN_HEADER, userManager.token)
            .build()
    }
}
