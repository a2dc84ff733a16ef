/*
 * The view model's poster serial, player state and volume flows drive the screen, and the
 * lifecycle observer and buttons send events back to it. posterImageIsLoad is sent once per promo
 * id. While the state is Invisible the poster stays; any other state shows a PlayerView on the
 * view model's player. The text and buttons are overlaid in both cases.
 */
package ru.galbevo.tablet.ui.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.feed.FeedViewModel
import ru.galbevo.tablet.ui.feed.PlayerState
import ru.galbevo.tablet.ui.feed.mapToPromoItem
import ru.galbevo.tablet.ui.theme.SJColors
import ru.galbevo.tablet.ui.theme.bebas700
import ru.galbevo.tablet.ui.theme.stem400
import ru.galbevo.tablet.ui.views.compose.PosterImage
import ru.galbevo.tablet.ui.views.compose.PosterType
import ru.galbevo.tablet.ui.views.compose.SJButton

/**
 * The feed's header: the promo serial's poster, replaced by its muted or sounding trailer once the
 * view model lets it play, with the serial's title and the watch, about, random and sound buttons.
 * maxPlayerSize is the screen size in dp.
 */
@Composable
fun PlayerPosterView(maxPlayerSize: IntSize, viewModel: FeedViewModel, isLand: Boolean) {
    val posterSerial by viewModel.getPosterSerial().collectAsState()
    val playerState by viewModel.getPlayerState().collectAsState()
    val volume by viewModel.getPlayerVolume().collectAsState()
    // The flows are collected before this return, so the screen stays empty only until a poster
    // serial is emitted and then recomposes with it.
    val promo = posterSerial?.mapToPromoItem() ?: return

    // The lifecycle drives play and pause through the view model's player state.
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new lifecycle owner has the observer removed from the old lifecycle
    // and added to the new one, and leaving composition removes it.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.onChangeLifecycle(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    // The poster is shown first; the trailer is prepared once it is on screen.
    LaunchedEffect(promo.id) { viewModel.posterImageIsLoad() }

    Box(modifier = Modifier.fillMaxSize()) {
        if (playerState is PlayerState.Invisible) {
            PosterImage(
                poster = promo.tPoster ?: promo.poster,
                posterType = PosterType.SERIAL,
                modifier = Modifier.fillMaxSize(),
                size = DpSize(maxPlayerSize.width.dp, maxPlayerSize.height.dp)
            )
        } else {
            // There is no update block, so the player set in factory is not reassigned on later
            // recompositions.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        player = viewModel.player
                        useController = false
                        // ZOOM fills the whole box and crops the video instead of letterboxing it.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        // Drawn after the poster or player, so it sits on top of them. The bottom padding is 40dp
        // in landscape and 20dp otherwise.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 28.dp, bottom = if (isLand) 40.dp else 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(text = promo.title, color = Color.White, fontSize = 50.sp, fontFamily = bebas700)
            Text(text = promo.genres, color = SJColors.white50, fontSize = 18.sp, fontFamily = stem400)
            // Cut after two lines and set to half the screen width, e.g. 640dp on a screen 1280dp
            // wide.
            Text(
                text = promo.description,
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = stem400,
                maxLines = 2,
                modifier = Modifier.width((maxPlayerSize.width / 2).dp)
            )
            // With the column's 10dp spacing on both sides, this leaves 10 + 8 + 10 = 28dp between
            // the description and the buttons.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                SJButton(
                    textId = R.string.feed_button_watch_serial,
                    iconIdRes = R.drawable.ic_play_mini,
                    modifier = Modifier,
                    onClick = viewModel::onClickWatchSerial
                )
                SJButton(
                    textId = R.string.feed_button_about_serial,
                    modifier = Modifier,
                    backgroundColor = SJColors.white50,
                    onClick = viewModel::onClickPromoSerial
                )
                SJButton(
                    textId = R.string.feed_button_random_serial,
                    modifier = Modifier,
                    backgroundColor = SJColors.white50,
                    onClick = viewModel::onClickRandomSerial
                )
                // The icon follows the collected volume: exactly 0f shows sound off, any other
                // value sound on. A click calls onMuteRevert, and the icon changes only when the
                // view model emits a new volume.
                IconButton(onClick = viewModel::onMuteRevert) {
                    Icon(
                        painter = painterResource(
                            id = if (volume == 0f) R.drawable.ic_feed_sound_off else R.drawable.ic_feed_sound_on
                        ),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
}
