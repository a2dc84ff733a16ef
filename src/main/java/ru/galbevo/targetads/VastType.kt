/*
 * The three ad slots relative to the video, each with a camel-case string value.
 */
package ru.galbevo.targetads

enum class VastType(val value: String) {
    PREROLL("preRoll"),
    MIDROLL("midRoll"),
    POSTROLL("postRoll"),
}
