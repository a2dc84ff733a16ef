/*
 * Holds a display name and a nullable subtitle flag for one list entry.
 */
package ru.galbevo.tablet.ui.serials.components

data class SubTitre(
    val name: String,
    val isSubTitres: Boolean?
)
