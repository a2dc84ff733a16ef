package ru.galbevo.tablet.ui.views.compose

//по типу постера будет понятно какую часть кода нужно вызвать
enum class PosterType {
    /**
     * PosterImage picks its URL builder by this value in an exhaustive when.
     */
    ARTICLE,
    SELECTION,
    SERIAL,
    SEASON,
    EPISODE,
    PERSON,
    TRAILER,
    PICTURE,
}
