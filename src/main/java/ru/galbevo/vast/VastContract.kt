/*
 * Declares the two sides of the VAST ad screen: the presenter drives loading, completion and
 * statistics, and the view receives the ad tag URL to request, completion notices and analytics
 * actions to pass on to its host.
 */
package ru.galbevo.vast

import ru.galbevo.common.mvp.base.BaseContract
import ru.galbevo.vast.models.VastStatEvent
import ru.galbevo.vast.models.VastType

interface VastContract : BaseContract {

    interface View : BaseContract.View {
        fun onVastComplete(vastType: VastType)
        fun sendVastStatActionToGoogleAnalytics(category: String, action: String)
        fun prepareUrlVastRequest(url: String)
    }

    /**
     * The view attaches itself through the inherited presenter contract before it calls
     * onViewCreated here, which then answers with prepareUrlVastRequest.
     */
    interface Presenter: BaseContract.Presenter<View> {
        fun onViewCreated()
        fun vastLoadError()
        fun vastComplete()
        fun vastIsEmpty()
        fun sendStatErrorRequest(vastStatEvent: VastStatEvent, creativeAdId: String, creativeId: String, adId: String, errorCode: String, errorMessage: String)
        fun sendStatRequest(vastStatEvent: VastStatEvent)
        fun sendVastStatActionToGoogleAnalytics(category: String)
    }
}
