/*
 * Before sign-up, guest API calls like serial 2 and add serial 3 to the playlist. Once the new
 * account is signed up, the test checks that neither hint text shows. It then waits for exactly
 * two text-less clickable posters and opens the topmost. The serial page it lands on is read from
 * the main nav host.
 */
package ru.galbevo.tablet.profile

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.serial.SerialFragment

/**
 * The profile of a signed-in user shows the serials they liked and the ones they watch (here
 * gathered as a guest and merged at sign-up), and a poster opens its serial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class FavouritesAndHistoryTest {

    private val tablet = TabletProfile()

    @After
    fun close() = tablet.close()

    @Test
    fun likedAndWatchedSerialsShowAndOpen() {
        // These calls run under the guest session, before signUp, so the profile can show them
        // only if sign-up carries them over.
        ApiSdk.addSerialToFavorites(2).await()
        ApiSdk.addSerialToPlaylist(3).await()

        tablet.signUp("fav-${System.nanoTime()}@standin.test")

        assertNull(tablet.node(LIKED_HINT))
        assertNull(tablet.node(HISTORY_HINT))
        // takeIf gives null until exactly two posters exist, so waitFor keeps retrying while the
        // lists load.
        val posters = tablet.waitFor {
            tablet.nodes().filter { it.config.contains(SemanticsActions.OnClick) && with(tablet) { it.texts() }.isEmpty() }
                .sortedBy { it.boundsInRoot.top }.takeIf { it.size == 2 }
        }
        tablet.click(posters[0])

        val main = tablet.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The opened page is the nav host's primary fragment; the safe cast yields null, and so
        // retries, until a SerialFragment is there.
        val serial = tablet.waitFor { main.childFragmentManager.primaryNavigationFragment as? SerialFragment }
        assertEquals(2, serial.requireArguments().getInt("serialId"))
    }

    /**
     * Texts the profile lists may show; the test requires neither to be on screen once both lists
     * hold a serial.
     */
    private companion object {
        const val LIKED_HINT = "Здесь отображаются понравившиеся вам сериалы. Вы получите к ним быстрый доступ, зайдя с любого устройства (приставки Apple TV или Android TV, телевизоры Smart TV, мобильные устройства)."
        const val HISTORY_HINT = "Здесь отображаются просмотренные вами сериалы и сохраняется момент, на котором вы остановились в прошлый раз. Продолжайте просмотр сериала или эпизода с любого авторизованного устройства."
    }
}
