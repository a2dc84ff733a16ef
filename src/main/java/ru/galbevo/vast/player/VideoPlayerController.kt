/*
 * Loads one VAST ad on a background thread and plays it on VideoPlayerWithAdPlayback.
 * requestAndPlayAds fetches the tag, with loadAd recursing through wrapper answers, and posts the
 * result to the main thread. There onAdAnswer either stores the Ad and reports it loaded, or tells
 * the presenter the answer was empty or failed. playVastAfterLoaded needs a stored ad. It
 * registers playerCallback, which pings the impressions on play; finishAd clears the ad and
 * removes the callback on completion, error or destroy.
 */
package ru.galbevo.vast.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Xml
import android.view.View
import java.io.IOException
import java.io.StringReader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.xmlpull.v1.XmlPullParser
import ru.galbevo.vast.VAST_NO_ADS_AFTER_WRAPPER
import ru.galbevo.vast.VastContract
import ru.galbevo.vast.VastFragment
import ru.galbevo.vast.models.VastStatEvent
import ru.galbevo.vast.models.VastType

/**
 * loadAd counts from 0 for the tag itself. A wrapper answer arriving with the count already at 5
 * throws, so at most five wrappers are followed.
 */
private const val MAX_WRAPPERS = 5
/**
 * These codes reach presenter.sendStatErrorRequest as strings. VAST_REQUEST_FAILED also stands for
 * any exception that is not a VastError, such as I/O or XML parse failures.
 */
private const val VAST_WRAPPER_LIMIT = 302
private const val VAST_NO_MEDIA_FILE = 403
private const val VAST_MEDIA_FILE_ERROR = 405
private const val VAST_REQUEST_FAILED = 1005

/**
 * Plays one ad of a break: fetches the VAST answer of the ad tag (following wrappers), tells the
 * presenter when it is empty or fails, so that it moves on to the next provider, and plays the
 * ad's media file when the host asks for it. The play buttons and the content url are not used
 * while an ad plays.
 */
class VideoPlayerController(
    context: Context?,
    private val videoPlayerWithAdPlayback: VideoPlayerWithAdPlayback,
    playButton: View?,
    playPauseToggle: View?,
    private val language: String,
    private val log: Logger,
    private val presenter: VastContract.Presenter,
    private val onAdsLoaded: () -> Unit,
    private val listener: VastFragment.OnVastFragmentListener,
    private val vastType: VastType,
    contentVideoUrl: String
) {

    interface Logger {
        fun log(message: String)
    }

    /**
     * onAdAnswer reads the code from this exception for the statistics, and the message becomes
     * the reported error message.
     */
    private class VastError(val code: Int, message: String) : Exception(message)

    /**
     * impressions holds those of every answer in the wrapper chain, in load order, with empty
     * entries dropped.
     */
    private class Ad(val mediaFile: String, val impressions: List<String>)

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Empty until setAdTagUrl is called, so it must be set before requestAndPlayAds.
     */
    private var adTagUrl = ""
    private var ad: Ad? = null
    private var isAdPlaying = false
    /**
     * Set by destroy and checked on the main thread, so an answer posted after destroy is dropped.
     */
    private var isDestroyed = false

    /**
     * Registered only between playVastAfterLoaded and finishAd, so player events outside an ad do
     * not reach the presenter.
     */
    private val playerCallback = object : VideoPlayer.PlayerCallback {
        override fun onPlay() {
            isAdPlaying = true
            ad?.impressions?.forEach { ping(it) }
            sendStat(VastStatEvent.AD_STARTED)
        }

        override fun onPause() {}

        override fun onResume() {}

        // finishAd runs first, so the ad is cleared and the callback unregistered before the
        // presenter is told.
        override fun onComplete() {
            finishAd()
            sendStat(VastStatEvent.AD_COMPLETE)
            presenter.vastComplete()
        }

        override fun onError() {
            finishAd()
            // The creative and ad ids are sent empty because loadAd does not parse them.
            presenter.sendStatErrorRequest(VastStatEvent.AD_ERROR, "", "", "", VAST_MEDIA_FILE_ERROR.toString(), "Problem displaying MediaFile")
            presenter.vastLoadError()
        }
    }

    fun setAdTagUrl(adTagUrl: String) {
        this.adTagUrl = adTagUrl
    }

    /**
     * contentPosition is where the content stands, in seconds (negative before it starts). The
     * answer comes back on the main thread.
     */
    fun requestAndPlayAds(contentPosition: Double) {
        log.log("requestAndPlayAds: $adTagUrl at $contentPosition")
        presenter.sendStatRequest(VastStatEvent.AD_REQUEST)
        // The call in loadAd is a blocking execute(), hence the separate thread. runCatching turns
        // any exception into a failed Result, which is handed to the main thread.
        Thread {
            val result = runCatching { loadAd(adTagUrl, 0, emptyList()) }
            mainHandler.post { if (!isDestroyed) onAdAnswer(result) }
        }.start()
    }

    /**
     * Example: a wrapper whose target holds no Ad throws VAST_NO_ADS_AFTER_WRAPPER at count 1, so
     * an error stat is sent and then vastIsEmpty is called. A tag that has no Ad and no wrapper
     * gives null with no error, so only vastIsEmpty is called.
     */
    private fun onAdAnswer(result: kotlin.Result<Ad?>) {
        val error = result.exceptionOrNull()
        val loaded = result.getOrNull()
        when {
            loaded != null -> {
                ad = loaded
                onAdsLoaded()
                sendStat(VastStatEvent.AD_REQUESTED)
                listener.onAdsLoaded(vastType)
            }
            error == null -> presenter.vastIsEmpty()
            error is VastError && error.code == VAST_NO_ADS_AFTER_WRAPPER -> {
                presenter.sendStatErrorRequest(VastStatEvent.AD_ERROR, "", "", "", error.code.toString(), error.message ?: "")
                presenter.vastIsEmpty()
            }
            else -> {
                log.log("ad request failed: $error")
                // Any exception other than a VastError, such as a network failure, is reported
                // with VAST_REQUEST_FAILED.
                val code = (error as? VastError)?.code ?: VAST_REQUEST_FAILED
                presenter.sendStatErrorRequest(VastStatEvent.AD_ERROR, "", "", "", code.toString(), error.message ?: "")
                presenter.vastLoadError()
            }
        }
    }

    fun playVastAfterLoaded() {
        // Does nothing when no ad is stored, either because none loaded or because finishAd has
        // already cleared it.
        val mediaFile = ad?.mediaFile ?: return
        videoPlayerWithAdPlayback.addPlayerCallback(playerCallback)
        videoPlayerWithAdPlayback.setVideoPath(mediaFile)
        videoPlayerWithAdPlayback.play()
    }

    fun pause() {
        // isAdPlaying is set only in onPlay, so pause and resume before playback starts are
        // ignored.
        if (isAdPlaying) videoPlayerWithAdPlayback.pause()
    }

    fun resume() {
        if (isAdPlaying) videoPlayerWithAdPlayback.resume()
    }

    fun destroy() {
        // Set first, so an answer already posted to the main handler is ignored once it runs.
        isDestroyed = true
        if (isAdPlaying) videoPlayerWithAdPlayback.stopPlayback()
        finishAd()
    }

    private fun finishAd() {
        isAdPlaying = false
        ad = null
        videoPlayerWithAdPlayback.removePlayerCallback(playerCallback)
    }

    private fun sendStat(event: VastStatEvent) {
        presenter.sendStatRequest(event)
        presenter.sendVastStatActionToGoogleAnalytics(event.value)
    }

    /**
     * The ad of a VAST answer, or null when it holds none. A wrapper's impressions are kept with the
     * ad it leads to.
     */
    private fun loadAd(url: String, wrappers: Int, impressions: List<String>): Ad? {
        val request = Request.Builder().url(url).header("Accept-Language", language).build()
        // use closes the response. A non-2xx status throws, and a missing body becomes an empty
        // string.
        val xml = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw VastError(VAST_REQUEST_FAILED, "HTTP ${response.code} for $url")
            response.body?.string() ?: ""
        }
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        var hasAd = false
        var mediaFile: String? = null
        var wrapperUrl: String? = null
        val allImpressions = impressions.toMutableList()
        // Tags are matched by name at any depth. The first MediaFile wins, the last VASTAdTagURI
        // wins, and every Impression is appended.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Ad" -> hasAd = true
                "MediaFile" -> mediaFile = mediaFile ?: parser.nextText().trim()
                "VASTAdTagURI" -> wrapperUrl = parser.nextText().trim()
                "Impression" -> allImpressions.add(parser.nextText().trim())
            }
        }
        // A wrapper URI takes precedence over a media file in the same answer; only an answer
        // without a URI must carry a non-empty MediaFile.
        return when {
            !hasAd -> if (wrappers > 0) throw VastError(VAST_NO_ADS_AFTER_WRAPPER, "No ads after $wrappers wrapper(s)") else null
            wrapperUrl != null -> {
                if (wrappers == MAX_WRAPPERS) throw VastError(VAST_WRAPPER_LIMIT, "Wrapper limit reached")
                loadAd(wrapperUrl, wrappers + 1, allImpressions)
            }
            mediaFile.isNullOrEmpty() -> throw VastError(VAST_NO_MEDIA_FILE, "No media file")
            else -> Ad(mediaFile, allImpressions.filter { it.isNotEmpty() })
        }
    }

    private fun ping(url: String) {
        // toHttpUrlOrNull gives null for a malformed or non-http(s) URL; such an impression is
        // only logged.
        val httpUrl = url.toHttpUrlOrNull() ?: return log.log("impression failed: $url")
        // The call is enqueued asynchronously and the response status is not checked; the response
        // is only closed.
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = log.log("impression failed: $url")

            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
