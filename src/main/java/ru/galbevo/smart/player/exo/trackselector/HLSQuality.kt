package ru.galbevo.smart.player.exo.trackselector

//Enum с вариантами выбора видео качества
enum class HLSQuality {
    /**
     * AUTO is an actual selection; only NO_VALUE means none was made.
     */
    AUTO,
    QUALITY_1080,
    QUALITY_720,
    QUALITY_480,
    NO_VALUE //Флаг, что еще не делали выбор
}
