/*
 * Runs a search screen. Typed text goes through searchString to ApiSdk.search and the results go
 * to searchAdapter. A list of group events, loaded once at construction, offers groups to pick
 * instead. Two ObservableInt flags switch between the group area and a not-found label. Every
 * subscription sits in compositeDisposable so onCleared can end them all.
 */
package ru.galbevo.smart.ui.serials

import android.annotation.SuppressLint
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
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.navigation.AppNavigation

class SearchViewModel : ViewModel() {

    /**
     * Invoked before a picked group replaces the list; it is null until the view assigns it and is
     * reset to null in onCleared.
     */
    var closeKeyboard: (() -> Unit)? = null

    val searchAdapter = SearchAdapter()

    var appNavigation: AppNavigation? = null

    /**
     * Hold View visibility constants for data binding; results hide the group area with INVISIBLE,
     * and clearSearchList restores VISIBLE.
     */
    val groupVisible = ObservableInt(View.VISIBLE)
    val searchNotFoundVisible = ObservableInt( View.GONE)

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest search subscription; it is also in compositeDisposable, so removing it
     * there ends it.
     */
    private var searchDisposable: Disposable? = null

    val groupSelectListener = { selectionEvent: SelectionEvent ->
        selectGroup(selectionEvent)
    }

    val serialGroups = MutableLiveData<List<SelectionEvent>>()

    init {
        loadSerialGroups()
        // This click handler stays until the first non-empty search result replaces it in
        // loadSearchRecyclerView; it ignores Episode items.
        searchAdapter.onClickItem = { baseModel ->
            if (baseModel is Serial) {
                appNavigation?.navigateToSerial(baseModel)
            } else if (baseModel is Person) {
                appNavigation?.navigateToPerson(baseModel)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        closeKeyboard = null
        this.appNavigation = null
    }

    fun clearSearchList() {
        // The adapter gets one blank SearchModel rather than an empty list. A pending search is
        // dropped and the not-found label hidden.
        val searchModel = SearchModel()
        searchDisposable?.let { compositeDisposable.remove(it) }
        searchDisposable = null
        searchAdapter.setSearchModels(listOf(searchModel))
        searchNotFoundVisible.set(View.GONE)
        groupVisible.set(View.VISIBLE)
    }

    private fun selectGroup(selectionEvent: SelectionEvent) {
        closeKeyboard?.invoke()
        val searchModel = SearchModel().apply {
            items = selectionEvent.selection!!.items
        }
        searchAdapter.setSearchModels(listOf(searchModel))
        searchNotFoundVisible.set(View.GONE)
        groupVisible.set(View.INVISIBLE)
    }

    /**
     * Runs once from init; errors are only logged, which leaves serialGroups without a value.
     */
    @SuppressLint("CheckResult")
    private fun loadSerialGroups() {
        ApiSdk.getGroupEvents(0, 10)
            .subscribe({ groups ->
                serialGroups.value = groups!!
            }, { Log.d("SearchViewModel", "loadSerialGroups: error: $it") })
            .also { compositeDisposable.add(it) }
    }

    fun searchString(searchWord: String) {
        // CompositeDisposable.remove disposes the previous search, so an earlier, slower response
        // cannot overwrite newer results.
        searchDisposable?.let { compositeDisposable.remove(it) }
        searchDisposable = null
        // A query needs at least three characters: "ab" only clears the list, while "abc" calls
        // the API.
        if (searchWord.length < 3) {
            clearSearchList()
            return
        }
        FirebaseAnalyticRepository.sendSearch("", searchWord)
        val genres = ArrayList<Int>()
        searchDisposable = ApiSdk.search(searchWord, 25, 0, genres, 0f)
            .subscribe(
                { searchModels: List<SearchModel> ->
                    if (searchModels.isEmpty()) {
                        // clearSearchList hides the not-found label, so it must run before the
                        // label is shown again.
                        clearSearchList()
                        searchNotFoundVisible.set(View.VISIBLE)
                        return@subscribe
                    }
                    searchNotFoundVisible.set(View.GONE)
                    groupVisible.set(View.INVISIBLE)
                    loadSearchRecyclerView(searchModels)
                }
            ) { throwable: Throwable ->
                Log.d("SearchViewModel", "loadList: error: $throwable")
                clearSearchList()
            }
        // Adding the search to the composite lets onCleared also end a search still in flight.
        compositeDisposable.add(searchDisposable!!)
    }

    private fun loadSearchRecyclerView(searchModels: List<SearchModel>) {

        searchAdapter.setSearchModels(searchModels)

        searchAdapter.onClickItem = setOnClickItem@{ baseModel ->
            if (baseModel is Serial) {
                appNavigation?.navigateToSerial(baseModel)
                return@setOnClickItem
            }
            // An Episode opens its serial only when both season and season.serial are set;
            // otherwise the click does nothing.
            if (baseModel is Episode) {
                val episode = baseModel
                if (episode.season?.serial != null) {
                    appNavigation?.navigateToSerial(episode.season!!.serial!!)
                    return@setOnClickItem
                }
            }
            if (baseModel is Person) {
                appNavigation?.navigateToPerson(baseModel)
            }
        }
    }
}
