/*
 * Runs a sequence of VAST ad requests for one ad slot type (pre-roll, mid-roll or post-roll),
 * moving through the model's provider list for that type. Three 1-based counters hold the state:
 * the current provider, how many ads that provider has served, and how many ads the slot has
 * served overall. The view reports each outcome through vastIsEmpty, vastLoadError or
 * vastComplete. The presenter then either asks the view to load the next URL or ends the slot with
 * onVastComplete. Stat events go through VastApi on the IO scheduler.
 */
package ru.galbevo.vast

import android.content.Context
import android.util.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.vast.api.VastApi
import ru.galbevo.vast.models.VastStatEvent
import ru.galbevo.vast.models.VastType

class VastPresenter(
        private val context: Context,
        private val vastType: VastType,
        private val vastModel: VastModel,
        private val midrollPosition: Int,
        private val vastApi: VastApi,
        private val videoId: Long,
        private val vastStatHeaders: HashMap<String, String>
) : VastContract.Presenter {

    /**
     * Holds pending stat requests; clear() in unsubscribe cancels them and leaves the container
     * reusable.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * attach must run before any other presenter call, or reading this lateinit field throws.
     */
    private lateinit var view: VastContract.View
    /**
     * 1-based index into the provider list for vastType; it can go one past the list's size, which
     * ends the slot.
     */
    private var currentProviderPosition: Int = 1
    private var currentVastPositionForProvider = 1
    private var currentVastPosition = 1

    override fun unsubscribe() {
        subscriptions.clear()
    }

    override fun attach(view: VastContract.View) {
        this.view = view
    }

    override fun onViewCreated() {
        logPositions("onViewCreated")
        sendStatRequest(VastStatEvent.PAGE_LOAD)
        view.prepareUrlVastRequest(getUrl())
    }

    override fun vastIsEmpty() = checkNextProvider()

    override fun vastLoadError() = checkNextProvider()

    /**
     * An empty or failed response skips the rest of this provider's quota. The overall ad count is
     * left unchanged, so the next provider still has the whole slot limit to fill.
     */
    private fun checkNextProvider() {
        Log.d(TAG, "vastIsEmpty: vastModel = $vastModel")
        ++currentProviderPosition
        currentVastPositionForProvider = 1
        if (isCurrentProviderPositionLessProvidersSize())
            view.prepareUrlVastRequest(getUrl())
        else
            view.onVastComplete(vastType)
        logPositions("vastIsEmpty")
    }

    /**
     * Example with preRoll = [A count 2, B count 1] and preRollMaxCount 3. The first call loads A
     * again. The second call exceeds A's quota and loads B. The third call makes
     * currentVastPosition 4, which is over 3, so the slot ends.
     */
    override fun vastComplete() {
        ++currentVastPosition
        ++currentVastPositionForProvider
        // Both the per-provider and the overall counters have already moved past the ad just
        // shown, so both checks test whether one more ad is allowed.
        if (isCurrentProviderQuotaUsed()) {
            ++currentProviderPosition
            currentVastPositionForProvider = 1
        }
        logPositions("vastComplete")
        if (isCurrentVastPositionLessVastCountSize()) {
            if (isCurrentProviderPositionLessProvidersSize())
                view.prepareUrlVastRequest(getUrl())
            else
                view.onVastComplete(vastType)
        }
        else
            view.onVastComplete(vastType)
    }

    override fun sendVastStatActionToGoogleAnalytics(category: String) = view.sendVastStatActionToGoogleAnalytics(category, getProvider())

    override fun sendStatRequest(vastStatEvent: VastStatEvent) {
        subscriptions.add(
                getIOToMainTransformer(
                        vastApi.sendStatEvent(vastStatEvent.value, getProvider(), vastType.value,
                                videoId, vastPosition = currentVastPosition, random = random(0..10000))
                ).subscribe({ }, { Log.e(TAG, "sendStatRequest failed", it) })
        )
    }

    override fun sendStatErrorRequest(vastStatEvent: VastStatEvent, creativeAdId: String, creativeId: String, adId: String, errorCode: String, errorMessage: String) {
        subscriptions.add(
                getIOToMainTransformer(
                        vastApi.sendStatErrorEvent(vastStatEvent.value, getProvider(), vastType.value,
                                videoId, vastPosition = currentVastPosition, random = random(0..10000),
                                creativeAdId = creativeAdId, creativeId = creativeId, adId = adId,
                                errorCode = errorCode, errorMessage = errorMessage)
                ).subscribe({ }, { Log.e(TAG, "sendStatErrorRequest failed", it) })
        )
    }

    /**
     * Returns a value from first to last, both inclusive; for 0..10000 that is nextInt(10001).
     */
    private fun random(range: IntRange) = Random().let { range.first + it.nextInt(range.last + 1 - range.first) }

    private fun <T> getIOToMainTransformer(upstream: Single<T>): Single<T> {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * getOrNull returns an empty name, rather than throwing, once the provider position is past
     * the list.
     */
    private fun getProvider(): String {
        val i = currentProviderPosition - 1
        return when (vastType) {
            VastType.PREROLL -> vastModel.preRoll.getOrNull(i)?.provider ?: ""
            VastType.MIDROLL -> vastModel.midRoll.getOrNull(i)?.provider ?: ""
            VastType.POSTROLL -> vastModel.postRoll.getOrNull(i)?.provider ?: ""
        }
    }

    /**
     * An empty list yields a fixed URL. Otherwise the position must point at an existing provider,
     * and callers check that before calling.
     */
    private fun getUrl(): String {
        val i = currentProviderPosition - 1
        return when (vastType) {
            VastType.PREROLL -> if (vastModel.preRoll.isEmpty()) "http://test.test" else vastModel.preRoll[i].url
            VastType.MIDROLL -> if (vastModel.midRoll.isEmpty()) "http://test.test" else vastModel.midRoll[i].url
            VastType.POSTROLL -> if (vastModel.postRoll.isEmpty()) "http://test.test" else vastModel.postRoll[i].url
        }
    }

    private fun isCurrentProviderPositionLessProvidersSize() = when (vastType) {
        VastType.PREROLL -> currentProviderPosition <= vastModel.preRoll.size
        VastType.MIDROLL -> currentProviderPosition <= vastModel.midRoll.size
        VastType.POSTROLL -> currentProviderPosition <= vastModel.postRoll.size
    }

    private fun isCurrentVastPositionLessVastCountSize() = when (vastType) {
        VastType.PREROLL -> currentVastPosition <= vastModel.preRollMaxCount
        // midrollPosition is a 1-based index into midRollPoints, so the limit depends on which
        // mid-roll point is playing.
        VastType.MIDROLL -> currentVastPosition <= vastModel.midRollPoints[midrollPosition - 1].count
        VastType.POSTROLL -> currentVastPosition <= vastModel.postRollMaxCount
    }

    /**
     * When the position is already one past the last provider this returns false, so vastComplete
     * does not advance it further.
     */
    private fun isCurrentProviderQuotaUsed(): Boolean {
        val i = currentProviderPosition - 1
        return when (vastType) {
            VastType.PREROLL -> if (i == vastModel.preRoll.size) false
                else currentVastPositionForProvider > vastModel.preRoll[i].count
            VastType.MIDROLL -> if (i == vastModel.midRoll.size) false
                else currentVastPositionForProvider > vastModel.midRollPoints[midrollPosition - 1].count
            VastType.POSTROLL -> if (i == vastModel.postRoll.size) false
                else currentVastPositionForProvider > vastModel.postRoll[i].count
        }
    }

    private fun logPositions(method: String) {
        // The provider name is looked up only while the position is within the list.
        val provider = if (isCurrentProviderPositionLessProvidersSize()) getProvider() else ""
        Log.d(TAG, "\n")
        Log.d(TAG, "$method: vastType = $vastType, provider = $provider")
        Log.d(TAG, "$method: currentProviderPosition = $currentProviderPosition, " +
                "currentVastPositionForProvider = $currentVastPositionForProvider, " +
                "currentVastPosition = $currentVastPosition")
        Log.d(TAG, "\n")
    }

    companion object {

        val TAG = VastPresenter::class.java.simpleName
    }
}
