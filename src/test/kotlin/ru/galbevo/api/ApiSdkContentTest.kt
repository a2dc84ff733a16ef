/*
 * Runs the SDK's content calls end to end against the test server after signing in the demo
 * account. It checks the returned data for feeds, a serial, a person, search, genres and a filter,
 * then favorites, watch progress and a transfer-key device. The steps share server-side state and
 * must stay in this order: favorites are added and then removed, progress is written and then read
 * back, and the last step removes the device whose token the SDK holds.
 */
package ru.galbevo.api

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.PromoEvent
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.await
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.startSdk

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiSdkContentTest {

    @Test
    fun contentCallsOfBothFlows() {
        val context = RuntimeEnvironment.getApplication()
        startSdk(context)
        val userManager = UserManager(context)
        // Later calls carry this token, so favorites and progress are recorded for this account.
        userManager.saveToPreferences(ApiSdk.signInByEmail("demo@standin.test", "demo1234", false).await().token)

        val feed = ApiSdk.getEvents(0, 20).await().items
        // The expected ids follow the order of the server's data for the first feed item.
        assertEquals(listOf(3, 1, 5), (feed[0] as PromoEvent).serials.map { it.id })
        val news = ApiSdk.getNewsEvents(0, 10).await().items.map { it as ArticleEvent }
        assertTrue(news[0].article!!.subjects[0] is Serial)
        assertEquals("Детективы недели", ApiSdk.getCollectionsEvents(0, 10).await()[0].title)

        val serial = ApiSdk.getSerial(1).await()
        // Serial 1 is expected to have two seasons, of 3 and 2 episodes.
        assertEquals(listOf(3, 2), serial.seasons.map { it.episodes.size })
        assertEquals("serial-1", serial.poster!!.guid)
        assertEquals(2, ApiSdk.getSeasons(1).await().size)
        assertEquals("Анна Ветрова", ApiSdk.getPerson(201).await().title)
        assertEquals(setOf(1, 4), ApiSdk.getPersonWorks(201).await().map { it.id }.toSet())
        assertTrue(ApiSdk.search("Код", 10, 0, emptyList(), 0f).await()[0].items.any { it is Serial && it.id == 3 })
        assertEquals(6, ApiSdk.getGenres().await().size)
        // Compared as sets, since the order of filtered serials is not asserted.
        assertEquals(setOf(1, 5), ApiSdk.getSerialsByFilter(0, 10, listOf(3), null).await().items.map { it.id }.toSet())

        assertTrue(ApiSdk.addSerialToFavorites(2).await().result)
        assertEquals(listOf(2), ApiSdk.getFavoriteSerials(0, 10).await().items.map { it.id })
        // The result of removal is not checked here; the empty list that follows proves it.
        ApiSdk.removeSerialFromFavorites(2).await()
        assertTrue(ApiSdk.getFavoriteSerials(0, 10).await().items.isEmpty())

        assertTrue(ApiSdk.getSession().await().sessionId.isNotBlank())
        assertEquals(5001, ApiSdk.getVideo(5001).await().id)
        assertTrue(ApiSdk.watchVideo(5001, 120).await())
        // This assertion relies on video 5001 being the first episode of the first season of
        // serial 1 in the server's data.
        assertEquals(120, ApiSdk.getSerial(1).await().seasons[0].episodes[0].progress!!.startFrom)

        val key = ApiSdk.getTransferKey().await().key
        // Signing in by transfer key gives a new device token, so the current device found next is
        // that one, and deauthorizing it invalidates the token just saved.
        userManager.saveToPreferences(ApiSdk.signInByTransferKey(key, false).await().token)
        val device = ApiSdk.getDevices().await().single { it.isCurrent }
        assertTrue(ApiSdk.deauthorizeDevice(device.id).await())
        // The device's token is gone: the SDK takes a guest token
        assertTrue(ApiSdk.getProfile().await().isGuest)
    }
}
