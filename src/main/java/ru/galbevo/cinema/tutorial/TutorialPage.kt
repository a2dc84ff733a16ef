/*
 * Lists the tutorial pages in display order, each tied to the layout inflated for that page.
 */
package ru.galbevo.cinema.tutorial

import androidx.annotation.LayoutRes
import ru.galbevo.cinema.R

enum class TutorialPage(@LayoutRes val layoutResId: Int) {
    SERIAL(R.layout.tutorial_serials),
    DEVICE(R.layout.tutorial_device),
    LOGIN(R.layout.tutorial_login),
    COUB(R.layout.tutorial_coub),
    PLAYLIST(R.layout.tutorial_playlit)
}
