/*
 * Returns the same CaptureController across recompositions until this call leaves composition.
 */
package ru.galbevo.tablet.ui.profile.blurDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
