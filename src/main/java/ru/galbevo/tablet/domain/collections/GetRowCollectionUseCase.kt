/*
 * Returns a grid column count based on the application context's current screen orientation.
 */
package ru.galbevo.tablet.domain.collections

import android.content.Context
import android.content.res.Configuration

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class GetRowCollectionUseCase @Inject constructor(
    @ApplicationContext val context: Context
) {

    suspend operator fun invoke(): Int {
        // Landscape gives 4, and portrait or any other orientation gives 3; it is read on each
        // call, so rotation changes the result.
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 3
            Configuration.ORIENTATION_LANDSCAPE -> 4
            else -> 3
        }
    }
}
