package ru.galbevo.vast

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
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
        startSdk(RuntimeEnvironment.getApplication())
        val vastModel = ApiSdk.getVast(5001, "").await()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val fragment = VastFragment.newInstance(VastType.PREROLL, vastModel, 0, hashMapOf("X-SJ-DEVICE-TYPE" to "android"), 5001)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()
        idleUntil { host.events.isNotEmpty() }

        assertEquals(listOf("complete PREROLL"), host.events)
    }
}
