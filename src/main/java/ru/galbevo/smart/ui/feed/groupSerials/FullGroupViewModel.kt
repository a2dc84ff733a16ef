/*
 * View model that fetches one event by id and, if it is a selection, fills the adapter with its
 * items and exposes its title. Item clicks and back go through appNavigation, which the fragment
 * sets and onCleared clears.
 */
package ru.galbevo.smart.ui.feed.groupSerials

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.smart.navigation.AppNavigation

class FullGroupViewModel : ViewModel() {

    var appNavigation: AppNavigation? = null

    val groupName = ObservableField<String?>()

    private val compositeDisposable = CompositeDisposable()
    val groupAdapter: SerialGroupAdapter =
        SerialGroupAdapter()

    init {
        // With appNavigation still null the click does nothing.
        groupAdapter.setOnClickItem { serial ->
            appNavigation?.navigateToSerial(serial)
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        appNavigation = null
    }

    fun loadArguments(arg: Bundle) {
        // Without an id no request is made and the list stays empty.
        if (arg.containsKey(FullGroupSerialsFragment.KEY_ID)) {
            groupRequest(arg.getInt(FullGroupSerialsFragment.KEY_ID))
        }
    }

    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }

    private fun groupRequest(id: Int) {
        val disposable = ApiSdk.getEvent(id).subscribe(
            {
                // Other event types are ignored. A null selection yields an empty list and a null
                // title.
                if (it is SelectionEvent) {
                    val selection = it.selection
                    groupAdapter.setGroups(selection?.items ?: listOf())
                    groupName.set(selection?.title)
                }
            },
            {
                // Errors are only logged, so the screen keeps its earlier content.
                Log.d("FullGroupViewModel", "groupRequest: error: $it")
            }
        )
        // Disposed in onCleared, so a late response no longer reaches the adapter.
        compositeDisposable.add(disposable)
    }

}
