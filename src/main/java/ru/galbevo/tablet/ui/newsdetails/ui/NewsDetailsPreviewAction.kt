/*
 * Plain no-argument callback with an empty body, so invoking it changes nothing.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

internal object NewsDetailsPreviewAction : () -> Unit {
    override fun invoke() {}
}
