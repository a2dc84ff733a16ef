/*
 * Shows a myTarget in-stream ad for one VastType slot of an episode. newInstance packs the type,
 * VAST model, mid-roll index and duration into arguments, and onViewCreated unpacks them into
 * TargetAdsViewModel. initAd then builds the InstreamAd, configures its mid-points and loads it.
 * On load the host gets onAdsLoaded and later calls playInroll to start the slot, while a missing
 * slot id, no ad, an error or completion all end in onVastComplete. TargetAdsFeature.init must run
 * first, because initAd reads its listener and slotId.
 */
package ru.galbevo.targetads

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.my.target.common.MyTargetConfig
import com.my.target.common.MyTargetManager
import com.my.target.instreamads.InstreamAd

import kotlin.jvm.JvmStatic

import ru.galbevo.api.models.vast.VastModel

class TargetAdsFragment : Fragment() {
    /**
     * Null until initAd creates it and again after onDestroyView; every use goes through ?., so
     * calls made after destruction do nothing.
     */
    private var ad: InstreamAd? = null

    /**
     * Set only in onLoad from SDK-reported mid-points; playInroll's MIDROLL branch reads it, so
     * that branch must not run before onAdsLoaded fires.
     */
    private lateinit var adPositions: FloatArray
    private lateinit var viewModel: TargetAdsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.target_ads_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be present, as newInstance sets them; without them viewModel stays unset
        // and initAd fails on its first read of it.
        arguments?.let {
            // The stored string is the enum name, not its value field, matching what newInstance
            // puts in.
            val vastType = VastType.valueOf(it.getString(ARG_VAST_TYPE) ?: "")
            val vast = it.getParcelable(ARG_VAST_MODEL) as VastModel?
                ?: throw NullPointerException("bundle.getParcelable(ARG_VAST_MODEL) is NULL")
            val midrollPosition = it.getInt(ARG_VAST_MIDROLL_POSITION)
            val videoDuration = it.getFloat(ARG_EPISODE_DURATION)

            // ViewModelProvider returns an existing TargetAdsViewModel for this fragment if one
            // survives, so the factory only builds the first one.
            viewModel = ViewModelProvider(
                this,
                TargetAdsViewModelFactory(vastType, vast, midrollPosition, videoDuration)
            ).get(TargetAdsViewModel::class.java)
        }
        initAd()
    }

    private fun initAd() {
        // Without a slot id there is no ad to show
        if (TargetAdsFeature.slotId.isEmpty()) {
            // The host gets the same completion signal it would get after a shown ad.
            TargetAdsFeature.listener.onVastComplete(viewModel.vastType)
            return
        }

        MyTargetManager.setDebugMode(true)
        MyTargetManager.setSdkConfig(
            MyTargetConfig.Builder()
                .withTrackingEnvironment(true) // Разрешает сбор личных данных пользователя
                .build()
        )


        // The slot id must parse as an integer, or toInt throws.
        ad = InstreamAd(TargetAdsFeature.slotId.toInt(), requireContext())

        val midRollPoints = viewModel.vastModel.midRollPoints
        // Each mid-roll offset becomes one requested point, e.g. offsets 300 and 900 give [300f,
        // 900f].
        val midRollOffsets: FloatArray = midRollPoints
            .map { it.offset.toFloat() }
            .toFloatArray()

        // metadata configurations
        ad?.configureMidpoints(viewModel.videoDuration, midRollOffsets)
        // set default player
        ad?.useDefaultPlayer()
        // add default player view to the container
        view?.findViewById<FrameLayout>(R.id.container)?.addView(ad?.player?.view)

        // Only the load, no-ad, error and complete callbacks act; the banner callbacks are left
        // empty.
        ad?.setListener(object : InstreamAd.InstreamAdListener {
            override fun onLoad(instreamAd: InstreamAd) {
                // These positions come from the SDK rather than the requested offsets, and they
                // are what playInroll indexes.
                this@TargetAdsFragment.adPositions = instreamAd.midPoints
                TargetAdsFeature.listener.onAdsLoaded(viewModel.vastType)
            }

            override fun onNoAd(reason: String, instreamAd: InstreamAd) {
                // Обработка ошибки загрузки объявления
                // причина такой ошибки указана в строковой переменной reason
                Log.d(TAG, "onInstreamAdFailedToLoad reason = $reason")
                // A failed load is reported to the host as completion, just as onError and
                // onComplete are.
                TargetAdsFeature.listener.onVastComplete(viewModel.vastType)
            }

            override fun onError(reason: String, ad: InstreamAd) {
                // Обработка ошибки воспроизведения
                // причина такой ошибки указана в строковой переменной reason
                TargetAdsFeature.listener.onVastComplete(viewModel.vastType)
            }

            override fun onComplete(section: String, ad: InstreamAd) {
                // Обработка завершения воспроизведения видео
                // section — секция слота, по которой реализуется показ объявлений в приложении
                TargetAdsFeature.listener.onVastComplete(viewModel.vastType)
            }

            override fun onBannerStart(
                ad: InstreamAd,
                instreamAdBanner: InstreamAd.InstreamAdBanner
            ) {
            }

            override fun onBannerComplete(
                ad: InstreamAd,
                instreamAdBanner: InstreamAd.InstreamAdBanner
            ) {
            }

            override fun onBannerShouldClose() {
            }

            override fun onBannerPause(
                ad: InstreamAd,
                instreamAdBanner: InstreamAd.InstreamAdBanner
            ) {
            }

            override fun onBannerResume(
                ad: InstreamAd,
                instreamAdBanner: InstreamAd.InstreamAdBanner
            ) {
            }

            override fun onBannerTimeLeftChange(
                timeLeft: Float,
                duration: Float,
                ad: InstreamAd
            ) {
            }

        })
        // The outcome arrives through the listener set above.
        ad?.load()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keep the ad video in step with the fragment's
        // lifecycle.
        ad?.player?.pauseAdVideo()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // The ad is destroyed and dropped before super, so any later ?. calls on it are no-ops.
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        ad?.player?.resumeAdVideo()
    }

    /**
     * Starts the slot's ad. For a mid-roll, midrollPosition indexes adPositions: with positions
     * [300f, 900f], index 1 starts at 900f, while index 2 is out of range and reports completion
     * instead.
     */
    fun playInroll() {
        when (viewModel.vastType) {
            VastType.PREROLL -> {
                ad?.startPreroll()
            }
            VastType.MIDROLL -> {
                if (adPositions.getOrNull(viewModel.midrollPosition) == null)
                    TargetAdsFeature.listener.onVastComplete(viewModel.vastType)
                else
                    ad?.startMidroll(adPositions[viewModel.midrollPosition])
            }
            VastType.POSTROLL -> {
                ad?.startPostroll()
            }
            else -> {}
        }
    }

    companion object {
        private val TAG = "TargetAdsFragment"

        private const val ARG_VAST_TYPE = "ARG_VAST_TYPE"
        private const val ARG_VAST_MODEL = "ARG_VAST_MODEL"
        private const val ARG_VAST_MIDROLL_POSITION = "ARG_VAST_MIDROLL_POSITION"
        private const val ARG_EPISODE_DURATION = "ARG_EPISODE_DURATION"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment TargetAdsFragment.
         */
        @JvmStatic
        fun newInstance(vastType: VastType, vastModel: VastModel, midrollPosition: Int, videoDuration: Float) =
            TargetAdsFragment().apply {
                // These keys must match the ones read in onViewCreated; the type goes in as its
                // name, e.g. "MIDROLL".
                arguments = Bundle().apply {
                    putString(ARG_VAST_TYPE, vastType.name)
                    putParcelable(ARG_VAST_MODEL, vastModel)
                    putInt(ARG_VAST_MIDROLL_POSITION, midrollPosition)
                    putFloat(ARG_EPISODE_DURATION, videoDuration)
                }
            }
    }
}
