/*
 * Fetches one event by id and, if it is a selection, feeds its serials to the adapter and its
 * title to groupName for the layout. Clicks on a serial and the back action go through the
 * navigation the fragment sets. In onCleared, the request subscription is disposed and the
 * navigation is dropped.
 */
package ru.galbevo.cinema.ui.feed.groupSerials

import ru.galbevo.smart.ui.feed.groupSerials.SerialGroupAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.navigation.AppNavigation
import ru.galbevo.cinema.ui.feed.groupSerials.FullGroupSerialsFragment.Companion.KEY_ID

class FullGroupViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    var appNavigation: AppNavigation? = null

    val groupAdapter = SerialGroupAdapter()


    val groupName = ObservableField<String?>()

    init {
        // The safe call ignores clicks that come before the fragment sets appNavigation or after
        // onCleared.
        groupAdapter.setOnClickItem { serial: Serial ->
            appNavigation?.navigateToSerial(
                serial
            )
        }
    }


    private fun groupRequest(id: Int) {

        // No scheduler is applied here, so both callbacks run on whatever thread ApiSdk.getEvent
        // emits on.
        val disposable: Disposable = ApiSdk.getEvent(id)
            .subscribe(
                { event: Event ->
                    if (event is SelectionEvent) {
                        groupAdapter.setGroups(event.selection?.items ?: emptyList())
                        groupName.set(event.selection?.title)
                    }
                },
                { error ->
                    Log.d("FullGroupViewModel", "groupRequest: error: $error")
                }
            )
        compositeDisposable.add(disposable)


    }

    fun loadArguments(arg: Bundle) {
        // Without an id no request is made, and the list and title stay empty.
        if (arg.containsKey(KEY_ID)) {
            groupRequest(
                arg.getInt(KEY_ID)
            )
        }
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        appNavigation = null
    }

    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }


}
