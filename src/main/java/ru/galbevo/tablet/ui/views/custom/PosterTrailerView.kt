/*
 * Shows a serial's poster and, after a delay, a muted looping trailer over it in one FrameLayout.
 * setSerial loads the poster through Glide and fades it in once ready. It also posts runTrailer on
 * a main-thread Handler 2000 ms later when the "autoPlayTrailers" setting, true by default,
 * allows. runTrailer creates the ExoPlayer on first use, and when playback reaches STATE_READY the
 * listener starts playing, fades the poster out over 300 ms and then fades the player in over 1000
 * ms. The owner must call onDestroy to drop pending starts and release the player.
 */
package ru.galbevo.tablet.ui.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import ru.galbevo.tablet.databinding.PosterTrailerLayoutBinding
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.serial.model.TrailerModelUI

class PosterTrailerView @JvmOverloads constructor(
    context : Context,
    attr : AttributeSet? = null,
    defStyleAttrs : Int = 0
                                                 ) : FrameLayout(context, attr, defStyleAttrs)
{
    private var poster : PosterModelUI? = null
    private var trailer : TrailerModelUI? = null

    /**
     * Inflated without attaching, so that init adds the root exactly once.
     */
    private val binding : PosterTrailerLayoutBinding =
        PosterTrailerLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    internal var player : ExoPlayer? = null
    private val prefs = context.getSharedPreferences(
            "settings",
            Context.MODE_PRIVATE
                                                    )
    /**
     * Read once at construction, so changing the setting later does not affect an existing view.
     */
    private val showedTrailers = prefs.getBoolean("autoPlayTrailers", true)
    /**
     * Shared by every player this view builds; its 360×240 size cap is set right after the player
     * is created.
     */
    private val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    private var pauseBeforePlay = 2000L

    /**
     * Only loadTrailer posts to this handler, so removeCallbacksAndMessages(null) cancels just the
     * pending trailer start.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    init {
        addView(binding.root)
    }

    /**
     * Cancels any pending start first, so a delayed runTrailer cannot build a new player after
     * release.
     */
    fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)

        if (player != null) {
            releasePlayer()
        }
    }


    fun setSerial(serial : SerialModelUI?) {
        if (serial == null) {
            // Hides the views and cancels a pending trailer start. The previous poster and trailer
            // fields stay set.
            mHandler.removeCallbacksAndMessages(null)
            binding.imageView.alpha = 0f
            binding.playerView.alpha = 0f
        } else {
            // Poster and trailer load independently. Each call posts another delayed start without
            // cancelling earlier ones, so two calls within 2 s both run, and the second call's
            // media item replaces the first.
            poster = serial.poster
            loadPoster()
            trailer = serial.trailer
            loadTrailer()
        }
    }

    /**
     * Stops and releases the player, detaches it from the view and hides the view. Alpha values
     * are left as they are, and the next runTrailer builds a new player.
     */
    private fun releasePlayer() {
        mHandler.removeCallbacksAndMessages(null)
        player?.playWhenReady = false
        player?.release()
        player?.removeListener(playerListener)
        binding.playerView.player = null
        player = null
        binding.playerView.visibility = GONE
    }

    /**
     * Makes the view visible on every call but builds and configures a player only when none
     * exists; volume 0 mutes it and REPEAT_MODE_ALL loops the trailer.
     */
    private fun initializePlayer() {
        binding.playerView.visibility = VISIBLE
        binding.playerView.useController = false

        if (player == null) {
            player = ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build()

            trackSelector.parameters = DefaultTrackSelector.ParametersBuilder(context)
                .setMaxVideoSize(360, 240)
                .build()


            player?.volume = 0f
            player?.repeatMode = Player.REPEAT_MODE_ALL
            player?.addListener(playerListener)
            binding.playerView.player = player

        }
    }

    private fun loadPoster() {
        // Requests a 1200×700 image, center-cropped. Both listener callbacks return false, so
        // Glide still sets the image into imageView itself; on failure the poster stays at its
        // current alpha.
        val poster = poster ?: return
        Glide.with(context)
            .load(
                    poster.getSerialUrlForSize(
                            width = 1200,
                            height = 700
                                              )
                 )
            .apply(
                    RequestOptions.bitmapTransform(
                            MultiTransformation(CenterCrop())
                                                  )
                  )
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    fadeInPoster()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(binding.imageView)

    }


    private fun fadeInPoster() {
        binding.imageView.animate()
            .alpha(1f).setDuration(300).start()
    }

    /**
     * The player fades in only after the poster's fade-out ends, through withEndAction.
     */
    internal fun fadeOutPoster() {
        binding.imageView.animate()
            .alpha(0f).setDuration(300)
            .withEndAction { fadeInPlayer() }
            .start()
    }

    private fun fadeInPlayer() {
        binding.playerView.animate()
            .alpha(1f).setDuration(1000)
            .start()
    }


    private fun loadTrailer() {
        // Also returns when the trailer or its video is null, and then nothing is posted.
        if (!showedTrailers) {
            return
        }
        val video = trailer?.video ?: return
        mHandler.postDelayed({ runTrailer(video.url) }, pauseBeforePlay)
    }

    private fun runTrailer(url : String?) {
        initializePlayer()
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url?.replace("http://", "https://")))
            .build()

        player?.setMediaItem(mediaItem)
        player?.addListener(playerListener)
        player?.prepare()
    }

    private val playerListener = object : Player.Listener {
        // Playback errors appear only as a long Toast carrying the exception message.
        override fun onPlayerError(error: PlaybackException) {
            Toast.makeText(context, "player error: ${error.message}", Toast.LENGTH_LONG).show()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == ExoPlayer.STATE_READY) {
                player?.playWhenReady = true
                fadeOutPoster()
            }
        }
    }

}
