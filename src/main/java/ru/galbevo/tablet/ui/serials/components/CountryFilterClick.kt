/*
 * Binds one country to the click handler, so a no-argument click callback reports which country
 * was tapped.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.CountryModelUI

internal class CountryFilterClick(
    private val onClickCountry: (CountryModelUI) -> Unit,
    private val item: CountryModelUI,
) : () -> Unit {

    override fun invoke() {
        onClickCountry(
            item
        )
    }
}
