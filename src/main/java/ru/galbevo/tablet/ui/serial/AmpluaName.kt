/*
 * Maps an AmpluaModelUI to its name, serving as a function that returns CharSequence.
 */
package ru.galbevo.tablet.ui.serial

import ru.galbevo.tablet.domain.person.model.AmpluaModelUI

internal object AmpluaName : (AmpluaModelUI) -> CharSequence {
    override fun invoke(amplua: AmpluaModelUI): CharSequence = amplua.name
}
