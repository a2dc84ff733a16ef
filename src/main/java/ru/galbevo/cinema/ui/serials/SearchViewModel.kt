/*
 * Backs a search screen: on creation it loads a list of group events into serialGroups, and it
 * turns typed queries into results shown in searchAdapter. The view is driven through two
 * ObservableInt visibilities: groupVisible shows the groups while there are no results, and
 * searchNotFoundVisible flags an empty answer. Only one search request is live at a time, because
 * each new query or clear drops the previous one before anything else runs.
 */
package ru.galbevo.cinema.ui.serials

import android.util.Log
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.navigation.AppNavigation
import ru.galbevo.cinema.utils.AnalyticsUtil

class SearchViewModel : ViewModel() {

    companion object {
        private const val TAG = "SearchViewModel"
    }

    val searchAdapter: SearchAdapter = SearchAdapter()
    val groupVisible = ObservableInt(View.VISIBLE)
    val searchNotFoundVisible = ObservableInt(View.GONE)
    /**
     * Holds the group load and the current search so that onCleared can dispose both together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Tracks only the in-flight search, so a new query or a clear can drop it without touching the
     * group load.
     */
    private var searchDisposable: Disposable? = null
    var closeKeyboard: (() -> Unit)? = null
    /**
     * All navigation calls are null-safe, so clicks made before the owner sets this do nothing.
     */
    var appNavigation: AppNavigation? = null

    val groupSelectListener: ((SelectionEvent) -> Unit) = {
        selectGroup(it)
    }

    val serialGroups: MutableLiveData<List<SelectionEvent>> =
            MutableLiveData<List<SelectionEvent>>()

    init {

        loadSerialGroups()

        // This first handler covers only Serial and Person; the first non-empty search replaces it
        // with the one in loadSearchRecyclerView, which also handles Episode.
        searchAdapter.onClickItem = {
            if (it is Serial)
                appNavigation?.navigateToSerial(it)
            else if (it is Person) appNavigation?.navigateToPerson(it)
        }

    }


    private fun loadSerialGroups() {
        val disposable = ApiSdk.getGroupEvents(0, 10)
                .subscribe({
                    serialGroups.value = it
                }, { error ->
                    Log.d(TAG, "loadSerialGroups: error: $error")
                })
        compositeDisposable.add(disposable)
    }

    private fun loadSearchRecyclerView(searchModels: List<SearchModel>) {
        searchAdapter.setSearchModels(searchModels)

        searchAdapter.onClickItem = {
            when (it) {
                is Serial -> appNavigation?.navigateToSerial(it)

                is Episode -> {
                    // An Episode opens the serial of its season, and only when both the season and
                    // its serial are present.
                    if (it.season?.serial != null) {
                        appNavigation?.navigateToSerial(it.season!!.serial!!)
                    } else if (it is Person) {
                        appNavigation?.navigateToPerson(it)
                    }
                }

                is Person -> appNavigation?.navigateToPerson(it)
            }
        }
    }

    /**
     * Shows one group's items in the results list and hides the groups. Selection must be
     * non-null, or the !! below throws.
     */
    private fun selectGroup(selection: SelectionEvent) {

        closeKeyboard?.invoke()

        val searchModel = SearchModel()
        searchModel.items = selection.selection!!.items

        searchAdapter.setSearchModels(listOf(searchModel))
        searchNotFoundVisible.set(View.GONE)

        groupVisible.set(View.INVISIBLE)

    }

    fun clearSearchList() {
        // An empty SearchModel replaces whatever results or group items were shown. A pending
        // search is dropped and the not-found label hidden.
        val searchModel = SearchModel()
        // CompositeDisposable.remove also disposes the request, so a late response cannot
        // overwrite the cleared list.
        searchDisposable?.let { compositeDisposable.remove(it) }
        searchDisposable = null
        searchAdapter.setSearchModels(listOf(searchModel))
        searchNotFoundVisible.set(View.GONE)
        groupVisible.set(View.VISIBLE)
    }

    /**
     * Drops the owner's callbacks so the ViewModel keeps no reference to them after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        closeKeyboard = null
        appNavigation = null
    }



    fun searchString(searchString: String) {
        searchDisposable?.let { compositeDisposable.remove(it) }
        searchDisposable = null

        // Queries under three characters never reach the API. For example, "ab" clears the list,
        // while "abc" searches.
        if (searchString.length < 3) {
            clearSearchList()
            return
        }

        AnalyticsUtil.sendSearchToFabric(searchString)

        val disposable = ApiSdk.search(searchString, 25, 0, ArrayList(), 0f)
                .subscribe({
                    // An empty answer first resets the list (which shows the groups again) and
                    // then shows the not-found label.
                    if (it.isEmpty()) {
                        clearSearchList()
                        searchNotFoundVisible.set(View.VISIBLE)
                    } else {
                        searchNotFoundVisible.set(View.GONE)
                        groupVisible.set(View.INVISIBLE)
                        loadSearchRecyclerView(it)
                    }
                }, { error ->
                    Log.d(TAG, "loadList: error: $error")
                    clearSearchList()
                })
        // The request is kept here so that the next query or clear can cancel it.
        searchDisposable = disposable
        compositeDisposable.add(disposable)
    }

}
