/*
 * Resends a request while the server answers with HTTP 500, giving up after five retries and
 * returning the last response whatever its code.
 */
package ru.galbevo.api.api.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var tryCount = 0
        var response: Response = chain.proceed(request)

        // tryCount counts retries only, so a request is sent at most six times; a final 500
        // response is still returned to the caller.
        while (response.code == 500 && tryCount < 5) {
            // The previous response must be closed before the request is sent again
            response.close()
            response = chain.proceed(request)
            tryCount++
        }
        if (tryCount > 0)
            Log.e("Server Error","Fix 500 Error! tryCount - $tryCount")

        return response
    }

}
