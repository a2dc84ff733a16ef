package ru.galbevo.tablet.ui.profile.blurDialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

/**
 * Draws [content] through a graphics layer and, on each request of [controller], hands a bitmap of
 * what the layer last drew to [onCaptured] (or the error, with a null bitmap).
 */
@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit
) {
    val layer = rememberGraphicsLayer()
    LaunchedEffect(controller) {
        controller.captureRequests.collect { config ->
            try {
                val bitmap = layer.toImageBitmap().asAndroidBitmap()
                onCaptured(bitmap.copy(config, false).asImageBitmap(), null)
            } catch (error: Exception) {
                onCaptured(null, error)
            }
        }
    }
    Box(
        modifier = modifier.drawWithContent {
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        }
    ) {
        content()
    }
}
