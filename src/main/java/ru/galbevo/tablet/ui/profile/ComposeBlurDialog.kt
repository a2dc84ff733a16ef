/*
 * Shows a dialog whose backdrop is a tinted, blurred snapshot of a canvas drawn in the calling
 * layout. A looping effect asks the capture controller for a snapshot of the Capturable region
 * every 30 ms. Changed snapshots are written to bgBitmap state, which the dialog's Image reads, so
 * recomposition redraws the backdrop. The canvas is drawn through a runtime shader built from
 * GET_BEHIND_CANVAS, and the dialog image runs a shader built from SET_COLOR_FILTER chained with a
 * blur. The dialog window's dim and blur-behind flags are set apart from this in-app blur.
 */
package ru.galbevo.tablet.ui.profile

import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.graphics.Shader
import android.view.Gravity
import android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy
import kotlinx.coroutines.delay
import ru.galbevo.tablet.ui.profile.blurDialog.Capturable
import ru.galbevo.tablet.ui.profile.blurDialog.GET_BEHIND_CANVAS
import ru.galbevo.tablet.ui.profile.blurDialog.SET_COLOR_FILTER
import ru.galbevo.tablet.ui.profile.blurDialog.rememberCaptureController

@Composable
fun BlurDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    size: IntOffset = IntOffset(300, 100),
    blurRadius: Int = 40,
    shape: Shape = RoundedCornerShape(38.dp),
    backgroundColor: Color = Color.White,
    backgroundColorAlpha:Float = 0.4f,
    dialogDimAmount: Float? = null,
    dialogBehindBlurRadius: Int = 0,
    content: @Composable () -> Unit,
) {
    val controller = rememberCaptureController()
    // Starts as a bitmap of size.x by size.y pixels, so the dialog's Image has something to draw
    // before the first capture arrives.
    val bgBitmap = remember { mutableStateOf(ImageBitmap(size.x, size.y)) }
    val rootCoordinates = remember { mutableStateOf(Offset.Zero) }
    // The same shader instance is installed on the paint and used as the canvas layer's render
    // effect.
    val shader = RuntimeShader(GET_BEHIND_CANVAS)
    val shaderColorFilter = RuntimeShader(SET_COLOR_FILTER)
    val paint = Paint().apply {
        setShader(shader)
    }
    // Re-capture the content behind the dialog continuously
    LaunchedEffect(Unit) {
        // The loop lasts as long as this composable stays in composition, because
        // LaunchedEffect(Unit) cancels it on leaving and delay is where the cancellation takes
        // effect; at 30 ms this is about 33 captures per second.
        while (true) {
            controller.capture()
            delay(30)
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Background content
        Capturable(
            controller = controller,
            onCaptured = { bitmap, error ->
                if (bitmap != null) {
                    val newBitmap = bitmap.asAndroidBitmap()
                    val oldBitmap = bgBitmap.value?.asAndroidBitmap()
                    // sameAs compares size, config and pixels, so state is written only when the
                    // picture really changed, and identical frames cause no recomposition of the
                    // dialog image.
                    if (!newBitmap.sameAs(oldBitmap)) {
                        bgBitmap.value = bitmap
                    }
                }
            }
        ) {
            Canvas(
                modifier = modifier
                    .size(size.x.dp, size.y.dp)
                    .clip(shape)
                    .graphicsLayer {
                        // The layer's rendered content is passed to the shader under the uniform
                        // name "content", which has to match the name the shader source declares.
                        renderEffect = RenderEffect
                            .createRuntimeShaderEffect(shader, "content")
                            .asComposeRenderEffect()
                    }
                    .drawWithCache {
                        onDrawBehind { }
                    }
                    .clipToBounds(),
                onDraw = {
                    drawIntoCanvas { it.nativeCanvas.drawPaint(paint) }
                }
            )
        }
    }

    // The Dialog lives in its own window, so it cannot sample the Box's pixels directly; it draws
    // the captured bitmap instead.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            securePolicy = SecureFlagPolicy.SecureOff,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Inside Dialog content the view's parent implements DialogWindowProvider, which exposes
        // the platform Window; the cast only holds within a Dialog.
        val window = (LocalView.current.parent as DialogWindowProvider).window
        window.setGravity(Gravity.CENTER)
        // A null amount removes the dim layer entirely; otherwise the given amount, from 0 to 1,
        // sets how dark the dim is.
        if (dialogDimAmount == null) {
            window.clearFlags(FLAG_DIM_BEHIND)
        } else {
            window.setDimAmount(dialogDimAmount)
        }
        // This blurs whatever lies behind the dialog window and is separate from blurRadius, which
        // blurs only the captured image.
        window.setFlags(FLAG_BLUR_BEHIND, FLAG_BLUR_BEHIND)
        window.attributes.blurBehindRadius = dialogBehindBlurRadius
        Box(modifier = Modifier.clip(shape).size(size.x.dp, size.y.dp)) {
            Image(
                bitmap = bgBitmap.value!!,
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        // Tint the captured background, then blur it
                        shaderColorFilter.setFloatUniform(
                            "color",
                            backgroundColor.red,
                            backgroundColor.green,
                            backgroundColor.blue,
                            backgroundColorAlpha
                        )
                        // The color uniform gets the color's red, green and blue channels in 0..1
                        // plus backgroundColorAlpha; the defaults give (1, 1, 1, 0.4). CLAMP
                        // repeats edge pixels during the blur, so the edges do not fade to
                        // transparent.
                        renderEffect = RenderEffect.createChainEffect(
                            RenderEffect.createRuntimeShaderEffect(shaderColorFilter, "content"),
                            RenderEffect.createBlurEffect(
                                blurRadius.toFloat(),
                                blurRadius.toFloat(),
                                Shader.TileMode.CLAMP
                            )
                        ).asComposeRenderEffect()
                    }
                    .clipToBounds(),
                contentScale = ContentScale.Crop,
                filterQuality = FilterQuality.Low
            )
            // Content is drawn after the Image in the same clipped Box, so it sits on top of the
            // blurred backdrop and stays inside the shape.
            content()
        }
    }
}
