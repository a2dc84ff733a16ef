package ru.galbevo.tablet.data

import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.vast.VastModel
import timber.log.Timber

class VastRepository(private val compositeDisposable: CompositeDisposable) {

    /**
     * Errors are logged and returned as null, so callers never get an exception.
     */
    suspend fun getAds(videoId: Long): VastModel? = suspendCoroutine { continuation ->
        ApiSdk.getVast(videoId, "").subscribe({
            continuation.resume(it)
        }, {
            Timber.e(it)
            continuation.resume(null)
        }).let {
            // If this composite is cleared first, neither callback runs and the call never
            // resumes.
            compositeDisposable.add(it)
        }
    }

}
