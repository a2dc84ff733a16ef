/*
 * An options block for popUpTo that also pops the target destination itself, not just the entries
 * above it.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.PopUpToBuilder

/** Pop-up options: inclusive. */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
