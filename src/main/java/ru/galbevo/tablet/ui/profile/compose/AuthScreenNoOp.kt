package ru.galbevo.tablet.ui.profile.compose

/** [AuthScreen] no-op action. */
internal object AuthScreenNoOp : () -> Unit {
    /**
     * Passed to AuthScreen as its second action, so that action does nothing.
     */
    override fun invoke() {}
}
