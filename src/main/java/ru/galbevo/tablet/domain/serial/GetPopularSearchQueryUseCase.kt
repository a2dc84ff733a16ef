package ru.galbevo.tablet.domain.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSearchFooterModelUI
import ru.galbevo.tablet.domain.serial.model.SearchFooterModelUI

class GetPopularSearchQueryUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    suspend operator fun invoke(searchString: String, serialIdList: List<Int>): SearchFooterModelUI {
        val serial = serialRepository.getPopularSearch(serialIdList)
        val searchFooterModelUI = serial.mapToSearchFooterModelUI()

        // An empty query drops the maybe-like list and keeps only popular items; otherwise the
        // mapped result is returned unchanged.
        return if(searchString.isEmpty()){
            SearchFooterModelUI(popularList = searchFooterModelUI.popularList, maybeLikeList = emptyList())
        } else searchFooterModelUI
    }
}
