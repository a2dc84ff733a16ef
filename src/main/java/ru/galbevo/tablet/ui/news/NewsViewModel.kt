/*
 * Holds the news list's state: a paged article flow cached in the view model scope, a scroll state
 * kept across view rebuilds, and a one-shot event carrying the clicked news id, which the fragment
 * turns into navigation. onScreenView sends the analytics screen event in a coroutine.
 */
package ru.galbevo.tablet.ui.news

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.news.NewsPagingSource
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val newsPagingSource: Provider<NewsPagingSource>,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) : ViewModel() {

    private val _navigateToNews = MutableLiveData<LiveEvent<Int?>>()
    val navigateToNews: LiveData<LiveEvent<Int?>>
        get() = _navigateToNews

    /**
     * The scroll state is created once per view model, so the list position survives the
     * fragment's view being rebuilt.
     */
    val scrollState: StateFlow<LazyListState> = MutableStateFlow(LazyListState()).asStateFlow()

    /**
     * Pager asks the provider for a source whenever it needs a new one; cachedIn shares loaded
     * pages among collectors until the view model is cleared.
     */
    val items: Flow<PagingData<ArticleModelUI>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { newsPagingSource.get() }
    ).flow
        .cachedIn(this.viewModelScope)

    fun onNewsClick(newsId: Int) {
        _navigateToNews.value = LiveEvent(newsId)
    }

    fun onScreenView() {
        viewModelScope.launch {
            googleAnalyticUseCase.sendScreen(
                R.string.analytics_screen_title_news_list,
            )
        }
    }
}
