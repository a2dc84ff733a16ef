/*
 * Keeps the fragment's ad arguments in a ViewModel so they outlive configuration changes.
 */
package ru.galbevo.targetads

import androidx.lifecycle.ViewModel

import ru.galbevo.api.models.vast.VastModel

internal class TargetAdsViewModel(val vastType: VastType, val vastModel: VastModel, val midrollPosition: Int, val videoDuration: Float): ViewModel() {
}
