/*
 * Turns a site URL into a DeepLink by reading the section after "galbevo.ru/" and cutting the
 * numeric id out of the URL in a different way for each section.
 */
package ru.galbevo.cinema.utils.deeplink

import ru.galbevo.common.util.getSubstringBetween

object DeepLinkUtils {

  /**
   * Преобразовывает ссылку на сайт в DeepLink
   * @param url - ссылка на сериал, новость, личность или событие
   * @return - DeepLink
   */
  fun convertToDeepLink(url: String): DeepLink {
    // The section string found after the "galbevo.ru/" prefix selects the branch below.
    val section = url.getSubstringBetween("galbevo.ru/", "/")
    val id: String
    when (section) {
      "news" -> {
        id = url.getSubstringBetween("news/", "/")
        return DeepLink(DeepLinkType.NEWS, id.toInt())
      }
      "serials" -> {
        id = url.getSubstringBetween("/", "-")
        return DeepLink(DeepLinkType.SERIAL, id.toInt())
      }
      "persons" -> {
        // substringAfterLast keeps everything after the last "persons/", so ".../persons/42" gives
        // "42"; toInt throws NumberFormatException if any other text follows the digits.
        id = url.substringAfterLast("persons/")
        return DeepLink(DeepLinkType.PERSON, id.toInt())
      }
      "events" -> {
        id = url.substringAfterLast("/")
        return DeepLink(DeepLinkType.GROUP, id.toInt())
      }
    }
    // Any other section, including none at all, gives SERIAL with id 0.
    return DeepLink(DeepLinkType.SERIAL, 0)
  }
}
