/*
 * Builds the country list with the allCountries entry first, followed by every country loaded from
 * the repository and mapped to UI models in repository order.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToCountryModelUI
import ru.galbevo.tablet.domain.serial.model.CountryModelUI

class GetCountryListUseCase @Inject constructor(
    private val serialRepository: SerialRepository
){

    suspend operator fun invoke():List<CountryModelUI>{
        val list = mutableListOf<CountryModelUI>()
        // Added before the loaded entries so it always sits at index zero.
        list.add(CountryModelUI.allCountries)
        val countries = serialRepository.loadCountryList().map { it.mapToCountryModelUI() }
        list.addAll(countries)
        return list
    }
}
