/*
 * Pulls provider-specific ad entries out of a VastModel by matching each roll list's provider
 * string and taking the first match, and parses a bracketed key=value string into a map.
 */
package ru.galbevo.cinema.player

import ru.galbevo.api.models.vast.MidRoll
import ru.galbevo.api.models.vast.PostRoll
import ru.galbevo.api.models.vast.PreRoll
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.targetads.VastType

/**
 * Drops the first and last characters, then splits on commas and on "=", so "{a=1,b=2}" gives a→1
 * and b→2; a later duplicate key wins in toMap.
 */
fun extractMapFromString(s: String): Map<String, String> {
    return s
        .substring(1, s.length - 1)
        .split(",")
        .filter { it.isNotEmpty() }
        .map {
            val keyvalue = it.split("=")
            keyvalue[0] to keyvalue[1]
        }
        .toMap()
}

const val VAST_MY_TARGET_PROVIDER = "mytarget_mob"
const val VAST_YANDEX_PROVIDER = "yandex"

private fun getMyTargetMidRoll(vastModel: VastModel): MidRoll? {
    return vastModel.midRoll.firstOrNull { it.provider == VAST_MY_TARGET_PROVIDER }
}

private fun getMyTargetPostRoll(vastModel: VastModel): PostRoll? {
    return vastModel.postRoll.firstOrNull { it.provider == VAST_MY_TARGET_PROVIDER }
}

private fun getMyTargetPreRoll(vastModel: VastModel): PreRoll? {
    return vastModel.preRoll.firstOrNull { it.provider == VAST_MY_TARGET_PROVIDER }
}

/**
 * Returns the text between "slot_id=" and the next "&", e.g. "x?slot_id=42&p=1" gives "42"; a
 * missing marker or a null URL gives an empty string.
 */
private fun getMyTargetSlotId(url: String?): String {
    return if (url != null) {
        url
            .substringAfter("slot_id=", "")
            .substringBefore("&")
    } else {
        ""
    }
}

fun getMyTargetSlotId(vastModel: VastModel, vastType: VastType): String {
    return when (vastType) {
        VastType.PREROLL -> getMyTargetSlotId(getMyTargetPreRoll(vastModel)?.url)
        VastType.MIDROLL -> getMyTargetSlotId(getMyTargetMidRoll(vastModel)?.url)
        VastType.POSTROLL -> getMyTargetSlotId(getMyTargetPostRoll(vastModel)?.url)
    }
}

fun getYandexPreroll(vastModel: VastModel): PreRoll? {
    return vastModel.preRoll.firstOrNull { it.provider == VAST_YANDEX_PROVIDER }
}
