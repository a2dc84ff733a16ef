package ru.galbevo.smart.utils.deeplink

import ru.galbevo.common.util.getSubstringBetween

object DeepLinkUtils {

    /**
     * The path segment after "galbevo.ru/" picks the type, and an unknown segment gives SERIAL
     * with id 0. News, person and event ids use toInt, so a non-numeric id throws
     * NumberFormatException.
     */
    fun convertToDeepLink(url: String): DeepLink {
        return when (url.getSubstringBetween("galbevo.ru/", "/")) {
            "news" -> DeepLink(DeepLinkType.NEWS, url.getSubstringBetween("news/", "/").toInt())
            "serials" -> {
                // Only serial ids fall back to 0 when parsing fails.
                val id = url.getSubstringBetween("serials/", "-").let {
                    try {
                        it.toInt()
                    } catch (e: Exception) {
                        0
                    }
                }

                DeepLink(DeepLinkType.SERIAL, id)
            }
            "persons" -> DeepLink(DeepLinkType.PERSON, url.substringAfterLast("persons/").toInt())
            "events" -> DeepLink(DeepLinkType.GROUP, url.substringAfterLast("/").toInt())
            else -> DeepLink(DeepLinkType.SERIAL, 0)
        }
    }


}
