/*
 * Backs the serials screen: it owns the list adapter, loads period and genre filter options into
 * LiveData and pages serials from ApiSdk into the adapter. Construction wires the adapter callback
 * and then starts the first page load and both filter fetches. Reaching the bottom of the list
 * asks for the next page, and changing filters bumps a version counter so that responses from
 * earlier filter states are dropped. All subscriptions share one CompositeDisposable, which is
 * disposed in onCleared.
 */
package ru.galbevo.cinema.ui.serials

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Period
import ru.galbevo.cinema.api.search.model.MediaModel
import ru.galbevo.cinema.navigation.AppNavigation
import timber.log.Timber

class SerialsViewModel : ViewModel() {
    val serialsAdapter = SerialsAdapter()
    private var currentPeriodId = 0
    private var currentGenresId = arrayListOf<Int>()
    /**
     * Bumped on every filter change; each request records it and ignores its response if it has
     * moved since.
     */
    private var filterVersion = 0
    val searchModeClose =
        MutableLiveData(true)
    var appNavigation: AppNavigation? = null

    val filterYears = MutableLiveData<List<Period>>()
    val filterGenres = MutableLiveData<List<Genre>>()

    private val compositeDisposable = CompositeDisposable()

    // Declared before init so the adapter gets a non-null callback
    private val serialsAdapterCallback: SerialsAdapter.SerialsAdapterCallback =
        object : SerialsAdapter.SerialsAdapterCallback {
            override fun onClick(mediaModel: MediaModel, mediaType: String) {
                if (mediaModel != null)
                    appNavigation?.navigateToSerial(mediaModel)
            }

            override fun onBottomReached(position: Int) {
                // The reported position becomes the request offset, and any non-zero offset
                // appends rather than replaces.
                getSerials(position)
            }
        }

    init {
        serialsAdapter.callback = serialsAdapterCallback
        getSerials()
        fillYearFilters()
        fillGenresFilters()
    }

    private fun fillGenresFilters() {
        val disposable = ApiSdk.getGenres()
            .subscribe({
                filterGenres.value = it
            }, {
                Timber.e(it)
            })
        compositeDisposable.add(disposable)
    }

    private fun fillYearFilters() {
        val disposable = ApiSdk.getPeriods()
            .subscribe({
                filterYears.value = it
            }, {
                Timber.e(it)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * offset of 0 replaces the adapter's items with the first page; any other value
     * appends the next page.
     */
    private fun getSerials(
        offset: Int = 0
    ) {
        // Example: a request made at version 2 returns after the user changed filters (version 3),
        // so its page is discarded instead of being added to the new list.
        val version = filterVersion
        val disposable = ApiSdk.getSerials(
            offset, limit = 10,
            periodId = currentPeriodId, genreIds = currentGenresId
        ).subscribe({ serialsPages ->
            if (version != filterVersion) return@subscribe
            if (offset == 0)
                serialsAdapter.setItems(serialsPages.items)
            else
                serialsAdapter.addItems(serialsPages.items)
        }, { error ->
            Log.d("SerialsFragment", "promotableRequest: error: $error")
        })
        compositeDisposable.add(disposable)
    }

    fun setCurrentPeriod(periodId: Int, genresId: List<Int>) {
        currentPeriodId = periodId
        // The existing list is cleared and refilled in place, so it always holds exactly the ids
        // just passed.
        currentGenresId.clear()
        currentGenresId.addAll(genresId)
        filterVersion++
        getSerials()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops pending requests so their callbacks no longer touch the adapter or
        // LiveData after the ViewModel is gone.
        compositeDisposable.dispose()
        appNavigation = null
    }

}
