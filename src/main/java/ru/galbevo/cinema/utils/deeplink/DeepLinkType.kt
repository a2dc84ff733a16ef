package ru.galbevo.cinema.utils.deeplink

/**
 * Типы диплинков
 */
enum class DeepLinkType {
  NEWS, //Новости
  SERIAL, //Сериалы
  PERSON, //Личности
  /**
   * GROUP is produced for URLs whose first path segment is "events".
   */
  GROUP, //События
}
