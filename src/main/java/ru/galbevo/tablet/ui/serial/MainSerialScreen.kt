/*
 * Builds the serial page from the state flows of SerialViewModel; collecting each flow means a new
 * value recomposes the page. One scrolling column stacks a header, the watch and favourite
 * buttons, the seasons, the actors and the similar serials, and the person panel and close mark
 * are drawn over it. User actions go back to the view model through small handler objects built
 * around it. TrailerHeader keeps its own ExoPlayer and drag state: drags write the remembered
 * poster height in pixels and the info offset, and the box's height and the info's offset read
 * them.
 */
package ru.galbevo.tablet.ui.serial

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import kotlin.math.roundToInt
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.person.model.PersonModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.extensions.getGenresString
import ru.galbevo.tablet.ui.feed.PromoItem
import ru.galbevo.tablet.ui.theme.SJColors
import ru.galbevo.tablet.ui.theme.bebas700
import ru.galbevo.tablet.ui.theme.stem400
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.views.compose.PosterImage
import ru.galbevo.tablet.ui.views.compose.PosterType
import ru.galbevo.tablet.ui.views.compose.SJButton
import ru.galbevo.tablet.ui.views.compose.dpToPx
import ru.galbevo.tablet.ui.views.compose.pxToDp

/**
 * The serial page: the serial's trailer (its poster when it has none) under its facts, the
 * trailer's box resized by a drag, watch (or continue from the last watched episode) and
 * favourite, the seasons with their episodes, the actors with a person's panel, and similar
 * serials. The state comes from the fragment's SerialViewModel.
 */
@Composable
fun MainSerialScreen(
    onBackClick: () -> Unit,
    viewModel: SerialViewModel = hiltViewModel()
) {
    val serial by viewModel.serial.collectAsState()
    val person by viewModel.person.collectAsState()
    val currentSeason by viewModel.currentSeason.collectAsState()
    val similarSerials by viewModel.similarSerialList.collectAsState()
    val lastViewData by viewModel.lastViewData.collectAsState()
    val promoItem by viewModel.promoItem.collectAsState()
    // Shared with TrailerHeader, whose drag start scrolls this column through it.
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Until the serial arrives, only the black background, any person panel and the close mark
        // are shown.
        serial?.let { current ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 28.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Both conditions are needed. A promo item with an empty trailer URL, or a trailer
                // URL with no promo item, falls back to the plain poster header.
                val trailer = promoItem?.takeIf { current.trailer.video.url.isNotEmpty() }
                if (trailer == null) SerialHeader(current) else TrailerHeader(current, trailer, scrollState)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Continues from the last watched episode when there is one past the first.
                    val continues = lastViewData?.onStart() == false
                    // With no last view data the comparison gives null, not false, so the button
                    // reads watch_serial.
                    SJButton(
                        textId = if (continues) R.string.serial_continue_play else R.string.watch_serial,
                        iconIdRes = R.drawable.ic_play_mini,
                        modifier = Modifier,
                        onClick = WatchSerialAction(viewModel)
                    )
                    // The label follows current.favorite, so it flips once the view model
                    // publishes the changed serial.
                    SJButton(
                        textId = if (current.favorite) R.string.favorite_remove else R.string.favorite_add,
                        modifier = Modifier,
                        backgroundColor = SJColors.white50,
                        onClick = FavoriteSerialAction(viewModel)
                    )
                }
                // A null season number highlights no season and leaves the episode row empty.
                SeasonsBlock(current, currentSeason?.number, viewModel)
                ActorsBlock(current, PersonClickHandler(viewModel))
                if (similarSerials.isNotEmpty()) {
                    BlockTitle(stringResource(R.string.similar_series))
                    SerialRow(similarSerials, SerialSelectHandler(viewModel))
                }
            }
        }
        // Drawn after the column, so the panel covers the page; the close mark comes later still
        // and stays on top of it.
        person?.let { PersonPanel(it, ClearPersonAction(viewModel), SerialClickHandler(viewModel)) }
        Text(
            text = "✕",
            color = Color.White,
            fontSize = 28.sp,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(20.dp)
                .clickable(onClick = PopBackAction(onBackClick))
        )
    }
}

@Composable
private fun SerialHeader(serial: SerialModelUI) {
    // tPoster is preferred, and poster is used only when tPoster is null.
    PosterImage(
        poster = serial.tPoster ?: serial.poster,
        posterType = PosterType.SERIAL,
        modifier = Modifier.fillMaxWidth(),
        size = DpSize(640.dp, 360.dp)
    )
    SerialInfo(serial, Modifier)
}

/**
 * The trailer played in the poster's box with the serial's facts on it. A drag resizes the box
 * (the page first scrolls back to its top) and moves the facts down out of it; on release the box
 * settles at its start or its full height.
 */
@Composable
private fun TrailerHeader(serial: SerialModelUI, promo: PromoItem, scrollState: ScrollState) {
    val context = LocalContext.current
    // Remembered, so this header keeps one player across recompositions. It is prepared here but
    // not started, and AndroidView's onRelease releases it when the view leaves.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(promo.promoVideoItem.mediaItem)
            prepare()
        }
    }
    // Holds the latest lifecycle event and starts at ON_CREATE until the observer reports one.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner, so a different owner restarts the effect with a new observer; the
    // returned TrailerPosterDisposable is what runs when the effect leaves.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
        owner.lifecycle.addObserver(observer)
        TrailerPosterDisposable(owner, observer)
    }
    // Heights in pixels. If dpToPx scales by a density of 2, the box starts at 720px, may grow to
    // 1360px, and the drag handler gets half the start height, 360px.
    val startHeightPx = dpToPx(360.dp)
    val maxHeightPx = dpToPx(680.dp)
    // The box height reads this state, so each write lays out the trailer again at the new height.
    val posterHeightInPx = remember { mutableStateOf(startHeightPx) }
    val isLastDragVectorPositive = remember { mutableStateOf(false) }
    val startOnPosterInfoPosition = remember { mutableStateOf(0f) }
    val onPosterInfoPosition = remember { mutableStateOf(0f) }
    val scope = rememberCoroutineScope()
    // pointerInput(Unit) is not restarted on recomposition, so the drag handlers keep the instance
    // built in the first composition. Anything this handler needs must therefore live in
    // remembered state.
    val onChangeHeight = PosterDragHandler(startHeightPx, maxHeightPx, startOnPosterInfoPosition, onPosterInfoPosition)
    // clipToBounds hides the info block once its offset moves it past the box's bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxToDp(posterHeightInPx.value))
            .clipToBounds()
            .pointerInput(Unit) {
                // The drag start, the drag steps and the release each get their own handler, all
                // sharing posterHeightInPx and onChangeHeight.
                detectDragGestures(
                    onDragStart = DragStartHandler(ScrollToStartLauncher(scope, scrollState)),
                    onDragEnd = PosterBoxDragEndHandler(
                        NoOpAction, maxHeightPx, startHeightPx, scope, posterHeightInPx, onChangeHeight
                    ),
                    onDrag = PosterBoxDragChangeHandler(
                        startHeightPx / 2, onChangeHeight, isLastDragVectorPositive, posterHeightInPx
                    )
                )
            }
    ) {
        // The factory builds the view once around the player, update receives the lifecycle state
        // holder, and onRelease frees whatever player the view holds.
        AndroidView(
            factory = TrailerPosterPlayerViewFactory(player),
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.player?.release() },
            update = TrailerPosterLifecycleSync(lifecycleEvent)
        )
        // onSizeChanged reports the info block's measured size to its listener. The lambda offset
        // reads onPosterInfoPosition during placement, so moving the block needs no recomposition.
        SerialInfo(
            serial,
            Modifier
                .align(Alignment.BottomStart)
                .onSizeChanged(PosterInfoHeightListener(startOnPosterInfoPosition))
                .offset { IntOffset(0, onPosterInfoPosition.value.roundToInt()) }
        )
    }
}

/** The serial's title, genres, age rating, ratings and description. */
@Composable
private fun SerialInfo(serial: SerialModelUI, modifier: Modifier) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {
    Text(text = serial.title, color = Color.White, fontSize = 50.sp, fontFamily = bebas700)
    Text(text = serial.originalTitle, color = SJColors.white50, fontSize = 26.sp, fontFamily = bebas700)
    // Empty parts are dropped before joining, so genres without an age rating show alone, with no
    // stray dot.
    Text(
        text = listOf(serial.getGenresString(), serial.ageRating)
            .filter { it.isNotEmpty() }
            .joinToString(" · "),
        color = SJColors.white50,
        fontSize = 18.sp,
        fontFamily = stem400
    )
    // Both ratings are shown as the model holds them, with no formatting.
    Text(
        text = "IMDb ${serial.ratingImdb}   КП ${serial.ratingKinopoisk}",
        color = Color.White,
        fontSize = 18.sp,
        fontFamily = stem_bold
    )
    Text(text = serial.description, color = Color.White, fontSize = 16.sp, fontFamily = stem400)
}

@Composable
private fun SeasonsBlock(serial: SerialModelUI, selectedNumber: Int?, viewModel: SerialViewModel) {
    // A serial with no seasons gets neither the season row nor the episode row.
    if (serial.seasons.isEmpty()) return
    val onSeason = SeasonSelectHandler(viewModel)
    val onEpisode = EpisodeWatchHandler(viewModel)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
        // Keyed by season id, which must be unique, because LazyRow rejects duplicate keys.
        items(serial.seasons, key = { it.id }) { season ->
            Text(
                text = stringResource(R.string.season_number, season.number.toString()),
                color = if (season.number == selectedNumber) Color.White else SJColors.white50,
                fontSize = 22.sp,
                fontFamily = bebas700,
                modifier = Modifier.clickable { onSeason(season) }
            )
        }
    }
    // Takes the episodes of the first season whose number matches; when none matches, the row is
    // empty.
    val episodes = serial.seasons.firstOrNull { it.number == selectedNumber }?.episodes.orEmpty()
    LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
        items(episodes, key = { it.id }) { episode ->
            Column(
                modifier = Modifier
                    .width(260.dp)
                    .clickable { onEpisode(episode) }
            ) {
                // Asks for the picture at the box's size in pixels, truncated to whole pixels.
                Picture(
                    url = episode.poster.getEpisodeUrlForSize(dpToPx(260.dp).toInt(), dpToPx(134.dp).toInt()),
                    color = episode.poster.dominantColorHorizontal,
                    modifier = Modifier.size(260.dp, 134.dp)
                )
                Text(
                    text = "${episode.number}. ${episode.title}",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = stem400,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
private fun ActorsBlock(serial: SerialModelUI, onPerson: (PersonModelUI) -> Unit) {
    // Collects the persons of all relations in order. A person in two relations appears twice,
    // which this row allows because it sets no keys.
    val persons = serial.serialRelations.flatMap { relation -> relation.items.map { it.person } }
    if (persons.isEmpty()) return
    // The title is shown only when there is at least one person.
    BlockTitle(stringResource(R.string.about_actors))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(persons) { person ->
            Column(
                modifier = Modifier
                    .width(120.dp)
                    .clickable { onPerson(person) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Picture(
                    url = person.poster.getPersonUrlForSize(dpToPx(120.dp).toInt(), dpToPx(160.dp).toInt()),
                    color = person.poster.dominantColorHorizontal,
                    modifier = Modifier.size(120.dp, 160.dp)
                )
                Text(text = person.name, color = Color.White, fontSize = 14.sp, fontFamily = stem400, maxLines = 2)
            }
        }
    }
}

/**
 * The person's panel over the page: name, roles, facts and the person's serials; a tap outside the
 * content closes it.
 */
@Composable
private fun PersonPanel(person: PersonModelUI, onClose: () -> Unit, onSerial: (SerialModelUI) -> Unit) {
    // The dimmed box fills the screen, and a tap anywhere on it calls onClose.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .clickable(onClick = onClose)
    ) {
        Column(
            modifier = Modifier
                .pointerInput(Unit) { detectTapGestures { } }
                .verticalScroll(rememberScrollState())
                .padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = person.name, color = Color.White, fontSize = 40.sp, fontFamily = bebas700)
            Text(text = person.engName, color = SJColors.white50, fontSize = 22.sp, fontFamily = bebas700)
            // AmpluaName turns each role into text, and the roles are joined with the default
            // comma separator.
            Text(
                text = person.ampluaList.joinToString(transform = AmpluaName),
                color = SJColors.white50,
                fontSize = 16.sp,
                fontFamily = stem400
            )
            person.factList.forEach { fact ->
                Text(text = fact.text, color = Color.White, fontSize = 16.sp, fontFamily = stem400)
            }
            // The person's serials reuse the similar-serials row, with taps going to onSerial.
            if (person.serialList.isNotEmpty()) SerialRow(person.serialList, onSerial)
        }
    }
}

/** An episode's or a person's picture (PosterImage draws serials and articles only). */
@Composable
private fun Picture(url: String, color: String, modifier: Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = ColorPainter(Color(AndroidColor.parseColor(color.ifEmpty { "#000000" }))),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun BlockTitle(title: String) {
    // The 8dp spacer adds to the parent column's 16dp spacing above the title.
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = title, color = Color.White, fontSize = 20.sp, fontFamily = stem_bold)
}

@Composable
private fun SerialRow(serials: List<SerialModelUI>, onSerial: (SerialModelUI) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // Keyed by serial id, so a list with a repeated id is rejected, because LazyRow allows no
        // duplicate keys.
        items(serials, key = { it.id }) { serial ->
            Column(
                modifier = Modifier
                    .width(259.dp)
                    .clickable { onSerial(serial) }
            ) {
                PosterImage(
                    poster = serial.tPoster ?: serial.poster,
                    posterType = PosterType.SERIAL,
                    modifier = Modifier.size(259.dp, 134.dp),
                    size = DpSize(259.dp, 134.dp)
                )
                Text(text = serial.title, color = Color.White, fontSize = 16.sp, fontFamily = stem400, maxLines = 1)
            }
        }
    }
}
