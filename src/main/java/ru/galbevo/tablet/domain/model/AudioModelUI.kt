/*
 * Holds a language name with its ISO 639-1 and ISO 639-2 codes.
 */
package ru.galbevo.tablet.domain.model

data class AudioModelUI(
    val language: String,
    val languageIso_639_1: String,
    val languageIso_639_2: String,
)
