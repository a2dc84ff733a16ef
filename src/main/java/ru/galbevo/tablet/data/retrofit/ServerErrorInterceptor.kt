/*
 * Retries a request while the server answers HTTP 500, up to five extra attempts. Each 500 is
 * logged and reported to Firebase analytics with the URL and a timestamp. The last response is
 * returned whatever its code.
 */
package ru.galbevo.tablet.data.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.joda.time.DateTime
import ru.galbevo.tablet.data.FirebaseAnalyticRepository
import timber.log.Timber

class ServerErrorInterceptor(private val firebaseAnalyticRepository: FirebaseAnalyticRepository) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        val url = request.url.toString()
        var tryCount = 0
        // Repeat the request up to 5 times while the server answers 500, reporting each failure
        while (response.code == 500 && tryCount < 5) {
            tryCount++
            firebaseAnalyticRepository.send500Error(url, DateTime().toString())

            Timber.e("Find 500 Error! tryCount - $tryCount in url: $url")

            // The failed response is closed before proceeding again so its body and connection are
            // released. E.g. 500, 500, 200 gives tryCount 2 and three calls.
            response.close()
            response = chain.proceed(request)
        }
        if (tryCount > 0) {
            Timber.e("Fix 500 Error! tryCount - $tryCount")
        }

        return response
    }
}
