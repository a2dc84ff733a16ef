/*
 * Ad placement around the video, each with a camel-case string value.
 */
package ru.galbevo.vast.models

enum class VastType(val value: String) {
    PREROLL("preRoll"),
    MIDROLL("midRoll"),
    POSTROLL("postRoll")
}
