/*
 * Turns a click into a call of onClickTitres with the bound titre's isSubTitres value.
 */
package ru.galbevo.tablet.ui.serials.components

internal class SubtitresFilterClick(
    private val onClickTitres: (Boolean?) -> Unit,
    private val titre: SubTitre,
) : () -> Unit {

    override fun invoke() {
        onClickTitres(
            titre.isSubTitres
        )
    }
}
