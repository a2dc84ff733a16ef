/*
 * Plays ads through the IMA SDK over the content player. The constructor puts a hidden, full-size
 * ad view into the given root and builds the SDK loader on it. requestAndPlayAds then turns a
 * VastModel into a VMAP response and asks that loader for ads. When a manager loads, its events
 * drive pauseContent and resumeContent, which toggle isAdDisplayed, show or hide the ad view and
 * forward to VastCallback. Selected events are also reported through googleAnalyticSend. Until
 * setVastPlayerCallback supplies content timing, the progress provider reports time as not ready.
 */
package ru.galbevo.tablet.ui.player.fragment.vast

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import ru.galbevo.api.models.vast.VastModel

class VastInteractor(
    private val context: Context,
    rootViewGroup: ViewGroup,
    private val callback: VastCallback,
    private val googleAnalyticSend: ((String, String) -> Unit)? = null
) {

    private var sdkFactory: ImaSdkFactory? = null
    private var adsLoader: AdsLoader? = null
    /**
     * Holds both the ad UI container and the ad video player given to the SDK, and is visible only
     * between pauseContent and resumeContent.
     */
    private val videoPlayerWithAdPlayback = VideoPlayerWithAdPlayback(context)
    /**
     * Supplies content position and duration to the progress provider, and stays null until
     * setVastPlayerCallback is called.
     */
    private var playerCallback: VastCallback.VastPlayerCallback? = null
    /**
     * Keeps the last model passed to requestAndPlayAds, null included, and its first pre-roll
     * provider labels analytics events.
     */
    private var vastModel: VastModel? = null

    init {
        videoPlayerWithAdPlayback.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Starts hidden so content stays visible until the SDK asks to pause it.
        videoPlayerWithAdPlayback.hidden()
        rootViewGroup.addView(videoPlayerWithAdPlayback)

        sdkFactory = ImaSdkFactory.getInstance()
        val sdkSettings = sdkFactory?.createImaSdkSettings()
        // Set before the loader is created from these settings.
        sdkSettings?.language = "ru"

        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(
            videoPlayerWithAdPlayback.getAdUiContainer(),
            videoPlayerWithAdPlayback.getVideoAdPlayer()
        )

        adsLoader = sdkFactory?.createAdsLoader(context, sdkSettings, adDisplayContainer)

        // A loader-level error hands control back to the content.
        adsLoader?.addAdErrorListener { adErrorEvent ->
            Log.e("AntTest", "Ad Error: ${adErrorEvent.error.message}")
            resumeContent()
        }

        adsLoader?.addAdsLoadedListener(AdsLoadedListener())
    }

    private var adsManager: AdsManager? = null
    /**
     * True from CONTENT_PAUSE_REQUESTED until content resumes, and while it is set the progress
     * provider reports time as not ready.
     */
    private var isAdDisplayed = false
    /**
     * Guards the one-per-ad Impression report and is false between STARTED and that ad's first
     * progress tick.
     */
    private var impressionSent = false

    /**
     * Tears down both manager and loader. After this, requestAndPlayAds with a non-null model
     * sends nothing, because adsLoader stays null.
     */
    fun releaseAds() {
        isAdDisplayed = false
        adsManager?.apply {
            destroy()
            // Inside apply this assigns the enclosing property, so later code sees no manager.
            adsManager = null
        }
        adsLoader?.release()
        adsLoader = null
    }

    /**
     * Called on every error and on completion, and a repeat call only hides the view again and
     * calls back again.
     */
    private fun resumeContent() {
        isAdDisplayed = false
        callback.resumeContent()

        videoPlayerWithAdPlayback.hidden()
    }

    private fun pauseContent() {
        isAdDisplayed = true
        callback.pauseContent()
        videoPlayerWithAdPlayback.show()
    }

    /**
     * A null model means no ads, so content resumes at once. Otherwise any previous manager is
     * destroyed and the loader gets a VMAP built from the model, and playback starts later from
     * the LOADED event.
     */
    fun requestAndPlayAds(vastModel: VastModel?) {
        this.vastModel = vastModel
        Log.d("ContentValues", "vastmodel $vastModel")
        if (vastModel == null) {
            resumeContent()
            return
        }
        adsManager?.destroy()
        val request = sdkFactory?.createAdsRequest()
        // Gives the SDK the ad response inline instead of an ad tag URL.
        request?.adsResponse = VmapConverter.mapVastModelToVmap(vastModel)
        request?.contentProgressProvider = getContentProvider()
        adsLoader?.requestAds(request)
    }

    fun sendVastStatActionToGoogleAnalytics(category: String) {
        // Uses the first pre-roll's provider. With no model, no pre-rolls or no provider, the
        // label is the string "null", because toString on a null reference returns that.
        val provider = vastModel?.preRoll?.firstOrNull()?.provider
        googleAnalyticSend?.invoke(category, provider.toString())
    }

    fun log(message: String) {
        Log.d("AntTest", message)
    }

    fun setVastPlayerCallback(callback: VastCallback.VastPlayerCallback) {
        this.playerCallback = callback
    }

    private fun getContentProvider(): ContentProgressProvider {
        return object : ContentProgressProvider {
            override fun getContentProgress(): VideoProgressUpdate {
                // With duration 120000 and position 5000 the update is (5000, 120000), while with
                // no player callback or a duration of 0 it is VIDEO_TIME_NOT_READY.
                if (isAdDisplayed || (playerCallback?.durationPlayer ?: 0L) <= 0L) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY
                }

                return VideoProgressUpdate(
                    playerCallback?.currentPositionPlayer!!,
                    playerCallback?.durationPlayer!!
                )
            }
        }
    }

    inner class AdsLoadedListener : AdsLoader.AdsLoadedListener {
        override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {

            // Each load replaces the manager field, and the listeners below attach to the new
            // instance.
            adsManager = adsManagerLoadedEvent.adsManager
            adsManager?.addAdErrorListener { errorEvent ->
                Log.i("AntTest", "Ad Error: ${errorEvent.error.message}")
                resumeContent()
            }

            adsManager?.addAdEventListener { event ->
                if (event.type !== AdEventType.AD_PROGRESS) {
                    Log.i("AntTest", "Event: ${event.type}")
                }

                when (event.type) {
                    AdEventType.LOADED -> {
                        // Starts playback as soon as ads load, then reports the request.
                        adsManager?.start()

                        sendVastStatActionToGoogleAnalytics(VastStatEvent.AD_REQUESTED.value)
                        log("AdEvent type LOADED")
                    }
                    AdEventType.CONTENT_PAUSE_REQUESTED -> {
                        pauseContent()
                        log("AdEvent type CONTENT_PAUSE_REQUESTED")
                    }
                    AdEventType.STARTED -> {
                        impressionSent = false
                        sendVastStatActionToGoogleAnalytics(VastStatEvent.AD_STARTED.value)
                    }

                    AdEventType.AD_PROGRESS -> {
                        // Sent on the first progress tick of each ad, so this counts ads.
                        if (!impressionSent) {
                            impressionSent = true
                            sendVastStatActionToGoogleAnalytics("Impression")
                        }
                    }

                    AdEventType.CLICKED -> {
                        sendVastStatActionToGoogleAnalytics(VastStatEvent.AD_CLICK.value)
                    }

                    AdEventType.CONTENT_RESUME_REQUESTED -> {
                        resumeContent()
                        log("AdEvent type CONTENT_RESUME_REQUESTED")
                    }
                    AdEventType.PAUSED -> {
                        log("AdEvent type PAUSED")
                    }
                    AdEventType.RESUMED -> {
                        log("AdEvent type RESUMED")
                    }
                    // Keeps the loader for the next request, unlike releaseAds.
                    AdEventType.ALL_ADS_COMPLETED -> {
                        log("AdEvent type ALL_ADS_COMPLETED")
                        sendVastStatActionToGoogleAnalytics(VastStatEvent.AD_COMPLETE.value)
                        adsManager?.apply {
                            destroy()
                            adsManager = null
                        }
                        // Destroys the manager first, then returns to content.
                        resumeContent()
                    }
                    AdEventType.AD_BREAK_FETCH_ERROR -> {
                        // Only logged here, and this branch makes no resume call.
                        Log.i("AntTest", "Ad Fetch Error. Resuming content.")
                    }
                    else -> {
                    }
                }
            }
            val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
            adsRenderingSettings.setPlayAdsAfterTime(-1.0)
            // Init runs after the listeners are attached, so the events it leads to, such as
            // LOADED, reach them.
            adsManager?.init(adsRenderingSettings)
        }
    }
}
