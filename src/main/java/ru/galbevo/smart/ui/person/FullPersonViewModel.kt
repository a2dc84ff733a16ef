/*
 * Backs a person detail screen. It takes a Person from the arguments or fetches one by id, then
 * starts requests for collaborators and works and fills the profession, place and favorite fields.
 * Clicks in both adapters go through appNavigation, which the host must set, or they do nothing.
 * Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package ru.galbevo.smart.ui.person

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.person.PersonRelation
import ru.galbevo.api.models.person.RelationResponse
import ru.galbevo.api.models.person.RelationType
import ru.galbevo.smart.navigation.AppNavigation
import ru.galbevo.smart.newsfeedFull.NewsfeedFullMediaFragment
import ru.galbevo.smart.ui.person.adapters.PersonAdapter
import ru.galbevo.smart.ui.person.adapters.PersonSerialAdapter
import ru.galbevo.smart.utils.PersonUtil

class FullPersonViewModel : ViewModel() {

    val personAdapter = PersonAdapter()
    val personSerialsAdapter = PersonSerialAdapter()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Routes a tapped collaborator to navigation; while appNavigation is null the tap is ignored.
     */
    val onPersonsClickListener: PersonAdapter.PersonListCallback = object : PersonAdapter.PersonListCallback {
        override fun onClickPerson(person: Person) {
            appNavigation?.navigateToPerson(person)
        }
    }

    var appNavigation: AppNavigation? = null

    val person = MutableLiveData<Person>()
    val isFav = MutableLiveData<Boolean>()
    val setErrorWrongToken = MutableLiveData<Throwable>()
    val fullPersonProf = ObservableField<String>()
    val fullPersonPlace = ObservableField<String>()

    /**
     * Disposing stops pending requests from writing to LiveData or adapters after the screen is
     * gone, and clearing the callback drops the adapter's reference back to this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        appNavigation = null
        personAdapter.callback = null
    }

    init {
        personAdapter.callback = onPersonsClickListener
        personSerialsAdapter.onClickListener = {
            appNavigation?.navigateToSerial(it)
        }
    }

    /**
     * A "person" entry is used directly and loads at once. The id fallback runs only when no
     * person is set, so a bundle holding just id 42 calls loadPerson(42).
     */
    fun loadArguments(arg: Bundle) {
        if (arg.containsKey("person")) {
            person.value = arg.getSerializable("person") as Person
            loadData()
        }
        if (person.value == null) loadPerson(arg.getInt("id"))
    }

    /**
     * On failure the error is only logged and person stays null, so no dependent data is loaded.
     */
    private fun loadPerson(personId: Int) {
        compositeDisposable.add(
                ApiSdk.getPerson(personId)
                        .subscribe({
                            person.value = it
                            loadData()
                        }, { Log.d(FullPersonFragment.TAG, "loadPersonsCollaborations: error: $it") })
        )
    }

    /**
     * Needs person already set, because each step reads it. Without a favorite flag, isFav becomes
     * false.
     */
    private fun loadData() {
        loadPersonsCollaborations()
        loadInformation()
        setFilmsOnGalbevo()
        isFav.value = person.value?.favorite ?: false
    }

    private fun loadInformation() {
        // This early return is what makes the two !! calls below hold.
        person.value ?: return
        fullPersonProf.set(PersonUtil.getStringAmpluas(person.value!!))
        fullPersonPlace.set(PersonUtil.getStringPlace(person.value!!))
    }

    private fun setFilmsOnGalbevo() {
        compositeDisposable.add(
                ApiSdk.getPersonWorks(person.value?.id ?: 0)
                        .subscribe({
                            Log.d(FullPersonFragment.TAG, "setFilmsOnGalbevo: list size: ${it.size}")
                            personSerialsAdapter.setItems(it)
                        }, { Log.d(FullPersonFragment.TAG, "setFilmsOnGalbevo: error: $it") })
        )
    }

    /**
     * Only COLLABORATION groups contribute persons; PRIVATE and other groups are dropped.
     */
    private fun loadPersonsCollaborations() {
        compositeDisposable.add(
                ApiSdk.getPersonRelations(person.value?.id ?: 0)
                        .subscribe({
                            Log.d(FullPersonFragment.TAG, "loadPersonsCollaborations: list size: ${it.size}")
                            val list = mutableListOf<Person>()
                            for (r in it) {
                                when (r.key) {
                                    RelationType.COLLABORATION -> {
                                        list.addAll(getPersons(r))
                                    }
                                    RelationType.PRIVATE -> {
                                    }
                                    else -> {
                                    }
                                }
                                // Runs once per relation group with the list built so far. Groups
                                // COLLABORATION(3 persons) then PRIVATE(2) give two setItems
                                // calls, each with the same 3. An empty response never calls it,
                                // so old items remain.
                                personAdapter.setItems(list)
                            }
                        }, { Log.d(FullPersonFragment.TAG, "loadPersonsCollaborations: error: $it") })
        )
    }

    /**
     * Relations without a person are skipped rather than added as nulls.
     */
    private fun getPersons(response: RelationResponse): List<Person> {
        val list = mutableListOf<Person>()
        for (item in response.items) {
            val person = getPerson(item)
            person ?: continue
            list.add(person)
        }
        return list
    }

    private fun getPerson(personRelation: PersonRelation): Person? {
        return personRelation.person
    }

    fun onClickFavorite(view: View) {
        // A false or still unset flag both mean add. The flag changes only after the request
        // succeeds.
        if (isFav.value != true)
            addToFavorite(person.value?.id ?: 0)
        else removeFavorite(person.value?.id ?: 0)
    }

    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }

    private fun addToFavorite(personId: Int) {
        compositeDisposable.add(
                ApiSdk.addPersonToFavorites(personId)
                        .subscribe({
                            isFav.value = true
                        }, {
                            // Publishes the failure so the view can react; removeFavorite only
                            // logs its errors.
                            setErrorWrongToken.value = it
                            Log.d(FullPersonFragment.TAG, "setFilmsOnGalbevo: error: $it")
                        })
        )
    }

    private fun removeFavorite(personId: Int) {
        compositeDisposable.add(
                ApiSdk.removePersonFromFavorites(personId)
                        .subscribe({
                            isFav.value = false
                        }, { Log.d(NewsfeedFullMediaFragment.TAG, "setFilmsOnGalbevo: error: $it") })
        )
    }
}
