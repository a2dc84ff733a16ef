/*
 * Builds the tablet profile screen in Jetpack Compose. ProfileScreen collects the view model's UI
 * state, profile, favorite list and history list. From these it picks one of: the guest auth
 * navigation graph, a loading or error text, or MainProfileScreen. The profile dialog is composed
 * in every case. MainProfileScreen stacks a user block, two horizontally scrolling poster feeds
 * and a grid menu; each menu item carries a TypeProfileDialog that goes back to the view model on
 * click. AuthScreen draws the sign-in entry page, where a tap on either agreement span passes that
 * span's annotation string to a callback.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.model.user.UserModel
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.serial.model.TrailerModelUI
import ru.galbevo.tablet.domain.serial.model.VideoModelUI
import ru.galbevo.tablet.ui.components.SmallPosterSerial
import ru.galbevo.tablet.ui.profile.ProfileUiState
import ru.galbevo.tablet.ui.profile.ProfileViewModel
import ru.galbevo.tablet.ui.profile.TypeProfileDialog
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel
import ru.galbevo.tablet.ui.theme.bebas_bold
import ru.galbevo.tablet.ui.theme.distanceBetweenSerialPosters
import ru.galbevo.tablet.ui.theme.posterParallelogramAngle
import ru.galbevo.tablet.ui.theme.sizeDpSerialPosterLandscapeOrientation
import ru.galbevo.tablet.ui.theme.sizeDpSerialPosterPortraitOrientation
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.theme.stem_show
import ru.galbevo.tablet.ui.views.compose.SJButton
import ru.galbevo.tablet.ui.views.compose.calcCathetus

@Composable
fun ProfileError() {
    // fillMaxWidth comes before wrapContentWidth, so the text spans the full width while its own
    // content stays centred within that width.
    Text(
        text = stringResource(id = R.string.error),
        modifier = Modifier
            .fillMaxWidth().padding(horizontal = 16.dp).wrapContentWidth(Alignment.CenterHorizontally),
        color = Color.White,
        style = MaterialTheme.typography.h5
    )
}

/**
 * Same layout as ProfileError. ProfileScreen shows it while uiState is InProgress.
 */
@Composable
fun Loading() {
    Text(
        text = stringResource(id = R.string.loading),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentWidth(Alignment.CenterHorizontally),
        color = Color.White,
        style = MaterialTheme.typography.h5
    )
}

/**
 * Builds a new list of nine entries on every call. The list order is the grid order: items fill
 * left to right, then top to bottom. Each entry pairs a label and a drawable with the
 * TypeProfileDialog that its click reports.
 */
private fun getProfileMenu() = listOf(
    ProfileMenuItems(
        "Подключение устройств",
        R.drawable.ic_icon_profile_devices,
        TypeProfileDialog.DevicesDialog
    ),
    ProfileMenuItems(
        "Перенос на другое устройство",
        R.drawable.ic_icon_profile_transfer_key,
        TypeProfileDialog.TransferDialog
    ),
    ProfileMenuItems(
        "Автовоспроизведение трейлеров",
        R.drawable.ic_icon_profile_autoplay,
        TypeProfileDialog.AutoPlayingDialog
    ),
    ProfileMenuItems(
        "Редактировать профиль",
        R.drawable.ic_icon_profile_edit,
        TypeProfileDialog.ProfileEditDialog
    ),
    ProfileMenuItems(
        "Изменить пароль",
        R.drawable.ic_icon_profile_change_pwd,
        TypeProfileDialog.ChangePasswordDialog
    ),
    ProfileMenuItems(
        "Что то не работает?",
        R.drawable.ic_icon_profile_wrong,
        TypeProfileDialog.SomeWrongDialog
    ),
    ProfileMenuItems(
        "Контакты",
        R.drawable.ic_icon_profile_contact,
        TypeProfileDialog.ContactDialog
    ),
    ProfileMenuItems(
        "О приложении",
        R.drawable.ic_icon_profile_about,
        TypeProfileDialog.AboutDialog
    ),
    ProfileMenuItems(
        "Выйти из аккунта",
        R.drawable.ic_icon_profile_logout,
        TypeProfileDialog.LogoutDialog
    )
)

@Composable
fun ProfileMenu(countRow: Int, onMenuClick: (TypeProfileDialog) -> Unit) {
    // getProfileMenu runs again on each recomposition and returns a new list. Its entries never
    // change, so the grid content stays the same.
    val listItems = getProfileMenu()
    // countRow is the number of columns. With 3 columns the nine items form three full rows; with
    // 2 they form four full rows plus one row holding a single item.
    LazyVerticalGrid(columns = GridCells.Fixed(countRow)) {
        items(listItems.size) {
            // The click callback is passed through unchanged, so the caller of ProfileMenu
            // receives the clicked item's TypeProfileDialog.
            ItemProfileMenu(profileMenuItems = listItems[it], onMenuClick)
        }
    }
}

@Composable
fun ItemProfileMenu(profileMenuItems: ProfileMenuItems, onClick: (TypeProfileDialog) -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target, including the
    // 12dp and 20dp margins.
    Row(
        modifier = Modifier
            .background(Color.Transparent)
            .clickable { onClick.invoke(profileMenuItems.onClickEvent) }
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 12.dp, start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = profileMenuItems.painterIconResource),
            contentDescription = "menu profile picture",
            modifier = Modifier.size(48.dp)
        )
        // Inside a Row only the 17dp width acts as the gap. The 17dp height is below the 48dp
        // icon, so it does not change the row height.
        Spacer(Modifier.size(17.dp))
        Text(
            text = profileMenuItems.name,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 14.sp
        )
    }

}

@Composable
fun UserInfo(modifier: Modifier, userInfo: UserModel?) {

    // Picks the phone when it is non-empty, else the email, else an empty string. A null user
    // leaves both the name and the contact line empty.
    var phoneOrMail = ""
    val name = userInfo?.name ?: ""
    userInfo?.let {
        phoneOrMail =
            if (it.phone.isNotEmpty()) it.phone else if (it.email.isNotEmpty()) it.email else ""
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Both texts align to the end of the column, so the name and the contact line sit
            // flush against the avatar on their right.
            Text(
                text = name,
                modifier = Modifier.align(Alignment.End),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = bebas_bold
            )
            Text(
                text = phoneOrMail,
                modifier = Modifier.align(Alignment.End),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = stem_show
            )

        }
        // The 12dp start padding is taken inside the 55dp size, so the painted avatar gets 43dp of
        // width and the gap comes out of its own bounds.
        Image(
            painter = painterResource(id = R.drawable.ic_avatar),
            contentDescription = "Contact profile picture",
            modifier = Modifier
                .size(55.dp)
                .padding(start = 12.dp)
        )
    }

}

@Composable
fun MainProfileScreen(
    userInfo: UserModel?,
    isLandscapeOrientation: Boolean,
    favoriteList: List<SerialModelUI>,
    historyList: List<SerialModelUI>,
    onSerialClick: (SerialModelUI) -> Unit,
    onMenuClick: (TypeProfileDialog) -> Unit
) {
    // The Box lets the logo, the TopEnd-aligned user block and the content column overlap. The
    // column's 57dp top spacer keeps the feeds below the logo and user row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(30.dp)
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_sj_logo_top),
            contentDescription = "logo"
        )
        UserInfo(Modifier.align(Alignment.TopEnd), userInfo)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(57.dp))
            // Both feeds get the same orientation flag, so their poster sizes match. Each feed
            // shows its own explanatory text when its list is empty.
            HorizontalSerialFeed(
                listTile = "Вам понравилось",
                emptyListInfo = "Здесь отображаются понравившиеся вам сериалы. Вы получите к ним быстрый доступ, зайдя с любого устройства (приставки Apple TV или Android TV, телевизоры Smart TV, мобильные устройства).",
                favoriteList,
                isLandscapeOrientation,
                onClick = { onSerialClick.invoke(it) }
            )
            Spacer(Modifier.height(39.dp))
            HorizontalSerialFeed(
                listTile = "История просмотра",
                emptyListInfo = "Здесь отображаются просмотренные вами сериалы и сохраняется момент, на котором вы остановились в прошлый раз. Продолжайте просмотр сериала или эпизода с любого авторизованного устройства.",
                historyList,
                isLandscapeOrientation,
                onClick = { onSerialClick(it) }
            )
            Spacer(Modifier.height(18.dp))
            // Semi-transparent white line; its 20dp bottom padding separates the feeds from the
            // menu grid.
            Divider(modifier = Modifier.padding(bottom = 20.dp), color = Color(0x80FFFFFF), thickness = 1.dp)
            // The menu uses three columns in landscape and two in portrait.
            val colums = if(isLandscapeOrientation) 3 else 2
            ProfileMenu(countRow = colums) { onMenuClick.invoke(it) }
        }

    }
}

@Composable
fun HorizontalSerialFeed(
    listTile: String,
    emptyListInfo: String,
    serialList: List<SerialModelUI>,
    isLandscapeOrientation: Boolean,
    onClick: (SerialModelUI) -> Unit
) {
    // The orientation-based poster size is used both for the slant calculation and for the height
    // of the feed box.
    val sizePoster =
        if (isLandscapeOrientation) sizeDpSerialPosterLandscapeOrientation else sizeDpSerialPosterPortraitOrientation
    // The value returned for the parallelogram angle and poster size is read as dp. It is then
    // subtracted from distanceBetweenSerialPosters.
    val cathetus =
        calcCathetus(angle = posterParallelogramAngle, size = sizePoster)
    // Spacing shrinks by that value. For example, a 20dp nominal distance with an 8dp result
    // leaves 12dp per poster.
    val posterSpacing = distanceBetweenSerialPosters - cathetus.dp
    // Total content width is (poster width + spacing) times the item count. For example, 200dp
    // posters with 12dp spacing and 5 items give 1060dp.
    val width = (sizePoster.width + posterSpacing) * serialList.size


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty title skips both the title text and its 10dp spacer.
        if (listTile.isNotEmpty()) {
            Text(
                text = listTile,
                modifier = Modifier,
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = stem_bold
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        if (serialList.isNotEmpty()) {
            // width follows horizontalScroll, so it sizes the scrollable content, not the
            // viewport. That gives the scroll a range whenever the row is wider than the screen.
            Box(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .width(width)
                    .height(sizePoster.height)
            ) {
                // The posters are placed in one Box rather than a Row. Each receives its index and
                // the list size, so any horizontal placement has to come from SmallPosterSerial
                // itself.
                for (index in serialList.indices) {
                    val item = serialList[index]
                    SmallPosterSerial(
                        index = index,
                        countList = serialList.size,
                        serial = item,
                        imageSize = Size(width = 260f, height = 164f),
                        startOffset = 0.dp,
                        onClick = { onClick.invoke(item) }
                    )
                }
            }
        } else {
            // Shown in place of the posters when the list is empty. Its 40dp bottom padding stands
            // in for the missing poster height.
            Text(
                text = emptyListInfo,
                modifier = Modifier.padding(bottom = 40.dp),
                color = Color(0x80FFFFFF),
                fontSize = 12.sp,
                fontFamily = stem_show

            )
        }
    }

}

@Composable
fun ProfileScreen(viewModel: ProfileViewModel) {
    // uiState is collected without an initial value. The other flows start from null, empty lists
    // and true until they first emit.
    val uiState by viewModel.uiState.collectAsState()
    val profile by viewModel.profile.collectAsState(null)
    val favoriteList by viewModel.favoriteSerialList.collectAsState(emptyList())
    val historyList by viewModel.historySerialList.collectAsState(emptyList())
    // This flag drives both the poster size in the feeds and the menu column count.
    val isLandscapeOrientation by viewModel.menuColumns.collectAsState(true)
    // A guest profile replaces the whole screen with the auth graph. A null profile, before the
    // first emission, falls through to the uiState branch.
    if (profile != null && profile!!.isGuest) {
        NavigationAuthScreens()
    } else {
        // Any uiState other than Error, InProgress or Success renders nothing here.
        when (uiState) {
            ProfileUiState.Error -> ProfileError()
            ProfileUiState.InProgress -> Loading()
            is ProfileUiState.Success -> {
                MainProfileScreen(
                    userInfo = profile,
                    isLandscapeOrientation = isLandscapeOrientation,
                    favoriteList = favoriteList,
                    historyList = historyList,
                    onSerialClick = { viewModel.onClickSerial(it) },
                    onMenuClick = { viewModel.showDialog(it) }
                )
            }
            else -> {}
        }
    }

    // Composed after the branch, so the dialog layer is present whichever screen is shown,
    // including the auth graph.
    ProfileDialogShow(viewModel = viewModel)
}

@Composable
fun NavigationAuthScreens() {
    // NavHost starts at selectAuthType. Each route calls a host function with the shared view
    // models and then invokes the returned value with the back stack entry.
    val navController = rememberNavController()
    // A single authViewModel instance is passed to every auth route below. Values set on one step
    // are therefore still there on the next.
    val authViewModel = hiltViewModel<AuthViewModel>()
    val profileViewModel = hiltViewModel<ProfileViewModel>()
    NavHost(
        navController,
        "selectAuthType",
        modifier = Modifier.fillMaxSize()
    ) {
        composable("selectAuthType") { AuthScreenContent(navController, profileViewModel)(it) }
        composable("authByMail") { AuthByMailScreenHost(authViewModel, navController)(it) }
        composable("authPassword") { AuthPasswordScreenHost(authViewModel, navController)(it) }
        composable("forgotPassword") { ForgotPasswordScreenHost(authViewModel, navController)(it) }

        composable("codeFromSMS") { CodeFromSmsScreenHost(authViewModel, navController)(it) }
        composable("SayMyName") { MyNameScreenHost(authViewModel)(it) }

        composable("newPasswordIsSending") { NavigationAuthScreensRoute(navController)(it) }
    }


}

@Composable
fun AuthScreen(onClickPhone: () -> Unit, onClickTransferCode: () -> Unit, onClickUrl: (String) -> Unit) {
    // The background is cropped to fill the screen and drawn at 60% alpha. The Column that follows
    // is emitted after it, so it draws on top.
    Image(
        painter = painterResource(id = R.drawable.auth_bg),
        contentDescription = "auth background",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        alpha = 0.6f
    )
    // Builds the agreement sentence with two spans, tagged terms and policy. Each push and pop
    // pair limits an annotation to its coloured text, so plain words carry no annotation.
    val annotatedString = buildAnnotatedString {
        append("Регистрируясь, вы принимаете ")
        val content = "пользовательское \n соглашение"
        pushStringAnnotation(
            tag = "terms",
            annotation = "https://app.example/files/devterms.html"
        )
        withStyle(style = SpanStyle(color = Color(0xFF30C1D2))) {
            append(content)
        }
        pop()
        append(" и ")

        pushStringAnnotation(
            tag = "policy",
            annotation = "https://app.example/files/devprivacy.html"
        )
        withStyle(style = SpanStyle(color = Color(0xFF30C1D2))) {
            append("политику конфидециальности")
        }
        pop()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One centring modifier is reused for the spacers, logo, title, button and link box. On
        // the spacers only its height matters.
        val modifier = Modifier.align(Alignment.CenterHorizontally)
        Spacer(modifier = modifier.height(30.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_sj_logo_top),
            contentDescription = "logo",
            modifier = modifier
        )
        Spacer(modifier = modifier.height(71.dp))
        Text(
            text = "Авторизуйтесь для получения\n" +
                    " дополнительных возможностей!",
            modifier = modifier,
            color = Color(0x99FFFFFF),
            fontSize = 24.sp,
            fontFamily = stem_show,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = modifier.height(45.dp))
        // The button's label comes from a string resource, and its click forwards to onClickPhone.
        // Its width is fixed at 313dp.
        SJButton(
            R.string.telephone_or_email,
            null,
            modifier.width(313.dp),
            Color(0xFF30C1D2),
            {onClickPhone.invoke()})
        Spacer(modifier = modifier.height(13.dp))
        Box(
            modifier = modifier
                .fillMaxSize()
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // onClick receives the tapped character offset. Querying with start and end both set
            // to that offset returns only an annotation covering it. A tap on a span therefore
            // calls onClickUrl with that span's string, and a tap on plain text calls nothing. The
            // two spans do not overlap, so at most one call happens per tap.
            ClickableText(
                text = annotatedString,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                ), onClick = {
                    annotatedString.getStringAnnotations(
                        tag = "policy",
                        start = it,
                        end = it
                    ).firstOrNull()?.let { annotation ->
                        onClickUrl(annotation.item)
                    }
                    annotatedString.getStringAnnotations(
                        tag = "terms",
                        start = it,
                        end = it
                    ).firstOrNull()?.let { annotation ->
                        onClickUrl(annotation.item)
                    }
                }
            )

        }
    }
}
/**
 * Returns a list of nine references to one SerialModelUI object, so every entry is the same
 * instance. isFavorite is the only field taken from the argument.
 */
private fun getSerialList(isFavorite: Boolean): List<SerialModelUI> {
    val poster = PosterModelUI(
        "https://avatars.mds.yandex.net/get-kinopoisk-image/1777765/9a375537-c25f-4967-b503-da3ded7792d7/3840x",
        ""
    )
    // The same poster object goes into the trailer and into both poster fields of the serial.
    val trailer = TrailerModelUI(1, poster, VideoModelUI(1, "", ""))
    val text = SerialModelUI(
        1,
        "Test serial #1",
        "",
        "",
        poster,
        poster,
        0.0,
        0.0,
        "",
        "",
        trailer,
        listOf(),
        listOf(),
        isFavorite,
        0,
        listOf(),
        null,
        listOf(),
        listOf(),
        listOf(),
        listOf(),
        "",
        null,
        null
    )
    return listOf(
        text,
        text,
        text,
        text,
        text,
        text,
        text,
        text,
        text
    )
}

/**
 * The preview renders only the auth screen, with empty callbacks.
 */
@Composable
@Preview
fun ComposablePreviewProfile() {
    AuthScreen({}, {}, {})
}
