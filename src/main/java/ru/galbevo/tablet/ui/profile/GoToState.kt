/*
 * Closed set of profile navigation targets: none, web address, mail address or map.
 */
package ru.galbevo.tablet.ui.profile

sealed class GoToState {

    object Empty : GoToState()
    data class Url(val url: String) : GoToState()
    data class Mail(val mail: String) : GoToState()
    object Map : GoToState()

}
