/*
 * Backs the serials screen with three paths: filter settings drive a paged serial list, search
 * text drives a search result list and a footer built from it, and clicks raise one-shot
 * navigation events. Search mode and search text are kept in SavedStateHandle, so they survive
 * process recreation, while filter settings live only in memory. Menu orientation, genres,
 * countries and column count are cold flows that call their use case once for each collector.
 */
package ru.galbevo.tablet.ui.serials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.collections.GetRowCollectionUseCase
import ru.galbevo.tablet.domain.profile.GetScreenOrientationUseCase
import ru.galbevo.tablet.domain.serial.GetPopularSearchQueryUseCase
import ru.galbevo.tablet.domain.serial.GetRandomSerialUseCase
import ru.galbevo.tablet.domain.serial.GetSerialListByFilterUseCase
import ru.galbevo.tablet.domain.serial.GetSerialListBySearchQueryUseCase
import ru.galbevo.tablet.domain.serial.model.CountryModelUI
import ru.galbevo.tablet.domain.serial.model.FilterSettings
import ru.galbevo.tablet.domain.serial.model.GenreModelUI
import ru.galbevo.tablet.domain.serial.model.SearchFooterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.serial.GetCountryListUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetGenresListUseCase
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

@HiltViewModel
class SerialsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSerialListByFilterUseCase: GetSerialListByFilterUseCase,
    private val getRowCollectionUseCase: GetRowCollectionUseCase,
    private val getGenresListUseCase: GetGenresListUseCase,
    private val getCountryListUseCase: GetCountryListUseCase,
    private val getScreenOrientationUseCase: GetScreenOrientationUseCase,
    private val getSerialListBySearchQueryUseCase: GetSerialListBySearchQueryUseCase,
    private val getRandomSerialUseCase: GetRandomSerialUseCase,
    private val getPopularSearchQueryUseCase: GetPopularSearchQueryUseCase,
    private val googleAnalyticUseCase : GoogleAnalyticUseCase
): ViewModel() {

    val menuColumns = flow{ emit(getScreenOrientationUseCase.isLandscape()) }

    /**
     * These keys are the same ones written by onClickSearch and onSearchStringChange, which is how
     * those calls reach the flows.
     */
    val isSearchMode = savedStateHandle.getStateFlow("isSearchMode", false)
    val searchString = savedStateHandle.getStateFlow("searchString", "")

    /**
     * Holds an empty list until the first result arrives. WhileSubscribed stops the upstream when
     * no one collects and restarts it on the next subscriber.
     */
    val searchedSerialList = searchString.map { query ->
        getSerialListBySearchQueryUseCase(query, COUNT_OF_SERIALS_ON_SEARCH_SCREEN)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Combine emits when either source changes, so a new query can briefly pair with the previous
     * query's list until its search finishes. The use case gets the ids of the current results.
     */
    val footerSerialLists = searchedSerialList.combine(searchString) { list, query ->
        getPopularSearchQueryUseCase(query, list.map { serial -> serial.id })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SearchFooterModelUI.getEmpty())


    /**
     * Each navigation carries the serial id wrapped in LiveEvent.
     */
    private val _navigateToSerial = MutableLiveData<LiveEvent<Int>>()
    val navigateToSerial: LiveData<LiveEvent<Int>> = _navigateToSerial

    /**
     * Starts with all countries, all genres and hasSubtitles left null.
     */
    private val _filterSettings = MutableStateFlow(FilterSettings(
        countries = listOf(CountryModelUI.allCountries),
        genres = listOf(GenreModelUI.allGenre),
        hasSubtitles = null
    ))
    val filterSettings: StateFlow<FilterSettings> = _filterSettings

    /**
     * Each new FilterSettings cancels the previous Pager and starts one that requests 15 items per
     * page. cachedIn keeps the loaded pages in viewModelScope, so collectors share them across
     * configuration changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val groupList = _filterSettings.flatMapLatest { filterSettings ->
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            SerialsPageSource(getSerialListByFilterUseCase, filterSettings)
        }.flow
    }.cachedIn(viewModelScope)

    val genresList =flow { emit(getGenresListUseCase()) }
    val countriesList = flow { emit(getCountryListUseCase()) }


    val countColumns = flow { emit(getRowCollectionUseCase()) }

    fun onSerialClick(serial: SerialModelUI) {
        _navigateToSerial.value = LiveEvent(serial.id)
    }

    /**
     * The analytics screen event is sent only when this toggle switches into search mode.
     */
    fun onClickSearch() {
        viewModelScope.launch {
            savedStateHandle["isSearchMode"] = !isSearchMode.value
            if (isSearchMode.value) googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_search)
        }
    }

    /**
     * This runs on the IO dispatcher, so it must use postValue, not value. A null random serial
     * causes no navigation.
     */
    fun onClickRandomSerial() {
        viewModelScope.launch(Dispatchers.IO) {
            val serial = getRandomSerialUseCase()
            if(serial != null) {
                _navigateToSerial.postValue(LiveEvent(serial.id))
            }
        }
    }

    /**
     * Replaces the genre list with a one-item list, and copy keeps the other fields. A StateFlow
     * drops a value equal to the current one, so picking the same filter again does not restart
     * paging.
     */
    fun setGenresFilter(genreModelUI: GenreModelUI) {
        _filterSettings.tryEmit(_filterSettings.value.copy(genres = listOf(genreModelUI)))
    }

    fun setCountriesFilter(countryModelUI: CountryModelUI) {
        _filterSettings.tryEmit(_filterSettings.value.copy(countries = listOf(countryModelUI)))
    }

    /**
     * Null is stored as is, matching the initial settings.
     */
    fun setSubtitlesFilter(isSubtitles: Boolean?	) {
        _filterSettings.tryEmit(_filterSettings.value.copy(hasSubtitles = isSubtitles))
    }

    /**
     * The new text updates searchString, which reruns the search and then the footer.
     */
    fun onSearchStringChange(searchString: String) {
        savedStateHandle["searchString"] = searchString
    }


    fun onScreenView() {
        viewModelScope.launch { googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_serials) }
    }

    /**
     * COUNT_OF_SERIALS_ON_SEARCH_SCREEN caps each search at 20 serials, and PAGE_SIZE sets the
     * paging page size.
     */
    internal companion object {
        const val COUNT_OF_SERIALS_ON_SEARCH_SCREEN = 20
        const val PAGE_SIZE = 15
    }
}
