/*
 * Supplies the Navigation content for the name step. Unlike the other hosts, it holds no nav
 * controller, so MyNameScreen gets only the view model and MyNameNoOp, whose invoke does nothing.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel
import ru.galbevo.tablet.ui.profile.auth_block.MyNameScreen

/** [MyNameScreen] content lambda for Navigation. */
internal class MyNameScreenHost(private val viewModel: AuthViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        MyNameScreen(
            viewModel,
            MyNameNoOp,
        )
    }
}
