/*
 * Renders a news article detail screen in Compose. NewsDetailsScreen collects the article from a
 * Hilt view model and, once it is non-null, passes it to NewsDetails. NewsDetails stacks the
 * article body in a vertically scrolling column and overlays TopButtons, whose title appears only
 * after the content has scrolled past 300 pixels. Related serials are shown as large cards
 * (FullArticle) when there are fewer than three, and otherwise as a horizontal poster row. Each
 * card loads its title image asynchronously into remembered state, and every click hands a serial
 * id back up to the view model.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import org.joda.time.DateTime
import ru.galbevo.tablet.R
import ru.galbevo.tablet.data.ImageRepository
import ru.galbevo.tablet.data.ImageRepository.LoadImageBitmapState
import ru.galbevo.tablet.domain.serial.model.ApiDateModelUI
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.serial.model.AudioModelUI
import ru.galbevo.tablet.domain.serial.model.GenreModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.serial.model.TrailerModelUI
import ru.galbevo.tablet.domain.serial.model.VideoModelUI
import ru.galbevo.tablet.extensions.toDMYString
import ru.galbevo.tablet.ui.feed.ui.HorizontalSerialBlock
import ru.galbevo.tablet.ui.newsdetails.NewsDetailsViewModel
import ru.galbevo.tablet.ui.theme.SJColors
import ru.galbevo.tablet.ui.theme.bebas700
import ru.galbevo.tablet.ui.theme.bebas_bold
import ru.galbevo.tablet.ui.theme.stem400
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.PosterImage
import ru.galbevo.tablet.ui.views.compose.PosterType
import ru.galbevo.tablet.ui.views.compose.SJButton
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram
import ru.galbevo.tablet.ui.views.compose.dpToPx
import ru.galbevo.tablet.ui.views.compose.isLandscape

@Composable
fun NewsDetailsScreen(
	onBackClick: () -> Unit
) {
	val vm: NewsDetailsViewModel = hiltViewModel()
	// Recomposes whenever the view model emits a new article; the Box stays empty while the value
	// is null, so nothing but a blank screen is drawn until the first article arrives.
	val uiState by vm.articleEvent.collectAsState()
	// NewsDetails emits both its scrolling Column and TopButtons into this Box, so the buttons are
	// layered on top of the content rather than placed above it.
	Box(modifier = Modifier.fillMaxSize()) {
		uiState?.let { state ->
			NewsDetails(state, onBackClick, { serial -> vm.onSerialClick(serial) }, { serial -> vm.onWatchSerialClick(serial) })
		}
	}
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TopButtons(title: String, onBackClick: () -> Unit, onSharedClick: () -> Unit) {
	// The black-to-transparent gradient keeps the white icons and title readable when article
	// content scrolls underneath the row.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.background(Brush.verticalGradient(colors = listOf(Color.Black, Color.Transparent))),
		verticalAlignment = Alignment.CenterVertically
	) {
		Image(
			painter = painterResource(R.mipmap.icon_back),
			contentDescription = "Icon back",
			modifier = Modifier
				.size(60.dp)
				.padding(15.dp)
				.clickable(onClick = onBackClick)
		)
		// Weight 1 gives the title all the width left between the two 60dp icons, keeping the
		// icons pinned to the edges.
		Box(modifier = Modifier.weight(1.0f)) {
			// Cross-fades whenever the title string changes, which here happens when scrolling
			// crosses the threshold set in NewsDetails and the title switches between empty and
			// the article title.
			AnimatedContent(
				targetState = title,
				transitionSpec = { fadeIn() togetherWith fadeOut() },
				contentAlignment = Alignment.Center,
				label = ""
			) { text ->
				Text(text = text, color = Color.White)
			}
		}
		Image(
			painter = painterResource(R.mipmap.icon_share),
			contentDescription = "Icon shared",
			modifier = Modifier
				.size(60.dp)
				.padding(15.dp)
				.clickable(onClick = onSharedClick)
		)
	}
}

/**
 * Lays out one article with its related serials. Serial callbacks take an id, and the card
 * callbacks below adapt from the full serial model to that id.
 */
@Composable
fun NewsDetails(
	article: ArticleModelUI,
	onBackClick: () -> Unit,
	onSerialClick: (Int) -> Unit,
	onWatchSerialClick: (Int) -> Unit
) {
	// The same scroll state drives the Column's scrolling and the top bar's decision to show the
	// title, so it must be created here rather than inside either child.
	val scrollState = rememberScrollState()
	val isLandscape = isLandscape(LocalConfiguration.current)

	Column(
		modifier = Modifier
			.fillMaxHeight()
			.fillMaxWidth()
			.verticalScroll(scrollState),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Leaves space at the top so the title is not hidden beneath the overlaid back and share
		// buttons.
		Spacer(modifier = Modifier.size(50.dp))

		ArticleBody(article, isLandscape)

		// Zero, one or two serials get full cards; three or more switch to the compact row, so a
		// list of 3 shows no cards at all. With an empty list nothing follows the "Сериалы по
		// теме" heading that ArticleBody always draws.
		if (article.serials.size < 3){
			article.serials.forEach { serial ->
				FullArticle(serial, isLandscape, { serial -> onWatchSerialClick(serial.id) }, { serial -> onSerialClick(serial.id) })
			}
		}else {
			val posterSize = DpSize(width = 259.dp, height = 134.dp)
			// The row gets an empty title and only the info callback, so in this layout there is
			// no watch button.
			HorizontalSerialBlock("", posterSize, article.serials, Modifier.padding(horizontal = 20.dp), onSerialClick)
			Spacer(modifier = Modifier.size(30.dp))
		}
	}

	// The value compared is the scroll offset in pixels; for example, at an offset of 301 the bar
	// shows the article title, and at 300 or less it shows an empty string.
	TopButtons(if(scrollState.value > 300) article.title else "", onBackClick) { }
}

/**
 * Emits its texts and poster straight into the caller's Column, so their order here is their
 * vertical order on screen.
 */
@Composable
fun ArticleBody(article: ArticleModelUI, isLandscape: Boolean) {
	// Landscape gets much wider side margins (112dp instead of 40dp) so the title and body lines
	// stay shorter on the wide screen.
	val sidePadding = if (isLandscape) 112.dp else 40.dp
	// Заголовок
	Text(
		text = article.title,
		color = Color.White,
		fontSize = 50.sp,
		modifier = Modifier
			.padding(start = sidePadding, end = sidePadding)
			.fillMaxWidth(),
		fontFamily = bebas700,
		textAlign = TextAlign.Center
	)
	// Дата
	Text(
		text = article.occuredAt.toDMYString(),
		color = Color.White,
		fontSize = 19.sp,
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 14.dp)
			.alpha(0.6f),
		fontFamily = stem400,
		textAlign = TextAlign.Center
	)
	// Постер
	PosterImage(
		poster = article.poster,
		posterType = PosterType.ARTICLE,
		modifier = Modifier
			.padding(top = 20.dp)
			.fillMaxWidth()
			.height(577.dp),
		size = DpSize(1600.dp, 800.dp)
	)
	// Тело статьи
	Text(
		text = article.text,
		color = Color.White,
		fontSize = 19.sp,
		modifier = Modifier
			.padding(start = sidePadding, end = sidePadding, top = 33.dp),
		fontFamily = stem400
	)
	// Сериалы
	Text(
		text = "Сериалы по теме. Или вставить \"${article.title}\"",
		color = Color.White,
		fontSize = 20.sp,
		modifier = Modifier
			.padding(start = sidePadding, end = sidePadding, top = 33.dp, bottom = 16.dp),
		fontFamily = stem_bold
	)
}

/**
 * Shows a horizontally scrolling row of serial posters, each reporting its serial id on click.
 */
@Composable
fun FeedSerial(serialList: List<SerialModelUI>,
			   onSerialClick: (Int) -> Unit,
) {
	LazyRow(
		modifier = Modifier
			.height(154.dp)
			.padding(horizontal = 0.dp, vertical = 0.dp),
		horizontalArrangement = Arrangement.spacedBy((-1).dp)
	) {
		// Uses index checks so that only the first item gets 20dp of leading padding and only the
		// last gets 20dp of trailing padding; the row is inset at its ends while posters touch in
		// between.
		serialList.forEachIndexed { index, serial ->
			item {
				PosterImage(
					poster = serial.tPoster ?: serial.poster,
					posterType = PosterType.SERIAL,
					modifier = Modifier
						.fillMaxHeight()
						.padding(
							start = if (index == 0) 20.dp else 0.dp,
							end = if (index == serialList.lastIndex) 20.dp else 0.dp
						)
						.clickable { onSerialClick(serial.id) },
					size = DpSize(259.dp, 134.dp)
				)
			}
		}
	}
}

/**
 * Builds one large serial card: a faded full-width backdrop, a clipped poster on the left, and on
 * the right a title image, description, genre and action buttons.
 */
@Composable
private fun FullArticle(
	serial: SerialModelUI,
	isLandscapeOrientation: Boolean,
	onClickWatchSerial: (SerialModelUI) -> Unit,
	onClickSerialInfo: (SerialModelUI) -> Unit
) {
	val context = LocalContext.current
	// Starts as Empty, so the title area stays blank until the load in the effect below completes.
	val state = remember {
		mutableStateOf<LoadImageBitmapState>(LoadImageBitmapState.Empty)
	}
	// The title image box is 300×156dp in landscape and 200×108dp in portrait; the same size is
	// converted to pixels so the loaded bitmap is requested at the size it will fill.
	val size = if (isLandscapeOrientation) DpSize(300.dp, 156.dp) else DpSize(200.dp, 108.dp)
	val postClipSize = IntSize(dpToPx(size.width).toInt(), dpToPx(size.height).toInt())

	// Keyed on the URL, so the bitmap reloads only when a different title image URL arrives, not
	// on every recomposition; a new repository is created for each load.
	LaunchedEffect(serial.titleImageUrl) {
		val repo = ImageRepository(context)
		state.value = repo.loadImageBitmap(serial.titleImageUrl ?: "", postClipSize)
	}
	BoxWithConstraints(
		modifier = Modifier
			.height(381.dp)
			.padding(top = 11.dp)
			.fillMaxWidth()
	) {
		// Drawn first, so it sits behind the Row as a backdrop at 20% opacity.
		PosterImage(
			poster    = serial.poster,
			posterType = PosterType.SERIAL,
			modifier  = Modifier
				.fillMaxSize()
				.alpha(0.2f),
			size = DpSize(1000.dp, 600.dp)
		)
		// Captures the card's full width from the constraints scope; ButtonBlock uses it to choose
		// its caption.
		val maxWidth = maxWidth
		Row(
			modifier = Modifier.fillMaxSize(),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Takes half the card's width, with the parallelogram clip slanting only the right
			// edge.
			PosterImage(
				poster = serial.poster,
				posterType = PosterType.SERIAL,
				modifier = Modifier
					.height(285.dp)
					.weight(1.0f)
					.clip(SquashedParallelogram(cropParams = CropParameters(cropLeft = false, cropRight = true))),
				size = DpSize(1000.dp, 600.dp)
			)
			Column(
				modifier = Modifier
					.fillMaxHeight()
					.weight(1.0f)
					.padding(horizontal = 16.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Box(
					modifier = Modifier.size(size.width, size.height)
				) {
					// A failed load falls back to the serial title as large text and a successful
					// one shows the bitmap. Any other state leaves the fixed-size box empty, so
					// the text below keeps its position while loading.
					when (val currentState = state.value) {
						is LoadImageBitmapState.Error -> {
							Text(
								serial.title,
								color = Color.White,
								fontSize = 40.sp,
								modifier = Modifier.align(Alignment.BottomStart),
								fontFamily = bebas_bold
							)
						}

						is LoadImageBitmapState.Success -> {
							Image(bitmap = currentState.bitmap, contentDescription = "serial title", contentScale = ContentScale.Crop)
							Spacer(Modifier.size(10.dp))
						}

						else -> {}
					}
				}
				// Limited to two lines so long descriptions do not push the buttons out of the
				// 381dp card.
				Text(
					serial.description,
					color = Color.White,
					fontSize = 16.sp,
					modifier = Modifier,
					fontFamily = stem400,
					maxLines = 2
				)
				Spacer(Modifier.size(10.dp))
				// Shows only the first genre, or an empty string when the serial has none.
				Text(
					serial.genres.firstOrNull()?.name ?: "",
					color = Color.White,
					fontSize = 16.sp,
					modifier = Modifier.alpha(0.4f),
					fontFamily = stem400
				)
				Spacer(Modifier.size(16.dp))
				ButtonBlock(
					widthParent = maxWidth,
					onClickWatchSerial = { onClickWatchSerial(serial) },
					onClickSerialInfo = { onClickSerialInfo(serial) },
				)
			}
		}
	}
}

/**
 * Shows the watch and info buttons side by side, shortening the watch caption when the available
 * width is small.
 */
@Composable
fun ButtonBlock(
	widthParent: Dp,
	onClickWatchSerial: () -> Unit,
	onClickSerialInfo: () -> Unit

) {
	// Cards narrower than 700dp get the short caption; for example, a 650dp-wide card uses
	// feed_button_watch_serial_short.
	val caption = if (widthParent < 700.dp)
		R.string.feed_button_watch_serial_short
	else
		R.string.feed_button_watch_serial

	Row(verticalAlignment = Alignment.Top) {
		SJButton(
			textId = caption,
			iconIdRes = R.drawable.ic_play_mini,
			modifier = Modifier,
			onClick = onClickWatchSerial
		)

		SJButton(
			textId = R.string.feed_button_about_serial,
			modifier = Modifier,
			backgroundColor = SJColors.white50,
			onClick = onClickSerialInfo
		)
	}
}


/**
 * At 240 dpi the 1280×800 px preview is about 853×533dp, which is landscape.
 */
@Preview(device = "spec:width=1280px,height=800px,dpi=240")
@Composable
fun NewsDetailsPreview() {
	// Uses an empty serial list, so this preview shows only the article body and the serial
	// heading.
	NewsDetails(
		ArticleModelUI(
			id = 0,
			title = "Тест",
			text = "Текст",
			poster = PosterModelUI(url = "https://pic.media.example/pics/011da0c9-a082-48a5-9ce8-12002523d2be/", dominantColorHorizontal = ""),
			occuredAt = DateTime.now(),
			serials = listOf()
		),
		onBackClick = {  },
		onSerialClick = {},
		onWatchSerialClick = {}
	)
}

@Preview(device = "spec:width=1280px,height=800px,dpi=240")
@Composable
fun NewsArticlePreview() {
	val article = ArticleModelUI(
		id = 0,
		title = "Тест",
		text = "Текст",
		poster = PosterModelUI(url = "https://pic.media.example/pics/011da0c9-a082-48a5-9ce8-12002523d2be/", dominantColorHorizontal = ""),
		occuredAt = DateTime.now(),
		serials = listOf()
	)
	// Stacks a portrait-sized card above a landscape-sized card to compare both layouts in one
	// preview.
	Column() {
		FullArticle(plugSerialModelUI(), false, {}, {})
		FullArticle(plugSerialModelUI(), true, {}, {})
	}
}

/**
 * Builds a fully populated serial sample for the previews, with three genres, one audio track and
 * a title image URL, so that every field the card reads has a value.
 */
fun plugSerialModelUI(): SerialModelUI = SerialModelUI(
	id = 3391,
	title = "Реллик",
	originalTitle = "Rellik",
	description = "Реллик — это «киллер» наоборот. История-перевертыш, рассказанная не с начала, а с конца. И самый необычный детективный сериал, который вы видели.",
	tPoster = PosterModelUI(
		url = "https://pic.media.example/pics/14cf153f-79f4-49ea-9410-3838a38193c5",
		dominantColorHorizontal = "#6c868a"
	),
	poster = PosterModelUI(
		url = "https://pic.media.example/pics/95c9b275-4ea0-414c-ac16-e7090b52b972",
		dominantColorHorizontal = "#5f9ac4"
	),
	ratingKinopoisk = 6.3,
	ratingImdb = 6.7,
	ageRating = "16+",
	titleImageGuid = "1ad8e6cd-dc79-4d68-be3d-c5cd24c89a89",
	trailer = TrailerModelUI(
		id = 235,
		poster = PosterModelUI(
			url = "https://pic.media.example/pics/13efd3d9-3595-410c-989f-a4267bfe5395",
			dominantColorHorizontal = "#302F36"
		),
		video = VideoModelUI(
			id = 4352,
			irdetoContentId = "3681_Rellik_TR",
			url = "http://stream.media.example/rc-01/noenc/hd_audio/af2ce92a-ae50-4ae7-a2f8-00f16fa48bb9.ism/.mpd"
		)
	),
	genres = listOf(
		GenreModelUI(id = 5, name = "триллер"),
		GenreModelUI(id = 2, name = "детектив"),
		GenreModelUI(id = 14, name = "криминал")
	),
	awards = emptyList(),
	favorite = false,
	seasonsCount = 1,
	seasons = emptyList(),
	premiereDateWorld = null,
	audio = listOf(AudioModelUI(language= "Английский", languageIso_639_1 = "EN", languageIso_639_2 = "ENG")),
	countries = emptyList(),
	serialRelations = emptyList(),
	studios = emptyList(),
	slogan = "",
	premiereDateSj = ApiDateModelUI(24, 9, 2018),
	titleImageUrl = "https://pic.media.example/images/serialstitles/1ad8e6cd-dc79-4d68-be3d-c5cd24c89a89-w8x.png"
)
