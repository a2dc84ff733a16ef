package ru.galbevo.tablet.domain.serial.model

data class CountryModelUI(
    val code: String,
    val name: String
) {

    companion object{
        /**
         * Each read returns a new instance, and data class equality makes every one equal.
         */
        val allCountries: CountryModelUI
            get() = CountryModelUI(
                code = "All",
                name = "Все страны"
            )
    }
}
