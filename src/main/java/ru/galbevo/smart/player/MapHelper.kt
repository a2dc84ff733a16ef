package ru.galbevo.smart.player

import ru.galbevo.api.models.vast.MidRoll
import ru.galbevo.api.models.vast.PostRoll
import ru.galbevo.api.models.vast.PreRoll
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.targetads.VastType

const val VAST_MY_TARGET_PROVIDER = "mytarget_mob"
const val VAST_YANDEX_PROVIDER = "yandex"

// Parses a string of the form "{key=value,key=value}" into a map
fun extractMapFromString(s: String): Map<String, String> {
    // A pair without '=' throws IndexOutOfBoundsException; "{}" gives an empty map. Text after a
    // second '=' is dropped, and a repeated key keeps its last value.
    return s
        .substring(1, s.length - 1)
        .split(",")
        .filter { it.isNotEmpty() }
        .map { it.split("=") }
        .associate { it[0] to it[1] }
}

fun getYandexPreroll(vastModel: VastModel): PreRoll? =
    vastModel.preRoll.find { it.provider == VAST_YANDEX_PROVIDER }

/**
 * Returns "" when the model has no entry of this roll type from VAST_MY_TARGET_PROVIDER.
 */
fun getMyTargetSlotId(vastModel: VastModel, vastType: VastType): String = when (vastType) {

    VastType.PREROLL -> getMyTargetSlotId(getMyTargetPreRoll(vastModel)?.url)

    VastType.MIDROLL -> getMyTargetSlotId(getMyTargetMidRoll(vastModel)?.url)

    VastType.POSTROLL -> getMyTargetSlotId(getMyTargetPostRoll(vastModel)?.url)

}

private fun getMyTargetSlotId(url: String?): String =
    url?.substringAfter("slot_id=", "")?.substringBefore("&") ?: ""


private fun getMyTargetPreRoll(vastModel: VastModel): PreRoll? =
    vastModel.preRoll.find { it.provider == VAST_MY_TARGET_PROVIDER }

private fun getMyTargetMidRoll(vastModel: VastModel): MidRoll? =
    vastModel.midRoll.find { it.provider == VAST_MY_TARGET_PROVIDER }

private fun getMyTargetPostRoll(vastModel: VastModel): PostRoll? =
    vastModel.postRoll.find { it.provider == VAST_MY_TARGET_PROVIDER }
