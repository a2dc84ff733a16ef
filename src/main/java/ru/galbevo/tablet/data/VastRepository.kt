/*
 * Fetches the VAST ad model for a video as a suspend call. It resumes exactly once: with the
 * result, or with null on error or when the subscription is disposed first.
 */
package ru.galbevo.tablet.data

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.vast.VastModel
import timber.log.Timber

class VastRepository(private val compositeDisposable: CompositeDisposable) {

    /**
     * The AtomicBoolean lets only the first of success, error or dispose resume, since a second
     * resume would throw.
     */
    suspend fun getAds(videoId: Long): VastModel? = suspendCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        // Without this, disposing before a result would leave the caller suspended forever.
        ApiSdk.getVast(videoId, "").doOnDispose {
            if (resumed.compareAndSet(false, true)) continuation.resume(null)
        }.subscribe({
            // compareAndSet flips false to true once, so any later dispose or error callback does
            // nothing.
            if (resumed.compareAndSet(false, true)) continuation.resume(it)
        }, {
            Timber.e(it)
            if (resumed.compareAndSet(false, true)) continuation.resume(null)
        }).let {
            // If this composite is cleared first, the call resumes with null.
            compositeDisposable.add(it)
        }
    }

}
