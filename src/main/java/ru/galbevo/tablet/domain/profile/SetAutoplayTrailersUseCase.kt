/*
 * Stores the trailer autoplay flag that GetAutoplayTrailersUseCase reads under the same key.
 */
package ru.galbevo.tablet.domain.profile

import android.annotation.SuppressLint
import android.content.SharedPreferences

import javax.inject.Inject

class SetAutoplayTrailersUseCase @Inject constructor(
    private val preferences: SharedPreferences
){
    @SuppressLint("UseKtx")
    operator fun invoke(isPlaying: Boolean) {
        preferences.edit().run {
            putBoolean("autoPlayTrailers", isPlaying)
            // commit writes synchronously, so the caller blocks until the value is saved.
            commit()
        }
    }
}
