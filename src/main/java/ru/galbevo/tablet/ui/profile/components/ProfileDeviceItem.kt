/*
 * Renders one device entry: its name, a second line below it, and at the row's end an icon whose
 * tap hands this device object to onDisabling.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI

/** One row of [DeviceList]: the device at [position], and its button to disconnect it. */
@Composable
fun ProfileDeviceItem(
    position: Int,
    deviceList: List<DeviceModelUI>,
    onDisabling: (DeviceModelUI) -> Unit
) {
    // position must be a valid index of deviceList, or this throws IndexOutOfBoundsException.
    val device = deviceList[position]
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts the width that the 8dp spacer and the 24dp icon leave, so the
        // icon keeps its place at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = device.name, color = Color.White, fontSize = 16.sp)
            // The current device shows a fixed label in place of its description, in
            // half-transparent white.
            Text(
                text = if (device.isCurrent) "Это устройство" else device.description,
                color = Color(0x80FFFFFF),
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_disabling_device),
            contentDescription = "disabling device",
            modifier = Modifier.size(24.dp).clickable { onDisabling(device) }
        )
    }
}
