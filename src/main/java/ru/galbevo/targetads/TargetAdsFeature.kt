/*
 * Holds the process-wide listener and slot id that TargetAdsFragment reads. init must run before
 * any fragment loads, since both are lateinit, and newInstance only forwards to the fragment's
 * factory.
 */
package ru.galbevo.targetads

import kotlin.jvm.JvmStatic
import ru.galbevo.api.models.vast.VastModel

object TargetAdsFeature {
    lateinit var listener: OnVastFragmentListener
    lateinit var slotId: String

    @JvmStatic
    fun init(listener: OnVastFragmentListener, slotId: String) {
        this.listener = listener
        this.slotId = slotId
    }

    fun newInstance(vastType: VastType, vastModel: VastModel, midrollPosition: Int, videoDuration: Float): TargetAdsFragment {
        return TargetAdsFragment.newInstance(vastType, vastModel, midrollPosition, videoDuration)
    }
}
