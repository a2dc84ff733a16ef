/*
 * Lists tutorial pages in pager order; each ordinal is its position and layoutResId the layout
 * inflated for it.
 */
package ru.galbevo.smart.tutorial

import ru.galbevo.smart.R

/**
 * Список экранов в туторе
 */
enum class TutorialPage(val layoutResId: Int) {
    SERIAL(R.layout.tutorial_serials),
    DEVICE(R.layout.tutorial_device),
    LOGIN(R.layout.tutorial_login),
    COUB(R.layout.tutorial_coub),
    PLAYLIST(R.layout.tutorial_playlit)
}
