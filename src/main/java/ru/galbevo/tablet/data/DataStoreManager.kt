/*
 * Persists a single trailer volume float in a preferences DataStore named "settings" and reads it
 * back as one snapshot per call.
 */
package ru.galbevo.tablet.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * The delegate yields one DataStore per process for this name, so every access goes through this
 * property.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

@Singleton
class DataStoreManager @Inject constructor(@ApplicationContext appContext: Context) {
    private val settingsDataStore: DataStore<Preferences> = appContext.dataStore

    suspend fun setMuteTrailer(volumeTrailer: Float) {
        settingsDataStore.edit { preferences ->
            preferences[SettingsKeys.volumeTrailerKey] = volumeTrailer
        }
    }

    // Takes only the first emitted snapshot, so later changes are not observed; an unset key
    // yields 1f.
    suspend fun getMuteTrailer(): Float = settingsDataStore.data.first()[SettingsKeys.volumeTrailerKey] ?: 1f
}
