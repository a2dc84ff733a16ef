/*
 * Renders one row of a lazy country list by index. It looks up the country, marks it selected when
 * its code matches the current country, and hands ItemFilter a click callback bound to that
 * country.
 */
package ru.galbevo.tablet.ui.serials.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galbevo.tablet.domain.serial.model.CountryModelUI

class CountryItemContent(
    private val items: List<CountryModelUI>,
    private val currentCountry: CountryModelUI,
    private val onClickCountry: (model: CountryModelUI) -> Unit,
    private val dirty: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val country = items[index]
        val name = country.name
        // Selection compares codes, not object identity, so an equal country from a fresh list
        // still shows as selected.
        val isCurrentItem = currentCountry.code == country.code
        val calback = remember(onClickCountry, country) {
            CountryFilterClick(
                onClickCountry = onClickCountry,
                item = country
            )
        }
        ItemFilter(
            name = name,
            isSelect = isCurrentItem,
            onClick = calback
        )
    }

}
