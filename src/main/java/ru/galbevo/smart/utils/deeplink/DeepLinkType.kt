/*
 * Kinds of screen a parsed link can open; event links map to GROUP.
 */
package ru.galbevo.smart.utils.deeplink

enum class DeepLinkType {
    NEWS, SERIAL, PERSON, GROUP
}
