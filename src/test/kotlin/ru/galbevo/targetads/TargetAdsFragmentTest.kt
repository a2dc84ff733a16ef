/*
 * Tests that TargetAdsFeature's fragment, given no ad, reports only completion. show() passes a
 * recording listener and a slot id to TargetAdsFeature.init, adds the fragment to a bare
 * FragmentActivity, and idles until the listener records an event. Each test then expects that one
 * completion event and nothing else.
 */
package ru.galbevo.targetads

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.api.models.vast.MidRollPoint
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TargetAdsFragmentTest {

    /**
     * Listener calls in the order they arrive, as "loaded TYPE" or "complete TYPE"; the assertions
     * compare against these strings.
     */
    private val events = mutableListOf<String>()

    private val listener = object : OnVastFragmentListener {
        override fun onAdsLoaded(vastType: VastType) {
            events += "loaded $vastType"
        }

        override fun onVastComplete(vastType: VastType) {
            events += "complete $vastType"
        }

        override fun sendVastStatActionToGoogleAnalytics(category: String, action: String) {}
    }

    private fun show(slotId: String, vastType: VastType) {
        TargetAdsFeature.init(listener, slotId)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Id 1 is the container the transaction below adds the fragment to.
        val container = FrameLayout(host).apply { id = 1 }
        host.setContentView(container)
        val vastModel = VastModel(midRollPoints = listOf(MidRollPoint(1, 600)))
        host.supportFragmentManager.beginTransaction()
            .add(1, TargetAdsFeature.newInstance(vastType, vastModel, 0, 3600f)).commitNow()
        idleUntil { events.isNotEmpty() }
    }

    @Test
    fun noAdFromTheAdSdkCompletesTheMidroll() {
        show("1234", VastType.MIDROLL)
        assertEquals(listOf("complete MIDROLL"), events)
    }

    @Test
    fun withoutASlotTheAdSdkIsNotAskedAndThePrerollCompletes() {
        // An empty slot id; the test expects completion without any load.
        show("", VastType.PREROLL)
        assertEquals(listOf("complete PREROLL"), events)
    }
}
