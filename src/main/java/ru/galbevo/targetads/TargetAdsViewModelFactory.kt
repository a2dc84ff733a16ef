/*
 * Builds TargetAdsViewModel from the four values given at construction when asked for that class
 * or a supertype of it. Any other requested class throws IllegalArgumentException.
 */
package ru.galbevo.targetads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.galbevo.api.models.vast.VastModel

internal class TargetAdsViewModelFactory @Inject constructor(val vastType: VastType, val vastModel: VastModel, val midrollPosition: Int, val videoDuration: Float): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TargetAdsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TargetAdsViewModel(vastType, vastModel, midrollPosition, videoDuration) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
