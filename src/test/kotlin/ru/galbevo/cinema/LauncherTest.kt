/*
 * Checks which activity MainActivity hands over to. With the touchscreen feature on and a
 * phone-sized configuration it starts the smart MainActivity, and a tablet-sized configuration or
 * a missing touchscreen starts MainTabletActivity. In each case the launcher finishes itself.
 */
package ru.galbevo.cinema

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    /**
     * The touchscreen feature is set before the activity is built, so its setup sees the value.
     * Returns the class name of the next started activity (null when that intent has no component)
     * paired with whether the launcher is finishing.
     */
    private fun launch(touch: Boolean): Pair<String?, Boolean> {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, touch)
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return shadowOf(launcher).nextStartedActivity.component?.className to launcher.isFinishing
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun touchPhoneGetsThePhoneFlow() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals(ru.galbevo.smart.MainActivity::class.java.name to true, launch(touch = true))
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun tabletGetsTheTabletFlow() {
        assertEquals(ru.galbevo.tablet.MainTabletActivity::class.java.name to true, launch(touch = true))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun phoneWithoutTouchGetsTheTabletFlow() {
        assertEquals(ru.galbevo.tablet.MainTabletActivity::class.java.name to true, launch(touch = false))
    }
}
