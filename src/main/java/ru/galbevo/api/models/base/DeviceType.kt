/*
 * Enum that gives each device kind a fixed lowercase string, held in its type property.
 */
package ru.galbevo.api.models.base

enum class DeviceType(val type: String) {
    SMART("android"),
    TAB("android_tab"),
    ANDROID_TV("android_tv"),
    DONGLE("dongle"),
}
