/*
 * Holds an audio language name along with two language code strings.
 */
package ru.galbevo.tablet.domain.serial.model

data class AudioModelUI(
    val language: String,
    val languageIso_639_1: String,
    val languageIso_639_2: String
)
