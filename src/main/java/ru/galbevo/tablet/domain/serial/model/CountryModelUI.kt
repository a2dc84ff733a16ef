package ru.galbevo.tablet.domain.serial.model

data class CountryModelUI(
    val code: String,
    val name: String
) {

    companion object{
        /**
         * Each call returns a new instance, and data class equality makes every one equal.
         */
        fun getAllCountries() : CountryModelUI {
            return CountryModelUI(
                code = "All",
                name = "Все страны"
            )
        }
    }
}
