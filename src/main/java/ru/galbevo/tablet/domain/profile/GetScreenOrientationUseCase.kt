/*
 * Reports whether the application's current resource configuration is in landscape orientation.
 */
package ru.galbevo.tablet.domain.profile

import android.content.Context
import android.content.res.Configuration

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class GetScreenOrientationUseCase @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * The configuration is read on every call, so the result follows rotation; any non-landscape
     * value gives false.
     */
    suspend fun isLandscape(): Boolean {
        val isLand = context.resources.configuration.orientation
        return isLand == Configuration.ORIENTATION_LANDSCAPE
    }
}
