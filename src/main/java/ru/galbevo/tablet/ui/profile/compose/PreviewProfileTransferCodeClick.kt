package ru.galbevo.tablet.ui.profile.compose

/** Profile preview: no-op action. */
internal object PreviewProfileTransferCodeClick : () -> Unit {
    /**
     * Also does nothing; a separate object so a preview can fill two callback slots.
     */
    override fun invoke() {}
}
