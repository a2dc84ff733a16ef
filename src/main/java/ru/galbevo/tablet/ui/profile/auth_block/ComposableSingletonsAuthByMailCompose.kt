package ru.galbevo.tablet.ui.profile.auth_block

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * emptyNameField is built once and reused; its no-op callbacks leave the name field empty.
 */
object ComposableSingletonsAuthByMailCompose {

    // Content for AuthWrap: an empty, centered name field.
    internal val emptyNameField: @Composable BoxScope.() -> Unit = {
        MyName("", Modifier.align(Alignment.Center), {}, {})
    }
}
