/*
 * Checks that PreferenceManager and UserManager keep their values in preferences, not in the
 * objects. Values written through one set of instances are read back through new ones after the
 * component is initialised again. It also checks that ApiModule uses the production URL until the
 * prod setting is turned off.
 */
package ru.galbevo.common

import android.app.Application
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galbevo.api.api.Api
import ru.galbevo.api.di.api.ApiModule
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.common.storage.PreferenceManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    @Test
    fun deviceIdTokenAndSettingsOutliveTheObjectsThatWroteThem() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.initPreferenceComponent(context)
        // UUID.fromString throws unless the stored id is well formed. The later assertion also
        // needs the round trip to give back the same string.
        val deviceId = UUID.fromString(PreferenceManager.getDeviceUUID()).toString()
        UserManager(context).apply {
            saveToPreferences("token-1", "{\"id\":7}")
            saveIsProdSettings(false)
            saveLaunchCountApp(3)
        }

        // The next start: new objects over the same preferences
        PreferenceManager.initPreferenceComponent(context)
        val restarted = UserManager(context)
        assertEquals(deviceId, PreferenceManager.getDeviceUUID())
        assertEquals("token-1", restarted.token)
        assertEquals("{\"id\":7}", restarted.getUserDataJson())
        assertFalse(restarted.getIsProdSettings())
        assertEquals(3, restarted.getSavedLaunchCount())
    }

    @Test
    fun aFreshInstallTalksToProductionUntilTheTestServerIsChosen() {
        val userManager = UserManager(RuntimeEnvironment.getApplication())
        // Without the stand-in setting the SDK's base URL shows which host the settings chose
        val standIn = System.clearProperty("galbevo.server")
        try {
            assertEquals(Api.API_PROD_URL, ApiModule.getUrl(userManager))
            userManager.saveIsProdSettings(false)
            assertEquals(Api.API_TEST_URL, ApiModule.getUrl(userManager))
        } finally {
            standIn?.let { System.setProperty("galbevo.server", it) }
        }
    }
}
