/*
 * Creates a random device UUID once and keeps it in its own preferences file.
 * initPreferenceComponent supplies the SharedPreferences. Until then, getDeviceUUID sleeps
 * WAIT_TIME (100 ms) and checks again, so its calling thread stays blocked until another thread
 * runs the init.
 */
package ru.galbevo.common.storage

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Singleton

@Singleton
object PreferenceManager {

    private const val PREFS = "mindbox_prefs"

    private const val KEY_DEVICE_GUID = "key_device_guid"

    @Volatile
    private var prefs: SharedPreferences? = null

    const val WAIT_TIME = 100L

    fun initPreferenceComponent(context: Context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun getDeviceUUID(): String {
        // Blocks until initPreferenceComponent has provided the preferences
        while (true) {
            if (prefs != null) {
                prefs?.let {
                    return if (it.contains(KEY_DEVICE_GUID)) {
                        it.getString(KEY_DEVICE_GUID, "") ?: ""
                    } else {
                        // Only the first call generates an id; later calls read back the stored
                        // one, so the value stays the same across calls and launches.
                        val guid = UUID.randomUUID().toString()
                        it.edit().putString(KEY_DEVICE_GUID, guid).apply()
                        guid
                    }
                }
            } else {
                Thread.sleep(WAIT_TIME)
            }
        }
    }
}
