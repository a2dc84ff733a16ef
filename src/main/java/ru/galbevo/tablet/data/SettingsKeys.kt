/*
 * Defines a typed DataStore preference key for storing trailer volume as a float.
 */
package ru.galbevo.tablet.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey

object SettingsKeys {
    /**
     * Renaming this string orphans values already saved under it.
     */
    val volumeTrailerKey: Preferences.Key<Float> = floatPreferencesKey("volumeTrailerKey")
}
