/*
 * Host callbacks for an ad loading or finishing, and for analytics events.
 */
package ru.galbevo.targetads

interface OnVastFragmentListener {
    fun onAdsLoaded(vastType:VastType)
    fun onVastComplete(vastType:VastType)
    fun sendVastStatActionToGoogleAnalytics(category: String, action: String)
}
