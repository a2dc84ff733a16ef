/*
 * Holds the genre list and the current filter selection for all screens of one activity. Genres
 * are loaded through ApiSdk only while the list is empty, and the result is delivered with
 * postValue. The request's subscription is kept in a CompositeDisposable and cleared in onCleared.
 * FilterState is mutable: its setters change it in place and return the same instance, which is
 * then assigned back so observers are notified.
 */
package ru.galbevo.tablet.ui.serials.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.serial.Genre
import timber.log.Timber

class SharedFilterViewModel : ViewModel() {

    /**
     * Starts as an empty list, which initGenres reads as "not loaded yet".
     */
    val genresList = MutableLiveData<List<Genre>>().apply { value = ArrayList() }
    val filterState = MutableLiveData<FilterState>().apply {
        value = FilterState(null)
    }

    fun setSubtitlesEnabled(subtitles: Boolean) {
        // Reassigning the same mutated object still notifies observers, because setValue
        // dispatches without comparing values.
        filterState.value = filterState.value?.setSubtitles(subtitles)
    }

    fun setGenre(genre: Genre?) {
        val filter = filterState.value
        filterState.value = filter?.setGenre(genre)
    }


    class FilterState(
        var selectedGenre: Genre?,
        var subtitlesEnabled: Boolean = false
    ) {
        fun setGenre(genre: Genre?): FilterState {
            selectedGenre = genre
            return this
        }

        fun setSubtitles(subtitles: Boolean): FilterState {
            subtitlesEnabled = subtitles
            return this
        }
    }

    private val compositeDisposable = CompositeDisposable()

    fun initGenres() {
        // A failed request only logs and leaves the list empty, so a later call tries again.
        if (genresList.value?.isEmpty() == true) {
            val disposable = ApiSdk.getGenres().subscribe(
                { genres ->
                    genresList.postValue(genres)
                },
                { error ->
                    Timber.d("genresRequest: error: $error")
                }
            )

            compositeDisposable.add(disposable)
        }
    }

    override fun onCleared() {
        // Disposes a pending genre request so its callback cannot run after the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
