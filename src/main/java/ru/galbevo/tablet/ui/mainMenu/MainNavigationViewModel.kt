/*
 * Turns bottom menu clicks into a stream of BottomMenuState events for MainNavigationFragment.
 * onClick maps a button id to a state, wraps it in a new LiveEvent and stores it in a
 * MutableStateFlow that starts at Feed. The fragment reads this flow as LiveData, so its first
 * observer receives Feed and opens that tab.
 */
package ru.galbevo.tablet.ui.mainMenu

import dagger.hilt.android.lifecycle.HiltViewModel
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.state.LiveEvent

@HiltViewModel
class MainNavigationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
): ViewModel(), View.OnClickListener {
    private val _bottomMenuState = MutableStateFlow<LiveEvent<BottomMenuState>>(LiveEvent(BottomMenuState.Feed))
    val bottomMenuState: LiveData<LiveEvent<BottomMenuState>> = _bottomMenuState.asLiveData()

    override fun onClick(v: View) {
        // Ids not listed here are ignored. tryEmit on a StateFlow never suspends and replaces the
        // current value.
        when (v.id) {
            R.id.feedImageButton -> {
                _bottomMenuState.tryEmit(LiveEvent(BottomMenuState.Feed))
            }
            R.id.serialsImageButton -> {
                _bottomMenuState.tryEmit(LiveEvent(BottomMenuState.Serials))
            }
            R.id.newsImageButton -> {
                _bottomMenuState.tryEmit(LiveEvent(BottomMenuState.News))
            }
            R.id.profileImageButton -> {
                _bottomMenuState.tryEmit(LiveEvent(BottomMenuState.Profile))
            }
            R.id.collectionsImageButton -> {
                _bottomMenuState.tryEmit(LiveEvent(BottomMenuState.Collections))
            }
        }
    }
}
