/*
 * Asks the API whether video can be played from the current IP and returns the answer as a
 * suspending Boolean. Any error is logged, reported to analytics and turned into false.
 */
package ru.galbevo.tablet.domain.usecase.tech_info

import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.tablet.R
import timber.log.Timber

class CheckValidityContentUseCase @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) {

    suspend operator fun invoke(): Boolean {
        // The Rx subscription resumes this suspended coroutine from either its success or its
        // error callback.
        return suspendCoroutine { continuation ->
            val disposable = ApiSdk.checkVideoIp()
                .subscribe(
                    { t -> continuation.resume(t) },
                    { t ->
                        Timber.e(t)
                        // A null error message is sent as the text "null", because toString is
                        // called on the nullable result.
                        googleAnalyticUseCase.sendError(
                            R.string.analytics_category_error_video_ip,
                            t?.message.toString()
                        )
                        continuation.resume(false)
                    }
                )
            compositeDisposable.add(disposable)
        }
    }
}
