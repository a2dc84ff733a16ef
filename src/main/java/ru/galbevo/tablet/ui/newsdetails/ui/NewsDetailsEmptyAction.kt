/*
 * No-argument action whose invocation does nothing, usable wherever a plain callback is expected.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

internal object NewsDetailsEmptyAction : () -> Unit {
    override fun invoke() {}
}
