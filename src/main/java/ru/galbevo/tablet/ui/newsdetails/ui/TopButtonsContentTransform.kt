/*
 * Builds the transition for animated content keyed by a String, fading new content in while old
 * content fades out.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.with

internal object TopButtonsContentTransform : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    @OptIn(ExperimentalAnimationApi::class)
    override fun invoke(
        scope: AnimatedContentTransitionScope<String>
    ): ContentTransform =
        fadeIn(animationSpec = tween(500)) with
            /**
             * The outgoing fade lasts 200 ms against 500 ms for the incoming one, so old content
             * vanishes before new content is fully opaque.
             */
            fadeOut(animationSpec = tween(200))
}
