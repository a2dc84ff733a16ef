/*
 * Loads one news article for the details screen and turns the screen's clicks into navigation
 * events. The article id is read from saved state once, and init fetches the article on the IO
 * dispatcher, publishing it through a StateFlow that starts as null. The click handlers wrap each
 * value in a LiveEvent and post it to LiveData from a background coroutine. onScreenView sends the
 * news screen name to analytics.
 */
package ru.galbevo.tablet.ui.newsdetails

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.news.GetNewsDetailsUseCase
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase
import ru.galbevo.tablet.ui.player.SerialArgsForPlayer

@HiltViewModel
class NewsDetailsViewModel @Inject constructor(
    private val getNewsDetailsUseCase: GetNewsDetailsUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) : ViewModel() {

    private val _navigateToSerial = MutableLiveData<LiveEvent<Int>>()
    val navigateToSerial: LiveData<LiveEvent<Int>> = _navigateToSerial

    private val _navigateToWatchSerial = MutableLiveData<LiveEvent<SerialArgsForPlayer>>()
    val navigateToWatchSerial: LiveData<LiveEvent<SerialArgsForPlayer>> = _navigateToWatchSerial
    
    /**
     * Falls back to 0 when the "newsId" key is missing, and the fetch in init still runs with that
     * id.
     */
    private val articleId: Int = savedStateHandle["newsId"] ?: 0

    /**
     * Stays null until the fetch in init assigns its result, so collectors must handle null.
     */
    private val _articleEvent: MutableStateFlow<ArticleModelUI?> = MutableStateFlow(null)
    val articleEvent: StateFlow<ArticleModelUI?> = _articleEvent.asStateFlow()

    init {
        // Runs once per ViewModel instance because it sits in init, not in a method the UI calls.
        viewModelScope.launch(Dispatchers.IO) {
            val article = getNewsDetailsUseCase(articleId)
            _articleEvent.value = article
        }
    }

    fun onSerialClick(id: Int) {
        // postValue is required because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.Default) { _navigateToSerial.postValue(LiveEvent(id)) }
    }

    fun onWatchSerialClick(id: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // Only the id varies per click; every other player argument is fixed here.
            _navigateToWatchSerial.postValue(
                LiveEvent(SerialArgsForPlayer(id, 1, 1, false, true))
            )
        }
    }

    fun onScreenView() {
        // Launched on viewModelScope's default dispatcher, unlike the handlers above.
        viewModelScope.launch { googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_news) }
    }

}
