/*
 * Loads a paged list of serials into a SerialsAdapter and loads the year and genre filter options
 * into LiveData, all starting when the ViewModel is created. Filter changes and bottom-of-list
 * events from the adapter start new requests through getSerials. A version counter drops results
 * from requests started under older filters. Every subscription is kept in one CompositeDisposable
 * and disposed in onCleared.
 */
package ru.galbevo.smart.ui.serials

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Period
import ru.galbevo.smart.api.search.model.MediaModel
import ru.galbevo.smart.navigation.AppNavigation
import timber.log.Timber

class SerialsViewModel : ViewModel() {

    var appNavigation: AppNavigation? = null

    private val serialsAdapter: SerialsAdapter = SerialsAdapter()
    private var currentPeriodId: Int = 0
    private val currentGenresId: ArrayList<Int> = arrayListOf()
    /**
     * Incremented on each filter change so that serial results still in flight from before the
     * change are ignored.
     */
    private var filterVersion = 0
    val searchModeClose = MutableLiveData(true)
    val filterYears = MutableLiveData<List<Period>>()
    val filterGenres = MutableLiveData<List<Genre>>()

    private val compositeDisposable = CompositeDisposable()

    // Must be initialized before the init block registers it on the adapter
    private val serialsAdapterCallback: SerialsAdapter.SerialsAdapterCallback =
        object : SerialsAdapter.SerialsAdapterCallback {
            override fun onClick(mediaModel: MediaModel, mediaType: String) {
                // Leaves navigation to whatever AppNavigation was set, and does nothing if none is
                // set.
                mediaModel?.run { appNavigation?.navigateToSerial(this) }
            }

            override fun onBottomReached(position: Int) {
                // The reported position is used as the page number to load next.
                getSerials(position)
            }
        }

    init {
        serialsAdapter.callback = serialsAdapterCallback
        getSerials()
        fillYearFilters()
        fillGenresFilters()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every pending request, so no callback writes to the adapter or
        // LiveData after the ViewModel is gone.
        compositeDisposable.dispose()
        appNavigation = null
    }

    fun getSerialsAdapter(): SerialsAdapter {
        return serialsAdapter
    }

    private fun fillYearFilters() {
        val disposable = ApiSdk.getPeriods()
            .subscribe({ filterYears.value = it }, { Timber.e(it) })
        compositeDisposable.add(disposable)
    }

    private fun fillGenresFilters() {
        val disposable = ApiSdk.getGenres()
            .subscribe({ filterGenres.value = it },
                { Timber.e(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * Page 0 replaces the adapter's items and any other page appends to them; each request asks
     * for 10 items with the current period and genres.
     */
    private fun getSerials(page: Int = 0) {
        val version = filterVersion
        val disposable = ApiSdk.getSerials(page, 10, currentPeriodId, currentGenresId)
            .subscribe({
                // For example, if page 2 is loading and the user applies a filter, filterVersion
                // goes from 0 to 1, so the page-2 result is discarded and cannot mix into the new
                // list.
                if (version != filterVersion) return@subscribe
                if (page == 0)
                serialsAdapter.setItems(it.items)
                else
                    serialsAdapter.addItems(it.items)
            }, {
                Log.d("SerialsFragment", "promotableRequest: error: $it")
            })
        compositeDisposable.add(disposable)
    }

    fun setCurrentPeriod(periodId: Int, genresId: List<Int>) {
        currentPeriodId = periodId
        currentGenresId.clear()
        // The list is cleared and refilled rather than replaced because currentGenresId is a val.
        currentGenresId.addAll(genresId)
        filterVersion++
        getSerials()
    }
}
