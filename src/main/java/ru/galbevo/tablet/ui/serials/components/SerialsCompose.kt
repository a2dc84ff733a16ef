/*
 * Builds the serials tab in Jetpack Compose: a top menu with filter pickers, search and
 * random-pick actions, and below it either the search page or the serial list, plus a filter
 * overlay. The composables that call hiltViewModel each get SerialsViewModel for the current
 * ViewModelStoreOwner, so under one owner they share the same search text, results and filter
 * settings. Which filter overlay is open is local FilterState held in MainSerialsScreen. A menu
 * click sets it, and a pick or a dismiss resets it to Empty. Collected state flows down into the
 * composables, and user actions go back up as callbacks into the view model.
 */
package ru.galbevo.tablet.ui.serials.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.serial.model.CountryModelUI
import ru.galbevo.tablet.domain.serial.model.GenreModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.components.DialogButton
import ru.galbevo.tablet.ui.components.SmallPosterSerial
import ru.galbevo.tablet.ui.serials.SerialsViewModel
import ru.galbevo.tablet.ui.theme.bebas_bold
import ru.galbevo.tablet.ui.theme.distanceBetweenSerialPosters
import ru.galbevo.tablet.ui.theme.posterParallelogramAngle
import ru.galbevo.tablet.ui.theme.sizeDpSerialPosterLandscapeOrientation
import ru.galbevo.tablet.ui.theme.sizeDpSerialPosterPortraitOrientation
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.theme.stem_show
import ru.galbevo.tablet.ui.views.compose.calcCathetus

/**
 * Root of the tab: isSearchMode from the view model picks the body, and the local filterState
 * picks which overlay FilterScreen shows. FilterScreen is emitted after the padded Box, as its
 * sibling in the caller's layout, not inside it.
 */
@Composable
fun MainSerialsScreen() {
    val model = hiltViewModel<SerialsViewModel>()
    val isSearchMode by model.isSearchMode.collectAsState()
    // Kept with remember, not rememberSaveable, so the open overlay survives recomposition but is
    // reset to Empty when the composition is recreated, for example on a configuration change.
    var filterState: FilterState by remember { mutableStateOf(FilterState.Empty) }

    Box(
        modifier = Modifier
            .background(color = Color.Black)
            .padding(20.dp)
            .fillMaxSize()
    ) {
        // The menu only reports which filter was tapped. Storing it here is what makes
        // FilterScreen open the matching overlay.
        SerialsMenu(
            isSearchMode = isSearchMode,
            onClickFilter = { filterState = it },
            onClickSearch = model::onClickSearch,
            onClickRandomSerial = model::onClickRandomSerial
        )
        if (isSearchMode) {
            SearchScreen()
        } else {
            SerialsList()
        }
    }
    // Entering search mode does not clear filterState. An overlay left open before search mode was
    // entered shows again once search mode turns off.
    if (!isSearchMode) {
        FilterScreen(
            filterState = filterState,
            onSelectFilter = { filterState = FilterState.Empty },
        )
    }
}

/**
 * Search page with a title, a text field and three stacked lists: the matches, a "may like" list
 * and the "often searched" grid. All of its data comes from flows on SerialsViewModel.
 */
@Composable
fun SearchScreen() {
    val model = hiltViewModel<SerialsViewModel>()
    val searchString by model.searchString.collectAsState()
    val searchedSerialList by model.searchedSerialList.collectAsState()
    val footerSerialLists by model.footerSerialLists.collectAsState()
    // menuColumns is used here as the landscape flag. Until it emits, the initial true makes every
    // list use landscape sizing.
    val isLandscapeOrientation by model.menuColumns.collectAsState(true)
    // Recomputed on every composition from the query and the results. The not-found title appears
    // only for queries longer than two characters with no matches: "ab" keeps the default title,
    // while "abc" with an empty result switches it.
    var searchResult by remember { mutableStateOf("Может понравиться") }
    searchResult = if (searchString.isNotEmpty()
        && searchString.length > 2
        && searchedSerialList.isEmpty()) {
            "Сериал по запросу не найден, но вам может понравиться"
        } else {
            "Может понравиться"
        }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 55.dp, bottom = 50.dp)
    ) {
        Text(
            text = "ПОИСК",
            style = TextStyle(
                color = Color.White,
                fontSize = 30.sp,
                fontFamily = bebas_bold,
            )
        )
        Spacer(Modifier.height(15.dp))
        SearchTextField(
            value = searchString,
            onChangeValue = model::onSearchStringChange
        )
        Spacer(Modifier.height(15.dp))
        // weight(1f) gives this column the height left under the title and the field, so only the
        // lists scroll and the search field stays in place.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            // No title and no emptyListInfo are passed, so an empty result draws nothing here,
            // only the 42.dp spacer below.
            HorizontalSerialList(
                serialList = searchedSerialList,
                isLandscapeOrientation = isLandscapeOrientation,
                onClick = model::onSerialClick
            )
            Spacer(Modifier.height(42.dp))
            val maybeLikeList = footerSerialLists.maybeLikeList
            // The whole block is skipped when there are no suggestions, so its trailing spacer
            // disappears with it.
            if (maybeLikeList.isNotEmpty()) {
                HorizontalSerialList(
                    listTile = searchResult,
                    serialList = maybeLikeList,
                    isLandscapeOrientation = isLandscapeOrientation,
                    onClick = model::onSerialClick
                )
                Spacer(Modifier.height(39.dp))
            }

            // The grid inside has a fixed height. A lazy grid cannot be measured with the
            // unbounded height a verticalScroll parent gives it.
            OftenLookingFor(
                isLandscapeOrientation = isLandscapeOrientation,
                lookingSerialList = footerSerialLists.popularList,
                onClick = model::onSerialClick
            )
        }
    }
}

/**
 * Bare single-line input: the decorationBox draws only the inner field, so there is no
 * placeholder, border or label. Each edit goes straight to onChangeValue, and the shown text is
 * whatever value the caller passes back.
 */
@Composable
fun SearchTextField(value: String, onChangeValue: (String)->Unit) {
    BasicTextField(
        value = value,
        onValueChange = onChangeValue,
        modifier = Modifier
            .fillMaxWidth(),
        textStyle = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Left
        ),
        singleLine = true,
        cursorBrush = SolidColor(Color.White),
        decorationBox = { innerTextField -> innerTextField() },
    )
}

/**
 * Horizontally scrolling row of parallelogram posters with an optional title. The poster size
 * follows the orientation flag. The step between posters is the theme gap minus the cathetus from
 * calcCathetus for the poster angle and size.
 */
@Composable
fun HorizontalSerialList(
    listTile: String = "",
    emptyListInfo: String = "",
    serialList: List<SerialModelUI>,
    isLandscapeOrientation: Boolean,
    onClick: (SerialModelUI) -> Unit
) {
    val size =
        if (isLandscapeOrientation) sizeDpSerialPosterLandscapeOrientation
        else sizeDpSerialPosterPortraitOrientation

    val cathetus = calcCathetus(posterParallelogramAngle, size).dp
    val distance = distanceBetweenSerialPosters - cathetus

    // Sets the scroll extent of the Box: (poster width + step) × count. With a 200.dp poster, a
    // 10.dp step and 4 serials, for example, the Box is 840.dp wide.
    val width = (size.width + distance) * serialList.size
    Column{
        if (listTile.isNotEmpty()) {
            Text(
                text = listTile,
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = stem_bold
            )
            Spacer(Modifier.height(10.dp))
        }
        // Three outcomes: an empty list with emptyListInfo shows that message; an empty list
        // without it shows nothing below the optional title; a non-empty list shows the posters.
        if (serialList.isEmpty() && emptyListInfo.isNotEmpty()) {
            Text(
                text = emptyListInfo,
                modifier = Modifier.padding(bottom = 40.dp),
                color = Color(0x80FFFFFF),
                fontSize = 12.sp,
                fontFamily = stem_show,
            )
        } else if (serialList.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .width(width)
                    .height(size.height)
            ) {
                // Every poster goes into the same Box. SmallPosterSerial receives its index and
                // the list size and so decides its own placement. The image size is fixed at
                // 260×164 whatever the orientation.
                serialList.forEachIndexed { index, serialModelUI ->
                    SmallPosterSerial(
                        index = index,
                        countList = serialList.size,
                        serial = serialModelUI,
                        imageSize = Size(
                            width = 260f,
                            height = 164f,
                        ),
                        startOffset = 0.dp,
                        onClick = { onClick(serialModelUI) },
                    )
                }
            }
        }
    }
}

/**
 * Titled grid of popular serials: 4 columns in landscape, 3 otherwise.
 */
@Composable
fun OftenLookingFor(
    isLandscapeOrientation: Boolean = true,
    modifier: Modifier = Modifier,
    lookingSerialList: List<SerialModelUI>,
    onClick: (SerialModelUI) -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = "Часто ищут",
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = stem_bold
        )
        Spacer(Modifier.height(19.dp))
        // Also sets the item cap below. In landscape, 4 columns allow at most 8 items, so a
        // 12-item list shows its first 8. Shorter lists fill fewer cells.
        val countColumn = if (isLandscapeOrientation) 4 else 3
        LazyVerticalGrid(
            columns = GridCells.Fixed(countColumn),
            modifier = Modifier
                .fillMaxWidth()
                .height(1000.dp),
        ) {
            // two rows at most
            val list = lookingSerialList.take(countColumn * 2)
            // OftenItemContent is built from the capped list and the click handler, and the result
            // is invoked with the grid item scope and the index.
            items(list.size) { index ->
                OftenItemContent(list, onClick)(this, index)
            }
        }
    }
}

/**
 * Chooses one overlay from filterState; Empty draws nothing. Each pick writes the choice to the
 * view model and then calls onSelectFilter, which closes the overlay. A tap on the backdrop only
 * closes it.
 */
@Composable
fun FilterScreen(
    filterState: FilterState,
    onSelectFilter: () -> Unit,
) {
    val model = hiltViewModel<SerialsViewModel>()
    // Genres and countries start as empty lists until their flows emit, so an overlay opened early
    // shows no rows.
    val  genresList by model.genresList.collectAsState(emptyList())
    val  countriesList by model.countriesList.collectAsState(emptyList())
    val filterSettings by model.filterSettings.collectAsState()

    // One modifier shared by all three overlays: full size, translucent black, padded top and
    // bottom. Each overlay adds a clickable for dismissal on top of it.
    val modifier = Modifier
        .fillMaxSize()
        .background(color = Color(0xB3000000))
        .padding(top = 50.dp, bottom = 50.dp)

    if (filterState == FilterState.Genre) {
        GenreFilter(
            genreList = genresList,
            currentGenre = filterSettings.genres.firstOrNull() ?: GenreModelUI.allGenre,
            modifier = modifier,
            onClickGenre = { model.setGenresFilter(it); onSelectFilter() },
            onDismiss = onSelectFilter,
        )
    } else if (filterState == FilterState.Country) {
        CountryFilter(
            countries = countriesList,
            currentCountry = filterSettings.countries.firstOrNull() ?: CountryModelUI.allCountries,
            modifier = modifier,
            onClickCountry = { model.setCountriesFilter(it); onSelectFilter() },
            onDismiss = onSelectFilter
        )
    } else if (filterState == FilterState.SubTitres) {
        // hasSubtitles is three-valued: null means no subtitle filter, true means with subtitles,
        // false means without.
        SubtitresFilter(
            currentSubtitres = filterSettings.hasSubtitles,
            modifier = modifier,
            onClickTitres = { model.setSubtitlesFilter(it); onSelectFilter() },
            onDismiss = onSelectFilter
        )
    }
}

/**
 * Centred list of the three subtitle options over a backdrop. A tap outside the list reaches the
 * Box's clickable and dismisses the overlay.
 */
@Composable
fun SubtitresFilter(
    currentSubtitres: Boolean?,
    modifier: Modifier = Modifier,
    onClickTitres: (Boolean?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The order and labels must match the when mapping in SerialsMenu, so the menu title agrees
    // with the highlighted row.
    val subtitlesList = listOf<SubTitre>(
        SubTitre("Все", null),
        SubTitre("С субтитрами", true),
        SubTitre("Без субтитров", false)
    )
    Box(
        modifier = modifier
            .clickable(onClick = onDismiss)
    ) {
        LazyColumn(
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            // The row's click lambda builds a SubtitresFilterClick from onClickTitres and its
            // argument and invokes it straight away.
            items(subtitlesList.size) { index ->
                with(SubtitresItemContent(subtitlesList, currentSubtitres) { SubtitresFilterClick(onClickTitres, it)() }) {
                    invoke(index)
                }
            }
        }
    }
}

/**
 * Same layout as GenreFilter. Rows come from CountryItemContent, which gets the list, the current
 * country and the pick callback.
 */
@Composable
fun CountryFilter(
    countries: List<CountryModelUI>,
    currentCountry: CountryModelUI,
    modifier: Modifier = Modifier,
    onClickCountry: (CountryModelUI) -> Unit,
    onDismiss: () -> Unit,
) {
    Box(
        modifier = modifier
            .clickable(onClick = onDismiss)
    ) {
        LazyColumn(
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            items(countries.size) { index ->
                CountryItemContent(countries, currentCountry, onClickCountry, 0)(this, index)
            }
        }
    }
}

/**
 * Centred, lazily built list of genres. Rows come from GenreItemContent, and a tap on the backdrop
 * dismisses through onDismiss.
 */
@Composable
fun GenreFilter(
    genreList: List<GenreModelUI>,
    currentGenre: GenreModelUI,
    modifier: Modifier = Modifier,
    onClickGenre: (GenreModelUI) -> Unit,
    onDismiss: () -> Unit,
) {
    Box(
        modifier = modifier
            .clickable(onClick = onDismiss)
    ) {
        LazyColumn(
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            items(genreList.size) { index ->
                GenreItemContent(genreList, currentGenre, onClickGenre, 0)(this, index)
            }
        }
    }
}

/**
 * One option row with a fixed 300.dp width and 5.dp padding. Only the selected row gets the accent
 * background; the others are transparent.
 */
@Composable
fun ItemFilter(
    name: String,
    isSelect: Boolean,
    onClick: () -> Unit,
) {
    val modifier = Modifier
        .padding(5.dp)
        .width(300.dp)
    val color = if (isSelect) Color(0xFF30C1D2) else Color.Transparent
    DialogButton(
        modifier = modifier,
        title = name,
        backgroundColor = color,
        fontFamily = stem_show,
        onClick = onClick,
    )
}

/**
 * Top bar: logo and filter pickers on the left, and search plus random serial on the right,
 * aligned to the Box end. It reads filterSettings itself to label each picker with its current
 * choice.
 */
@Composable
fun SerialsMenu(
    isSearchMode: Boolean,
    modifier: Modifier = Modifier,
    isHasFilter: Boolean = true,
    onClickFilter: (FilterState) -> Unit,
    onClickSearch: () -> Unit,
    onClickRandomSerial: () -> Unit,
) {
    val model = hiltViewModel<SerialsViewModel>()
    val filterSettings by model.filterSettings.collectAsState()
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Row {
            val itemModifier = Modifier.align(Alignment.CenterVertically)
            Image(
                painter = painterResource(id = R.drawable.ic_sj_logo_top),
                contentDescription = "logo"
            )
            // The pickers are hidden in search mode or when isHasFilter is false. This matches
            // MainSerialsScreen, which skips the overlay in search mode.
            if (isSearchMode.not() && isHasFilter) {
                Spacer(modifier = Modifier.size(20.dp))
                FilterItem(
                    title = filterSettings.genres.firstOrNull()?.name ?: "",
                    modifier = itemModifier,
                    onClick = { onClickFilter(FilterState.Genre) },
                )
                Spacer(modifier = Modifier.size(20.dp))
                FilterItem(
                    title = filterSettings.countries.firstOrNull()?.name ?: "",
                    modifier = itemModifier,
                    onClick = { onClickFilter(FilterState.Country) },
                )
                Spacer(modifier = Modifier.size(20.dp))
                FilterItem(
                    title = when(filterSettings.hasSubtitles) {
                        null -> "Все"
                        true -> "С субтитрами"
                        else -> "Без субтитров"
                    },
                    modifier = itemModifier,
                    onClick = { onClickFilter(FilterState.SubTitres) },
                )
            }
        }

        // The right group overlays the left Row in the same Box, pinned to the end and centred
        // vertically.
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            val itemModifier = Modifier.align(Alignment.CenterVertically)
            SearchItem(
                isSearchMode = isSearchMode,
                modifier = itemModifier.clickable(onClick = onClickSearch)
            )
            Spacer(modifier = itemModifier.size(30.dp))
            RandomChoose(modifier = itemModifier.clickable(onClick = onClickRandomSerial))
        }
    }
}

/**
 * Search toggle label, tinted with the accent colour while search mode is on. The caller's
 * modifier is applied to the Row and to each child, clickable included.
 */
@Composable
fun SearchItem(
    isSearchMode: Boolean,
    modifier: Modifier = Modifier,
) {
    val color = if (isSearchMode) Color(0xFF30C1D2) else Color.White
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_top),
            contentDescription = "search",
            modifier = modifier,
            tint = color,
        )
        Spacer(modifier = modifier.size(6.dp))
        Text(
            text = "Поиск",
            modifier = modifier,
            style = TextStyle(
                color = color,
                fontSize = 12.sp,
                fontFamily = stem_show
            )
        )
    }
}

/**
 * Random-serial label. Like SearchItem, the caller's modifier, with its clickable, is applied to
 * the Row and to every child.
 */
@Composable
fun RandomChoose(modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.random_serial),
            contentDescription = "random serial",
            modifier = modifier
        )
        Spacer(modifier = modifier.size(6.dp))
        Text(
            text = "Случайный сериал",
            modifier = modifier,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = stem_show
            )
        )
    }
}

/**
 * Picker label with a down arrow. The click handler is added only to the Row, while the caller's
 * plain modifier is also reused on the spacer and the image.
 */
@Composable
fun FilterItem(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(modifier = modifier.clickable(onClick = onClick)) {
        Text(
            text = title,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = stem_show
            )
        )
        Spacer(modifier = modifier.size(6.dp))
        Image(
            painter = painterResource(id = R.drawable.arrow_down),
            contentDescription = "arrow down",
            modifier = modifier
        )
    }

}

/**
 * Preview of the search page in the same 20.dp padding the main screen uses. SearchScreen gets its
 * data through hiltViewModel.
 */
@Composable
@Preview
fun SerialsScreenPreview() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) {
            SearchScreen()
        }
}
