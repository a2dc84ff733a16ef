/*
 * Gathers a person's two names, amplua, facts, serials and poster into one value; its lists hold
 * whole nested models, not ids.
 */
package ru.galbevo.tablet.domain.person.model

import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

data class PersonModelUI(
    val id: Int,
    val name: String,
    val engName: String,
    val ampluaList: List<AmpluaModelUI>,
    val factList: List<FactModelUI>,
    val serialList: List<SerialModelUI>,
    val poster: PosterModelUI
)
