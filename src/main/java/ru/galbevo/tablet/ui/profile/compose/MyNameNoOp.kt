package ru.galbevo.tablet.ui.profile.compose

/** MyNameScreen no-op action. */
internal object MyNameNoOp : () -> Unit {
    /**
     * Used as MyNameScreen's action, so that action never navigates anywhere.
     */
    override fun invoke() {}
}
