/*
 * Runs a promo banner whose looping, muted video fades in over a static poster once a clip is
 * supplied. PromoView owns one player for its whole life: addMediaItemAndPlay loads a clip into it
 * and raises a flag, and Promo collects that flag together with the promo item flow to decide
 * between poster and video. Promo forwards the host lifecycle to the embedded player view, so
 * playback only starts after a resume event arrives. The owner must call release when the banner
 * is discarded, because nothing in the composable frees the player.
 */
package ru.galbevo.tablet.ui.feed.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.feed.PromoItem
import ru.galbevo.tablet.ui.theme.SJColors
import ru.galbevo.tablet.ui.theme.bebas400
import ru.galbevo.tablet.ui.theme.bebas700
import ru.galbevo.tablet.ui.theme.bebasNueue700
import ru.galbevo.tablet.ui.theme.stem400
import ru.galbevo.tablet.ui.theme.stem_show
import ru.galbevo.tablet.ui.views.compose.PosterImage
import ru.galbevo.tablet.ui.views.compose.PosterType
import ru.galbevo.tablet.ui.views.compose.SJButton
import timber.log.Timber

/**
 * Holds the player and the show-video flag outside composition, so they outlive recompositions and
 * any number of Promo calls.
 */
class PromoView(
    context: Context,
    val promoItem: StateFlow<PromoItem>
) {

    /**
     * The player is built, prepared with an empty playlist, muted and set to loop a single item at
     * construction. Nothing here calls play, so sound and motion depend on the resume branch in
     * Promo.
     */
    private val player: Player = ExoPlayer.Builder(context).build().apply {
        prepare()
        volume = 0f
        repeatMode = Player.REPEAT_MODE_ONE
    }
    /**
     * Starts false so the poster is drawn first. It only ever changes to true, in
     * addMediaItemAndPlay.
     */
    private val isNeedToShowPlayer: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun addMediaItemAndPlay(mediaItem: MediaItem?) {
        // Null input is ignored, and so is the clip already loaded. A repeated call with the same
        // item therefore neither restarts playback nor waits again.
        if (mediaItem == null || player.currentMediaItem == mediaItem) return
        // The two-second suspension keeps the poster on screen for that long before the video
        // takes over. Cancelling the caller's coroutine during the wait leaves the player and the
        // flag untouched.
        delay(2_000)
        player.addMediaItem(mediaItem)
        player.setMediaItem(mediaItem)
        // Set only after the item is in the player, so Promo never hides the poster before a clip
        // is loaded.
        isNeedToShowPlayer.value = true
    }

    @Composable
    fun Promo(
        onSerialClick: (Int) -> Unit,
        onWatchSerialClick: (Int) -> Unit
    ) {
        // Seeded from the player's actual volume, which is 0 after construction, so the toggle
        // starts in the muted state.
        var isMuted by remember { mutableStateOf(player.volume == 0f) }
        // Measured size of the banner box. It stays zero until the first layout pass, and the
        // poster check below relies on that.
        var size by remember { mutableStateOf(IntSize.Zero) }
        val item by promoItem.collectAsState()
        val showPlayer by isNeedToShowPlayer.collectAsState()

        // Remembers the latest lifecycle event as Compose state. update reads it, so each new
        // event re-runs update on the player view.
        var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
        val owner = LocalLifecycleOwner.current
        // Keyed on the owner, so the observer moves to a new owner if one is supplied. Adding an
        // observer replays the events up to the owner's current state, so an already resumed
        // screen still delivers ON_RESUME here.
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, event ->
                Timber.d("event = $event")
                lifecycle = event
            }
            owner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops a discarded composition from being written to
            // by later lifecycle events.
            onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }

        // The 16:9 ratio fixes height from width; for example, 1600 px wide gives 900 px tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f)
                .onSizeChanged { size = it }
        ) {
            item?.let {
                Timber.d("promo image size: $size")
                Box {
                    // The factory runs once per view instance and attaches the shared player.
                    // update runs again whenever lifecycle changes.
                    AndroidView(
                        factory = { context ->
                            PlayerView(context).apply {
                                // Attach player to the view
                                player = this@PromoView.player
                                // Hide controller
                                useController = false
                                controllerAutoShow = false
                                // Zoom fills the frame by cropping instead of letterboxing.
                                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            }
                        },
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(16 / 9f),
                        update = {
                            when (lifecycle) {
                                // Both the view and the player are paused. The view is resumed
                                // before play in the ON_RESUME branch, matching that order.
                                Lifecycle.Event.ON_PAUSE -> {
                                    it.onPause()
                                    it.player?.pause()
                                }
                                // This is the only place play is called. Playback therefore begins
                                // only after a resume event, and each resume restarts it.
                                Lifecycle.Event.ON_RESUME -> {
                                    it.onResume()
                                    it.player?.play()
                                }
                                // Handled the same way as pause, so a stopped screen never keeps
                                // decoding video.
                                Lifecycle.Event.ON_STOP -> {
                                    it.onPause()
                                    it.player?.pause()
                                }
                                else -> Unit
                            }
                        })
                    // The poster covers the player view until the flag is raised. It also waits
                    // for a non-zero measured size, so on the first frame, before layout, neither
                    // the poster nor a real video is visible.
                    if (!showPlayer && size.width > 0 && size.height > 0) {
                        PosterImage(
                            poster = it.poster,
                            posterType = PosterType.SERIAL,
                            modifier = Modifier
                        )
                    }
                    // Anchored to the bottom-left corner and drawn after the player and poster, so
                    // the text sits on top of them.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 30.dp, bottom = 50.dp)
                    ) {
                        // A title image replaces the plain text title whenever its URL is
                        // non-null.
                        if (it.titleImageUrl == null) {
                            Text(
                                text = it.title,
                                color = Color.White,
                                fontSize = 50.sp,
                                fontFamily = bebas700
                            )
                        } else {
                            // Coil loads the logo asynchronously with a crossfade. The width is
                            // capped at 300 dp, and Fit keeps its proportions inside that width.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(it.titleImageUrl)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = stringResource(R.string.loading),
                                modifier = Modifier.width(300.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = it.originalTitle,
                            modifier = Modifier.alpha(0.5f),
                            color = Color.White,
                            fontSize = 26.sp,
                            fontFamily = bebas400
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // Limited to two lines so a long description cannot push the buttons and
                        // ratings out of the banner.
                        Text(
                            text = it.description, style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = stem400,
                                textAlign = TextAlign.Left,
                                lineHeight = 21.sp
                            ),
                            maxLines = 2,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = it.genres, modifier = Modifier.alpha(0.5f), style = TextStyle(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontFamily = stem_show,
                                textAlign = TextAlign.Left,
                                lineHeight = 23.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(23.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Both buttons pass the same serialId; only the callback differs,
                            // watch here and details in the next button.
                            SJButton(
                                textId = R.string.feed_button_watch_serial,
                                iconIdRes = R.drawable.ic_play_mini,
                                modifier = Modifier,
                                onClick = {
                                    onWatchSerialClick(it.serialId)
                                }
                            )
                            SJButton(
                                textId = R.string.feed_button_about_serial,
                                modifier = Modifier,
                                backgroundColor = SJColors.white50,
                                onClick = {
                                    onSerialClick(it.serialId)
                                }
                            )
                            // The weighted spacer takes all the leftover width, pushing the
                            // ratings, quality label, age badge and mute toggle to the right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            Image(painter = painterResource(id = R.drawable.ic_knp_rating), contentDescription = "")
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = it.ratingKinopoisk,
                                color = Color.White,
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = bebasNueue700
                            )
                            Spacer(modifier = Modifier.width(29.dp))
                            Image(painter = painterResource(id = R.drawable.ic_imdb_rating), contentDescription = "")
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = it.ratingImdb,
                                color = Color.White,
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = bebasNueue700
                            )
                            Spacer(modifier = Modifier.width(29.dp))
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = stringResource(R.string.feed_video_quality),
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = bebasNueue700
                            )
                            Spacer(modifier = Modifier.width(29.dp))
                            Spacer(modifier = Modifier.width(6.dp))
                            // The border is applied before padding, so the outline encloses the
                            // padded area and leaves a gap between the stroke and the text.
                            Text(
                                text = it.ageRating,
                                modifier = Modifier
                                    .border(BorderStroke(2.dp, Color.White), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                color = Color.White,
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = bebasNueue700
                            )
                            Spacer(modifier = Modifier.width(29.dp))
                            // A 2 dp by 33 dp white bar that separates the info badges from the
                            // mute toggle.
                            Divider(
                                color = Color.White,
                                modifier = Modifier
                                    .height(33.dp)
                                    .width(2.dp)
                            )
                            Spacer(modifier = Modifier.width(29.dp))
                            // IconToggleButton reports the inverse of checked. Tapping while muted
                            // passes false, which sets the volume to 1, and the local state
                            // updates so the icon flips on the same recomposition.
                            IconToggleButton(
                                checked = isMuted,
                                onCheckedChange = { muted ->
                                    player.volume = if (muted) 0f else 1f
                                    isMuted = muted
                                },
                                modifier = Modifier.padding(end = 30.dp)
                            ) {
                                // The icon depends only on local state. Volume changes made to the
                                // player outside this toggle are therefore not reflected here.
                                if (isMuted) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_feed_sound_off),
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                } else {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_feed_sound_on),
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                }
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Must be the last call on this instance, because the player cannot be prepared or played
     * after release. Promo must not be composed again after it.
     */
    fun release() {
        // Release the player
        player.release()
    }

}
