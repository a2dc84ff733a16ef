/*
 * Shows at most one profile dialog at a time, picked from the dialog state that ProfileViewModel
 * publishes, and sends each dialog's user actions back to matching view model methods. Every
 * dialog's dismiss calls closeDialog, so closing is always handled by the view model. A preview
 * composable draws AboutDialog over a full-screen test image.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.profile.ProfileDialogUiShow
import ru.galbevo.tablet.ui.profile.ProfileViewModel
import ru.galbevo.tablet.ui.profile.components.AboutDialog
import ru.galbevo.tablet.ui.profile.components.AutoTrailerDialog
import ru.galbevo.tablet.ui.profile.components.ChangePasswordDialog
import ru.galbevo.tablet.ui.profile.components.ContactDialog
import ru.galbevo.tablet.ui.profile.components.DevicesDialog
import ru.galbevo.tablet.ui.profile.components.LogOutDialog
import ru.galbevo.tablet.ui.profile.components.ProfileEditDialog
import ru.galbevo.tablet.ui.profile.components.SomeWrongDialog
import ru.galbevo.tablet.ui.profile.components.TransferDialog

/**
 * Rebuilds whenever the view model's dialog state changes. It holds no state of its own, so which
 * dialog is open lives only in the view model.
 */
@Composable
fun ProfileDialogShow(viewModel: ProfileViewModel) {
    // collectAsState subscribes to uiDialogState. Each new value triggers recomposition, so a
    // state change swaps the shown dialog or removes it.
    val state = viewModel.uiDialogState.collectAsState()
    // Padding comes before width, so the 20dp on each side sits outside the 400dp content. Each
    // dialog therefore takes 440dp across in total, with 400dp for its content.
    val modifier = Modifier.padding(start = 20.dp, end = 20.dp).width(400.dp)
    // Binding the state to show smart-casts it in each branch, giving typed access to that case's
    // data such as devices, transferCode or userInfo. The Empty and else branches draw nothing.
    when (val show = state.value) {
        is ProfileDialogUiShow.Empty -> {}

        is ProfileDialogUiShow.Logout -> LogOutDialog(modifier = modifier,
            onLogout = { viewModel.logout() },
            onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.Devices -> DevicesDialog(modifier = modifier,
            deviceList = show.devices,
            onDisabling = { device -> viewModel.onDeviceDisabling(device) },
            onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.Transfer -> TransferDialog(show.transferCode,
            modifier = modifier,
            onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.AutoPlaying -> AutoTrailerDialog(isAutoPlay = show.isAutoPlaying,
            modifier = modifier,
            onDismiss = { viewModel.closeDialog() },
            onAccept = { viewModel.switchAutoPlayingTrailers() })

        is ProfileDialogUiShow.About -> AboutDialog(modifier = modifier, onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.Contact -> ContactDialog(modifier = modifier,
            onClickMail = { viewModel.onClickMail(it) },
            onClickMap = { viewModel.onClickMap() },
            onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.ProfileEdit -> ProfileEditDialog(userInfo = show.userInfo,
            modifier = modifier,
            onSave = { viewModel.onSaveUserInfo(it) },
            onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.SomeWrong -> SomeWrongDialog(someWrongState = show.someWrongState,
            modifier = modifier,
            onDismiss = { viewModel.closeDialog() })

        is ProfileDialogUiShow.ChangePassword -> ChangePasswordDialog(errorType = show.error,
            modifier = modifier,
            onResetError = { viewModel.resetPassError() },
            onSave = { oldPass, newPass, confirmPass ->
                viewModel.setNewPass(
                    oldPass, newPass, confirmPass
                )
            },
            onDismiss = { viewModel.closeDialog() })

        else -> {}
    }
}

/**
 * The image fills its parent and is cropped to cover it without distortion. A null
 * contentDescription marks it as decorative for accessibility services.
 */
@Composable
fun TestBackground(){
    Image(
        painter = painterResource(R.drawable.test_background_profile),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * Renders in several preset screen sizes so the dialog layout can be checked against different
 * widths.
 */
@Composable
@PreviewScreenSizes
fun DialogPreview() {
    val modifier = Modifier.padding(start = 20.dp, end = 20.dp)
    // Box stacks its children in order, so the background is drawn first and the dialog on top of
    // it.
    Box(Modifier.fillMaxSize()) {
        TestBackground()
        // Uses AboutDialog's default modifier and a no-op dismiss, since the preview has no view
        // model.
        AboutDialog(onDismiss = {})
    }
}
