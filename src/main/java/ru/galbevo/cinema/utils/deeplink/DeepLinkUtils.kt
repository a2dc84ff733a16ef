package ru.galbevo.cinema.utils.deeplink

import ru.galbevo.common.util.getSubstringBetween

object DeepLinkUtils {

  /**
   * Преобразовывает ссылку на сайт в DeepLink
   * @param url - ссылка на сериал, новость, личность или событие
   * @return - DeepLink
   */
  fun convertToDeepLink(url: String): DeepLink {
    val firstSubIndex = url.getSubstringBetween("galbevo.ru/", "/")
    val seconduSubIndex: String
    when (firstSubIndex) {
      "news" -> {
        seconduSubIndex = url.getSubstringBetween("news/", "/")
        return DeepLink(DeepLinkType.NEWS, seconduSubIndex.toInt())
      }
      "serials" -> {
        seconduSubIndex = url.getSubstringBetween("/", "-")
        return DeepLink(DeepLinkType.SERIAL, seconduSubIndex.toInt())
      }
      "persons" -> {
        // The id is everything after the last "persons/", so a trailing slash or query string
        // makes toInt throw.
        seconduSubIndex = url.substringAfterLast("persons/")
        return DeepLink(DeepLinkType.PERSON, seconduSubIndex.toInt())
      }
      "events" -> {
        // A trailing slash leaves an empty id, and toInt throws NumberFormatException.
        seconduSubIndex = url.substringAfterLast("/")
        return DeepLink(DeepLinkType.GROUP, seconduSubIndex.toInt())
      }
    }
    // Any other first path segment falls back to SERIAL with id 0.
    return DeepLink(DeepLinkType.SERIAL, 0)
  }
}
