package ru.galbevo.smart

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.newsfeed.FeedFragment

/**
 * First start without a token, in phone form: the start's phone branch (AppWrapper.init and
 * initGlide, then the phone MainActivity) against the stand-in server. A guest token is fetched and
 * kept, and the feed tab comes up with the server's events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class FirstStartPhoneTest {

    @Test
    fun guestSessionIsKeptAndTheFeedShows() {
        val activity = startPhone()
        val app = RuntimeEnvironment.getApplication()

        val token = User.current.token
        assertTrue(token.isNotEmpty())
        assertEquals(token, UserManager(app).getSavedToken())

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { navHost.childFragmentManager.fragments.any { it is FeedFragment } }
        val feed = navHost.childFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
        // Without a token at its start the feed waits a second before loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val events = { feed.view?.findViewById<RecyclerView>(R.id.newsfeedRecyclerView)?.adapter?.itemCount ?: 0 }
        idleUntil { events() > 0 }
        assertTrue(events() > 0)
    }

    /** A kept token the server no longer knows: the feed's next load gets a new guest token, keeps it, and the feed comes. */
    @Test
    fun aRefusedTokenIsReplacedAndTheCallAnswered() {
        val feed = startPhone().loadedFeed()
        AppWrapper.getUserManager().saveToPreferences("expired-token")
        feed.onRefresh()
        val events = { feed.view?.findViewById<RecyclerView>(R.id.newsfeedRecyclerView)?.adapter?.itemCount ?: 0 }
        idleUntil { events() > 1 }
        assertTrue(events() > 1)
        val saved = UserManager(RuntimeEnvironment.getApplication()).getSavedToken()
        assertNotEquals("expired-token", saved)
        assertTrue(saved.isNotEmpty())
    }
}
