package ru.galbevo.tablet

import android.content.Context
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.tablet.ui.mainMenu.MainNavigationFragment
import standin.StandInServer

/**
 * First start without a token, in tablet form: the start's tablet branch (AppTablet.init,
 * then MainTabletActivity) against the stand-in server. A guest token and the guest's profile are
 * fetched and kept, and the main navigation with the feed comes up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class FirstStartTabletTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("galbevo.server", server.url())
    }

    @After
    fun stopServer() {
        // Cleared before the server stops, so no later test gets the address of a stopped server.
        System.clearProperty("galbevo.server")
        server.stop()
    }

    @Test
    fun guestTokenAndProfileAreKeptAndTheFeedShows() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // Init runs before the activity is built, in the order the start uses.
        AppTablet(app, "1.8.10-android", "580").init()

        val controller = Robolectric.buildActivity(MainTabletActivity::class.java).setup()
        val settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // Polls until a token is stored. A missing key reads as the "" default, so the wait needs
        // a non-empty value.
        waitUntil { settings.getString("User_token", "").orEmpty().isNotEmpty() }

        val token = settings.getString("User_token", "")!!
        assertTrue(settings.getBoolean("User_is_guest", false))
        // -1 is the default, so any other value means a guest id was stored.
        assertNotEquals(-1, settings.getInt("User_id", -1))
        assertEquals(token, UserManager(app).getSavedToken())

        val activity = controller.get()
        assertFalse(activity.isFinishing)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The main navigation is a child of the nav host, not of the activity's own fragment
        // manager.
        assertTrue(navHost.childFragmentManager.fragments.any { it is MainNavigationFragment })
    }
}
