/*
 * Each object below is one bottom-menu section, and the sealed parent keeps a when over them
 * exhaustive.
 */
package ru.galbevo.tablet.ui.mainMenu

// Состояние текущих данных меню
sealed class BottomMenuState {
    object Serials: BottomMenuState()
    object Feed: BottomMenuState()
    object News: BottomMenuState()
    object Collections: BottomMenuState()
    object Profile: BottomMenuState()
}
