package ru.galbevo.tablet.ui.profile.auth_block

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * lambda1 is built once and reused; its no-op callbacks leave the name field empty.
 */
object ComposableSingletonsAuthByMailComposeKt {

    // Content for AuthWrap: an empty, centered name field.
    internal val lambda1: @Composable BoxScope.() -> Unit = {
        MyName("", Modifier.align(Alignment.Center), {}, {})
    }
}
