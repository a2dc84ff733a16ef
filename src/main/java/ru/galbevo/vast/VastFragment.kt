/*
 * Hosts a VAST ad player inside a fragment and connects it to a presenter and to the host
 * activity. newInstance packs the ad type, model, midroll position, statistics headers and video
 * id into arguments; onCreate unpacks them, feeds them to a Dagger component that injects the
 * presenter, and attaches the presenter. onViewCreated builds the player controller around the
 * presenter, the host listener and a hide-progress callback, then asks the presenter to start. The
 * presenter answers with an ad tag URL, whose placeholders are filled on a worker thread before
 * the request is posted back to the main thread. Completion and analytics events are forwarded to
 * the host.
 */
package ru.galbevo.vast

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import javax.inject.Inject

import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.vast.di.DaggerVastComponent
import ru.galbevo.vast.di.VastModule
import ru.galbevo.vast.models.VastStatEvent
import ru.galbevo.vast.models.VastType
import ru.galbevo.vast.player.VideoPlayerController
import ru.galbevo.vast.player.VideoPlayerWithAdPlayback

/**
 * Argument keys written by newInstance and read back in onCreate; both sides must use the same
 * keys.
 */
private const val ARG_VAST_TYPE = "ARG_VAST_TYPE"
private const val ARG_VAST_MODEL = "ARG_VAST_MODEL"
private const val ARG_VAST_MIDROLL_POSITION = "ARG_VAST_MIDROLL_POSITION"
private const val ARG_VAST_STAT_HEADERS = "ARG_VAST_STAT_HEADERS"
private const val ARG_VIDEO_ID = "ARG_VIDEO_ID"

const val VAST_NO_ADS_AFTER_WRAPPER = 303

class VastFragment: Fragment(), VastContract.View {

    companion object {
        val TAG = "VastFragment"

        @JvmStatic
        fun newInstance(vastType: VastType, vastModel: VastModel, midrollPosition: Int, headers: HashMap<String, String>, videoId: Long): VastFragment {
            val fragment = VastFragment()
            val args = Bundle()
            args.putString(ARG_VAST_TYPE, vastType.name)
            args.putParcelable(ARG_VAST_MODEL, vastModel)
            args.putInt(ARG_VAST_MIDROLL_POSITION, midrollPosition)
            args.putSerializable(ARG_VAST_STAT_HEADERS, headers)
            args.putLong(ARG_VIDEO_ID, videoId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from the arguments in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vastType: VastType
    private lateinit var vastModel: VastModel
    private lateinit var headers: HashMap<String, String>
    private var midrollPosition: Int = 0
    private var videoId: Long = 0L

    /**
     * Set by injectDependency; if context is null the injection is skipped and presenter.attach in
     * onCreate fails on the uninitialized property.
     */
    @Inject
    lateinit var presenter: VastContract.Presenter
    private lateinit var listener: OnVastFragmentListener
    private lateinit var viewHandler: Handler
    private lateinit var progressBar: ProgressBar
    private lateinit var videoPlayerWithAdPlayback: VideoPlayerWithAdPlayback
    /**
     * Nullable because it exists only between onViewCreated and onDestroy; every call uses ?. so
     * calls outside that span do nothing.
     */
    private var videoPlayerController: VideoPlayerController? = null
    private var isVideoStartSended = false
    /**
     * When true, prepareUrlVastRequest shows the progress bar while the ad loads; completion
     * resets it to false.
     */
    var isNeedShowProgress: Boolean = false

    interface OnVastFragmentListener {
        fun onAdsLoaded(vastType: VastType)
        fun onVastComplete(vastType: VastType)
        fun sendVastStatActionToGoogleAnalytics(category: String, action: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            this.vastType = VastType.valueOf(it.getString(ARG_VAST_TYPE) ?: "")
            // A missing model fails at once instead of leaving the lateinit field unset.
            this.vastModel = (it.getParcelable(ARG_VAST_MODEL)) ?: throw NullPointerException("bundle.getParcelable(ARG_VAST_MODEL) is NULL")
            this.midrollPosition = it.getInt(ARG_VAST_MIDROLL_POSITION)
            this.headers = it.getSerializable(ARG_VAST_STAT_HEADERS) as HashMap<String, String>
            this.videoId = it.getLong(ARG_VIDEO_ID)
        }
        // Created on the main thread, so the no-argument Handler binds to the main looper and the
        // worker thread in prepareUrlVastRequest can post back to it.
        viewHandler = Handler()
        // Injection must follow argument parsing because VastModule takes those fields, and attach
        // needs the injected presenter.
        injectDependency()
        presenter.attach(this)
    }

    private fun injectDependency() {
        context?.let {
            DaggerVastComponent.builder()
                    .vastModule(VastModule(it, vastType, vastModel, midrollPosition, headers, videoId))
                    .build()
                    .inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_vast, container, false)
        progressBar = view.findViewById(R.id.progressBar)
        videoPlayerWithAdPlayback = view.findViewById(R.id.videoPlayerWithAdPlayback)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the listener is ready before the controller is given
        // it in onViewCreated.
        when (context) {
            is OnVastFragmentListener -> listener = context
            else -> throw RuntimeException("$context must implement ${OnVastFragmentListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Player log messages are discarded
        val logger = object: VideoPlayerController.Logger {
            override fun log(message: String) {
            }
        }
        // Releases any controller from an earlier view of this fragment before a new one replaces
        // it.
        videoPlayerController?.destroy()
        videoPlayerController = VideoPlayerController(
                activity,
                videoPlayerWithAdPlayback,
                null,
                null,
                "ru",
                logger,
                presenter,
                { hideProgressBar() },
                listener,
                vastType,
                ""
        )
        // Called only after the controller exists, because the presenter's reply,
        // prepareUrlVastRequest, uses videoPlayerController.
        presenter.onViewCreated()
    }

    private fun adsLoaded() {
        presenter.sendStatRequest(VastStatEvent.AD_REQUESTED)
        presenter.sendVastStatActionToGoogleAnalytics(VastStatEvent.AD_REQUESTED.value)
        // Skipped when the fragment is no longer attached to its host.
        if (isAdded) listener.onAdsLoaded(vastType)
    }

    fun playVastAfterLoaded() {
        // The player view is made visible before the controller starts playback.
        videoPlayerWithAdPlayback.visibility = View.VISIBLE
        videoPlayerController?.playVastAfterLoaded()
    }

    override fun onVastComplete(vastType: VastType) {
        // The progress flag is cleared before the host is told, so a later request does not show
        // the bar unless the host sets it again.
        hideProgressBar()
        isNeedShowProgress = false
        listener.onVastComplete(vastType)
    }

    override fun prepareUrlVastRequest(url: String) {

        // An empty URL means there is nothing to request, so the host is told the ad is complete
        // right away.
        if (url.isEmpty()) {
            listener.onVastComplete(vastType)
            return
        }

        if (isNeedShowProgress) showProgressBar()

        var finalAdTagUrl = url

        // The advertising ID has to be fetched off the main thread
        Thread {
            // Math.random is in [0, 1), so this yields 0 to 99; for example, 0.437 gives "43",
            // which replaces every "#random#".
            val random = (Math.random() * 100).toInt().toString()
            if (finalAdTagUrl.contains("#random#")) finalAdTagUrl = finalAdTagUrl.replace("#random#", random)

            // If the advertising id lookup throws or returns null, the catch logs it, "#deviceID#"
            // stays in the URL and the request still goes ahead.
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(requireContext())
                val adId = adInfo.id

                if (finalAdTagUrl.contains("#deviceID#")) finalAdTagUrl = finalAdTagUrl.replace("#deviceID#", adId!!)

            } catch (e: Exception) {
                Log.d(TAG, "prepareUrlVastRequest: adId error = ${e.message}")
            }

            // Controller calls run back on the main thread; if onDestroy has cleared the
            // controller by then, both calls do nothing.
            viewHandler.post {
                Log.d(TAG, "finalAdTagUrl: $finalAdTagUrl")
                videoPlayerController?.setAdTagUrl(finalAdTagUrl)
                videoPlayerController?.requestAndPlayAds(-1.0)
            }
        }.start()
    }

    override fun onResume() {
        // The player is resumed and paused along with the fragment's lifecycle.
        videoPlayerController?.resume()
        super.onResume()
    }

    override fun onPause() {
        videoPlayerController?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        videoPlayerController?.destroy()
        // Cleared so that later posted requests and lifecycle calls find no controller.
        videoPlayerController = null
        super.onDestroy()
    }

    override fun sendVastStatActionToGoogleAnalytics(category: String, action: String) {
        listener.sendVastStatActionToGoogleAnalytics(category, action)
    }

    fun showProgressBar() {
        Log.d("VastPresenter", "showProgressBar called")
        // progressBar is assigned in onCreateView, so calling this before the view exists throws.
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Also handed to the controller as a callback in onViewCreated.
     */
    private fun hideProgressBar() {
        Log.d("VastPresenter", "hideProgressBar called")
        progressBar.visibility = View.GONE
    }

}
