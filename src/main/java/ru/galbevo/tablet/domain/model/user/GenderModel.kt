/*
 * Closed set of three gender values, none carrying any data.
 */
package ru.galbevo.tablet.domain.model.user

sealed class GenderModel {
    object Unknown:GenderModel()
    object Female:GenderModel()
    object Male:GenderModel()
}
