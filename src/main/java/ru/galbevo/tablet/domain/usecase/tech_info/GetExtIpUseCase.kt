/*
 * Fetches the device's external IP from the API and returns it as a suspending String. Errors are
 * logged and turned into an empty string.
 */
package ru.galbevo.tablet.domain.usecase.tech_info

import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import timber.log.Timber

class GetExtIpUseCase @Inject constructor(
    private val compositeDisposable: CompositeDisposable
) {
    suspend operator fun invoke(): String {
        // Suspends until the Rx request calls back. The subscription is registered in the shared
        // disposable container.
        return suspendCoroutine { continuation ->
            val disposable = ApiSdk.getExtIp()
                .subscribe(
                    { result: String -> continuation.resume(result) },
                    { t ->
                        Timber.e(t)
                        continuation.resume("")
                    }
                )
            compositeDisposable.add(disposable)
        }
    }
}
