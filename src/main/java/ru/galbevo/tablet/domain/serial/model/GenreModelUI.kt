package ru.galbevo.tablet.domain.serial.model

data class GenreModelUI(
    val id: Int,
    val name: String
) {

    companion object {
        /**
         * The "all genres" entry that heads the genre list and means no genre filter.
         */
        val allGenre: GenreModelUI
            get() = GenreModelUI(
                id = 0,
                name = "Все жанры"
            )
    }
}
