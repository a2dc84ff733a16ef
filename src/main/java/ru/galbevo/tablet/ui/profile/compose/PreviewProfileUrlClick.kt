package ru.galbevo.tablet.ui.profile.compose

/** Profile preview: no-op string callback. */
internal object PreviewProfileUrlClick : (String) -> Unit {
    /**
     * The url is ignored, so no link opens in a preview.
     */
    override fun invoke(url: String) {}
}
