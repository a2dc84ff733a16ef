/*
 * Either still loading or loaded with a WrongInfo value.
 */
package ru.galbevo.tablet.ui.profile

sealed class SomeWrongState {
    object Loading : SomeWrongState()
    data class Success(val wrongInfo: WrongInfo) : SomeWrongState()
}
