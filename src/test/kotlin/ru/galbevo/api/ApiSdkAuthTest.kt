package ru.galbevo.api

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.awaitError
import ru.galbevo.common.exception.api.ApiException
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.startSdk

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiSdkAuthTest {

    @Test
    fun guestSignUpSignInProfileTokenRefreshAndRetry() {
        val context = RuntimeEnvironment.getApplication()
        startSdk(context)
        val userManager = UserManager(context)

        // No token yet: 400 invalid_credentials, a new guest token, the call again
        assertTrue(ApiSdk.getProfile().await().isGuest)
        assertTrue(userManager.token.isNotBlank())

        userManager.saveToPreferences(ApiSdk.getGuestToken().await().token)
        assertTrue(ApiSdk.getProfile().await().isGuest)

        userManager.saveToPreferences(ApiSdk.signUpByEmail("vera@standin.test", "Вера", "secret12", true).await().token)
        val member = ApiSdk.getProfile().await()
        assertEquals("Вера", member.name)
        assertFalse(member.isGuest)

        assertEquals("Wrong password", ApiSdk.signInByEmail("vera@standin.test", "secret13", false).awaitError().message)
        userManager.saveToPreferences(ApiSdk.signInByEmail("vera@standin.test", "secret12", false).await().token)
        assertEquals("vera@standin.test", ApiSdk.getProfile().await().email)

        // A token the server does not know: 400 invalid_credentials, a new guest token, the call again
        userManager.saveToPreferences("expired")
        assertTrue(ApiSdk.getProfile().await().isGuest)
        assertNotEquals("expired", userManager.token)

        // Two 500s: the call is sent again
        StandIn.failNext(2)
        assertTrue(ApiSdk.getProfile().await().isGuest)
    }

    @Test
    fun answersThatStayErrorsReachTheCallerAsApiExceptions() {
        val context = RuntimeEnvironment.getApplication()
        startSdk(context)
        UserManager(context).saveToPreferences(ApiSdk.getGuestToken().await().token)

        // A 400 that is not about the token: no new token, the server's message
        val badRequest = ApiSdk.getVideo(10_000_000_000L).awaitError()
        assertTrue(badRequest.toString(), badRequest is ApiException)
        assertTrue(badRequest.message!!.startsWith("Ошибка в параметре запроса"))

        // Six 500s: five retries, then the bare 500 ends the call with the generic message
        StandIn.failNext(6)
        val serverError = ApiSdk.getProfile().awaitError()
        assertTrue(serverError.toString(), serverError is ApiException)
        assertEquals("error", serverError.message)
    }
}
