/*
 * Drives the collections screen: a paged list of collections, a column count, a loading or success
 * state, and an enlarged collection with its serials. Opening a collection publishes the open
 * state first, then loads that collection's serials on the IO dispatcher. Closing resets both the
 * open state and the serial list. A serial click is published as a LiveEvent holding the serial
 * id, and each screen view is reported to analytics.
 */
package ru.galbevo.tablet.ui.collections

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.collections.BigCollectionState
import ru.galbevo.tablet.domain.collections.CollectionModelUI
import ru.galbevo.tablet.domain.collections.CollectionsUiState
import ru.galbevo.tablet.domain.collections.GetRowCollectionUseCase
import ru.galbevo.tablet.domain.collections.GetSerialListByCollectionUseCase
import ru.galbevo.tablet.domain.serial.GetSerialGroupsUseCase
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase
import ru.galbevo.tablet.ui.collections.paging.GroupSerialsPageSource

@HiltViewModel
class CollectionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val groupSerialsPageSource: Provider<GroupSerialsPageSource>,
    private val getSerialListByCollectionUseCase: GetSerialListByCollectionUseCase,
    private val getSerialGroupsUseCase: GetSerialGroupsUseCase,
    private val getRowCollectionUseCase: GetRowCollectionUseCase,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) : ViewModel() {
    /**
     * Pager calls the factory for every new source, for example after an invalidation, and the
     * Provider supplies a fresh GroupSerialsPageSource each time. Each page holds 30 items, and
     * cachedIn keeps loaded pages for the ViewModel's lifetime so that a new collector does not
     * reload them.
     */
    val groupList: Flow<PagingData<CollectionModelUI>> = Pager(config = PagingConfig(pageSize = 30), pagingSourceFactory = {
        groupSerialsPageSource.get()
    }).flow.cachedIn(viewModelScope)

    /**
     * This is a cold flow, so each collector calls getRowCollectionUseCase again and receives
     * exactly one value.
     */
    val countColumns: Flow<Int> = flow { emit(getRowCollectionUseCase()) }

    private val _collectionSerialList = MutableStateFlow<List<SerialModelUI>>(emptyList())
    val collectionSerialList: StateFlow<List<SerialModelUI>> = _collectionSerialList

    private val _uiState = MutableStateFlow<CollectionsUiState>(CollectionsUiState.Loading)
    val uiState: StateFlow<CollectionsUiState> = _uiState

    private val _bigPosterState = MutableStateFlow<BigCollectionState>(BigCollectionState.Close)
    val bigCollectionState: StateFlow<BigCollectionState> = _bigPosterState

    fun onLoadState(isLoading:Boolean){
        // tryEmit on a MutableStateFlow never suspends, so this can be called outside a coroutine.
        // Emitting a value equal to the current one does not notify collectors.
        if (isLoading) _uiState.tryEmit(CollectionsUiState.Loading) else _uiState.tryEmit(CollectionsUiState.Success)
    }

    fun onCollectionOpen(smallPosterInfo: SmallPosterInfo): Job = viewModelScope.launch(Dispatchers.IO) {
        // The open state is emitted before the fetch, so the enlarged poster can appear while the
        // serial list is still empty.
        _bigPosterState.emit(BigCollectionState.Open(smallPosterInfo))
        val list = getSerialListByCollectionUseCase(smallPosterInfo.collection.id)
        _collectionSerialList.emit(list)
    }

    fun onCollectionClosed() {
        // The list is cleared here so the next opened collection does not briefly show this
        // collection's serials.
        _bigPosterState.tryEmit(BigCollectionState.Close)
        _collectionSerialList.tryEmit(emptyList())
    }

    fun onCollectionClose() {
    }

    private val _navigateToSerial = MutableLiveData<LiveEvent<Int>>()
    val navigateToSerial: LiveData<LiveEvent<Int>>
        get() = _navigateToSerial

    fun onSerialClick(serial: SerialModelUI): Job = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, which LiveData.value requires.
        _navigateToSerial.value = LiveEvent(serial.id)
    }

    fun onScreenView(){
        viewModelScope.launch {
            // This passes the string resource id, not the resolved title text.
            googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_collection)
        }
    }
}
