/*
 * Robolectric tests of VastFragment's preroll break. A HostActivity records the listener's loaded
 * and complete calls. One test fetches its VAST model through ApiSdk. The others build the model
 * by hand and point it at a local HttpServer, whose answers each test sets by path and which
 * records every request. playPreroll drives the break, playing each loaded ad to its end. The
 * tests then check the events, which providers were asked, and the AdError reports sent to the
 * events URL.
 */
package ru.galbevo.vast

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.VideoView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.vast.PreRoll
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.await
import ru.galbevo.idleUntil
import ru.galbevo.startSdk
import ru.galbevo.vast.models.VastType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VastFragmentTest {

    class HostActivity : FragmentActivity(), VastFragment.OnVastFragmentListener {
        val events = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The fragment is added under this id (content + 1), so the host needs a container
            // that has it.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }

        override fun onAdsLoaded(vastType: VastType) {
            events += "loaded $vastType"
        }

        override fun onVastComplete(vastType: VastType) {
            events += "complete $vastType"
        }

        override fun sendVastStatActionToGoogleAnalytics(category: String, action: String) {}
    }

    @Test
    fun anEmptyVastAnswerCompletesThePreroll() {
        // startSdk sets up ApiSdk before getVast asks for the model that the fragment gets.
        startSdk(RuntimeEnvironment.getApplication())
        val vastModel = ApiSdk.getVast(5001, "").await()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val fragment = VastFragment.newInstance(VastType.PREROLL, vastModel, 0, hashMapOf("X-SJ-DEVICE-TYPE" to "android"), 5001)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()
        idleUntil { host.events.isNotEmpty() }

        assertEquals(listOf("complete PREROLL"), host.events)
    }

    /** The ad network of these tests: its answers by path, and every request it got. */
    private val answers = mutableMapOf<String, String>()
    /**
     * Synchronized because the server's handler runs on its own thread while the test reads the
     * list.
     */
    private val asked: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Port 0 lets the system pick a free port; base reads the port that was chosen.
     */
    private val adServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.use {
                asked += it.requestURI.toString()
                val body = answers[it.requestURI.path]?.toByteArray()
                // A path with an answer gets 200 and its bytes. Any /events/ path gets 200 with no
                // body (length -1). The rest, such as /b.xml, get 404.
                it.sendResponseHeaders(if (body != null || it.requestURI.path.startsWith("/events/")) 200 else 404, body?.size?.toLong() ?: -1)
                body?.let { bytes -> it.responseBody.write(bytes) }
            }
        }
        start()
    }
    private val base = "http://127.0.0.1:${adServer.address.port}"

    private fun wrapper(to: String) =
        "<VAST version=\"3.0\"><Ad><Wrapper><Impression>$base/impression/wrapper</Impression><VASTAdTagURI>$base$to</VASTAdTagURI></Wrapper></Ad></VAST>"

    private val inline = "<VAST version=\"3.0\"><Ad><InLine><Impression>$base/impression/ad</Impression><Creatives><Creative><Linear>" +
        "<MediaFiles><MediaFile>$base/ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"

    @After
    fun stopAdServer() = adServer.stop(0)

    /** Shows the preroll break of [preRoll]; the host plays each ad that loads to its end, as the player does. */
    private fun playPreroll(maxCount: Int, vararg preRoll: PreRoll): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val model = VastModel(preRoll = preRoll.toList(), preRollMaxCount = maxCount, eventsUrl = "$base/events/")
        val fragment = VastFragment.newInstance(VastType.PREROLL, model, 0, hashMapOf(), 5001)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()
        var played = 0
        // Waits for a new event and stops if none came or it is not a load. Otherwise it plays the
        // ad and fires the VideoView's completion listener, as if the video had ended. It repeats
        // until the last event is a completion. With maxCount 1 and one good ad, the events become
        // loaded, then complete.
        while (host.events.lastOrNull()?.startsWith("complete") != true) {
            idleUntil { host.events.size > played }
            if (host.events.size == played || host.events.last() != "loaded PREROLL") break
            fragment.playVastAfterLoaded()
            shadowOf(fragment.requireView().findViewById<VideoView>(R.id.sampleVideoPlayer)).onCompletionListener.onCompletion(null)
            played = host.events.size
        }
        return host
    }

    @Test
    fun wrappersAreFollowedAndAnEmptyOrFailedAnswerPassesToTheNextProvider() {
        // Provider a ends in an empty VAST, b has no answer (404), and c reaches an inline ad
        // through a wrapper.
        answers["/a.xml"] = wrapper("/empty.xml")
        answers["/empty.xml"] = "<VAST version=\"3.0\"/>"
        answers["/c.xml"] = wrapper("/ad.xml")
        answers["/ad.xml"] = inline

        val host = playPreroll(1, PreRoll("a", "$base/a.xml", 1), PreRoll("b", "$base/b.xml", 1), PreRoll("c", "$base/c.xml", 1))

        assertEquals(listOf("loaded PREROLL", "complete PREROLL"), host.events)
        // Error reports reach the events URL with event=AdError, provider and errorCode in the
        // query. asked holds path plus query, so Uri.parse can read them.
        val errors = asked.toList().map { Uri.parse(it) }.filter { it.getQueryParameter("event") == "AdError" }
        assertEquals(mapOf("a" to "303", "b" to "1005"), errors.associate { it.getQueryParameter("provider") to it.getQueryParameter("errorCode") })
        // Waits for both impression requests before asserting them.
        idleUntil { asked.containsAll(listOf("/impression/wrapper", "/impression/ad")) }
        assertTrue(asked.containsAll(listOf("/impression/wrapper", "/impression/ad")))
    }

    @Test
    fun eachProviderPlaysItsCountUntilTheBreakIsFull() {
        answers["/ad.xml"] = inline

        // The break holds 3 ads and each provider has a count of 2. Provider a fills two, b fills
        // one, and c is never asked.
        val host = playPreroll(3, PreRoll("a", "$base/ad.xml?p=a", 2), PreRoll("b", "$base/ad.xml?p=b", 2), PreRoll("c", "$base/ad.xml?p=c", 2))

        assertEquals(listOf("a", "a", "b"), asked.toList().filter { it.startsWith("/ad.xml") }.map { Uri.parse(it).getQueryParameter("p") })
        assertEquals("complete PREROLL", host.events.last())
    }

    @Test
    fun anImpressionThatIsNoHttpUrlStillLetsTheAdPlay() {
        // A placeholder that is not an http URL replaces the ad's impression.
        answers["/ad.xml"] = inline.replace("$base/impression/ad", "[IMPRESSION_URL]")

        val host = playPreroll(1, PreRoll("a", "$base/ad.xml", 1))

        assertEquals(listOf("loaded PREROLL", "complete PREROLL"), host.events)
    }
}
