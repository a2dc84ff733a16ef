/*
 * Passes the clicked person to onClickPerson. Unlike ClearPersonAction, the argument here is never
 * null.
 */
package ru.galbevo.tablet.ui.serial

import ru.galbevo.tablet.domain.person.model.PersonModelUI

internal class PersonClickHandler(private val viewModel: SerialViewModel) : (PersonModelUI) -> Unit {
    override fun invoke(person: PersonModelUI) {
        viewModel.onClickPerson(person)
    }
}
