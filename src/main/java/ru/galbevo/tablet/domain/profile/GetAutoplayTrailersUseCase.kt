/*
 * Reads the trailer autoplay flag written by SetAutoplayTrailersUseCase; an unset flag counts as
 * true.
 */
package ru.galbevo.tablet.domain.profile

import android.content.SharedPreferences

import javax.inject.Inject

class GetAutoplayTrailersUseCase @Inject constructor(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean("autoPlayTrailers", true)
}
