package ru.galbevo.tablet.ui.newsdetails.ui

/**
 * Accepts an Int and ignores it. Invoking it has no effect.
 */
internal object NewsDetailsPreviewIntAction2 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
