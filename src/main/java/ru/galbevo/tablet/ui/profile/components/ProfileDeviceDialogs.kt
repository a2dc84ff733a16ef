/*
 * Compose UI that lists connected devices and confirms removing one. DevicesDialog keeps the
 * device picked in the list in remembered state instead of passing it on at once. While that state
 * is non-null, it also composes ConfirmDeviceDialog, and only that dialog's delete button forwards
 * the device to the caller's onDisabling. Cancelling or accepting clears the state, which removes
 * the confirmation. A preview composable and a fixed four-item test list support design-time
 * rendering.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI
import ru.galbevo.tablet.ui.components.DialogButton
import ru.galbevo.tablet.ui.profile.compose.TestBackground

/**
 * Asks the user to confirm deleting the given device, with its name on the title's second line;
 * the delete button passes that same device to onAccept, while cancel and the dialog's own dismiss
 * both call onDismiss.
 */
@Composable
fun ConfirmDeviceDialog(
    device : DeviceModelUI,
    modifier: Modifier = Modifier,
    onDismiss : () -> Unit,
    onAccept : (DeviceModelUI) -> Unit
) {
    ProfileDialog(
        modifier = modifier,
        title = "Точно хотите удалить\n ${device.name}",
        onDismiss = onDismiss,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            DialogButton(
                title = "Удалить",
                backgroundColor = Color.Gray,
            ){
               onAccept(device)
            }
            Spacer(
                modifier = Modifier.size(2.dp),
            )
            DialogButton(
                title = "Отмена",
                backgroundColor = Color(0xFF30C1D2),
            ){
                onDismiss()
            }
        }
    }
}


@Composable
fun DeviceList(
    deviceList: List<DeviceModelUI>,
    modifier: Modifier,
    onDisabling : (DeviceModelUI) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Rows are addressed by index: each row gets its position plus the whole list and picks
        // its own entry, so an empty list renders no rows.
        items(
            deviceList.size,
            itemContent = { ProfileDeviceItem(position = it, deviceList = deviceList, onDisabling = onDisabling)}
        )
    }
}



@Composable
fun DevicesDialog(
    modifier: Modifier = Modifier,
    deviceList: List<DeviceModelUI>,
    onDisabling: (DeviceModelUI) -> Unit,
    onDismiss: () -> Unit
) {

    // Holds the device awaiting confirmation, and null means no confirmation is shown; remember
    // keeps the value across recompositions of this dialog.
    val selectedDevices = remember {
        mutableStateOf<DeviceModelUI?>(null)
    }
    ProfileDialog(
        title = "Подключенные устройства",
        modifier = modifier,
        footerInfo = "Вы можете отключить от аккаунта неиспользуемые устройства.",
        onDismiss = onDismiss
        ) {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            // A disable click in the list only records the selection, so nothing reaches
            // onDisabling until the user confirms.
            DeviceList(
                deviceList, modifier,
                onDisabling = { selected ->
                    selectedDevices.value = selected
                }
            )
        }
    }

    // Cancelling here only clears the selection and leaves the device list open; accepting calls
    // onDisabling before clearing, so the caller receives the device first.
    selectedDevices.value?.let { device ->
        ConfirmDeviceDialog(device, modifier, onDismiss = { selectedDevices.value = null }, onAccept = {
            onDisabling(it)
            selectedDevices.value = null
        })
    }
}

/**
 * Shows the list dialog and a confirmation for the first test device together over the test
 * background, with no-op callbacks, for visual checking.
 */
@Composable
fun DeviceDialogPreview() {


    val onDismiss: () -> Unit = {}
    val onAccept: (DeviceModelUI) -> Unit = {}
    val onDisabling: (DeviceModelUI) -> Unit = {}

    val modifier = Modifier.padding(
        start = 20.dp,
        end = 20.dp,
    ).width(400.dp)


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        TestBackground()
        DevicesDialog(
            modifier = modifier,
            deviceList = getTestDevices(),
            onDismiss = onDismiss,
            onDisabling = onDisabling,
        )


       ConfirmDeviceDialog(
            modifier = modifier,
            device = getTestDevices()[0],
            onDismiss = onDismiss,
            onAccept = onAccept
        )
    }

}

/**
 * Returns four sample devices with ids 1 to 4, each stamped with the current time; only the first
 * has its boolean flag set to true.
 */
fun getTestDevices() : List<DeviceModelUI> {
    return listOf(
        DeviceModelUI(1, "Opera Web Browser",
            "", DateTime(), true, ""),
        DeviceModelUI(2, "Android Phone SM-G950",
            "", DateTime(), false, ""),
        DeviceModelUI(3, "AppleTV",
            "",DateTime(), false, ""),
        DeviceModelUI(4, "SmartTV Samsung",
            "", DateTime(), false, "")
    )
}
