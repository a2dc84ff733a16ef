package ru.galbevo.tablet.ui.profile.compose

/** Profile preview: no-op action. */
internal object PreviewProfilePhoneClick : () -> Unit {
    /**
     * Does nothing, so previews can pass it where a click handler is required.
     */
    override fun invoke() {}
}
