package ru.galbevo.cinema.ui.person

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
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.navigation.AppNavigation
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment
import ru.galbevo.cinema.ui.person.adapters.PersonAdapter
import ru.galbevo.cinema.ui.person.adapters.PersonSerialAdapter
import ru.galbevo.cinema.utils.PersonUtil

class FullPersonViewModel : ViewModel() {

    val personAdapter = PersonAdapter()
    val personSerialsAdapter = PersonSerialAdapter()

    /**
     * Uses the Person passed under "person" when present; otherwise fetches by "id", which reads
     * as 0 when that key is absent.
     */
    fun loadArguments(arg: Bundle) {
        if (arg.containsKey("person")) {
            person.value = arg.getSerializable("person") as Person
            loadData()
        }
        // Still null here only when "person" was absent, so the network load is only a fallback.
        if (person.value == null) {
            loadPerson(arg.getInt("id"))
        }
    }

    var appNavigation: AppNavigation? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Only COLLABORATION relations reach the adapter; other keys add nothing. An empty response
     * leaves the adapter's current items as they were, and errors are only logged.
     */
    private fun loadPersonsCollaborations() {

        compositeDisposable.add(
        ApiSdk.getPersonRelations(person.value?.id ?: 0)
            .subscribe({ list ->
                Log.d(FullPersonFragment.TAG, "loadPersonsCollaborations: list size: ${list.size}")
                val currentList = mutableListOf<Person>()

                list.forEach { personRel: RelationResponse ->
                    if (personRel.key == RelationType.COLLABORATION) {
                        currentList.addAll(getPersons(personRel))
                    } else if (personRel.key == RelationType.PRIVATE) {
                        personRel.key
                    }
                    // After each relation the adapter is refilled with everything gathered so far,
                    // so the last call holds every collaborator.
                    personAdapter.setItems(currentList)
                }

            }, {
                Log.d(FullPersonFragment.TAG, "loadPersonsCollaborations: error: $it")
            })
        )
    }

    /**
     * Expects person to be set already, since each loader reads it; a missing person sends id 0.
     * Favourite state defaults to false when person is null.
     */
    private fun loadData() {
        loadPersonsCollaborations()
        loadInformation()
        setFilmsOnGalbevo()
        isFav.value = person.value?.favorite ?: false
    }

    private fun setFilmsOnGalbevo() {
        compositeDisposable.add(
            ApiSdk.getPersonWorks(person.value?.id ?: 0)
                .subscribe({
                    Log.d(FullPersonFragment.TAG, "setFilmsOnGalbevo: list size: ${it.size}")
                    personSerialsAdapter.setItems(it)
                }, {
                    Log.d(FullPersonFragment.TAG, "setFilmsOnGalbevo: error: $it")
                })
        )
    }

    private fun loadPerson(id: Int) {
        compositeDisposable.add(
            ApiSdk.getPerson(id)
                .subscribe({
                    // person is assigned before loadData so the loaders read the fetched Person.
                    person.value = it
                    loadData()
                }, {
                    Log.d(FullPersonFragment.TAG, "loadPersonsCollaborations: error: $it")
                })
        )
    }


    /**
     * Declared above the init block because initializers run in source order; placed below it, the
     * adapter would be handed null.
     */
    val onPersonsClickListener = object : PersonAdapter.PersonListCallback {
        override fun onClickPerson(person: Person) {
            appNavigation?.navigateToPerson(person)
        }
    }

    /**
     * Relations without a person are dropped, so the result can be shorter than response.items.
     */
    private fun getPersons(response: RelationResponse): List<Person> {
        val items = mutableListOf<Person>()
        response.items.forEach { personRel: PersonRelation ->
            val person = getPerson(personRel)
            if (person != null)
                items.add(person)
        }

        return items
    }

    private fun getPerson(personRelation: PersonRelation): Person? {
        return personRelation.person
    }

    init {
        personAdapter.callback = onPersonsClickListener
        personSerialsAdapter.onClickListener = { serial: Serial ->
            appNavigation?.navigateToSerial(serial)
        }
    }

    /**
     * Disposing cancels pending requests so no callback touches LiveData or adapters after
     * clearing; navigation and the click callback are released with it.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        appNavigation = null
        personAdapter.callback = null
    }

    val person = MutableLiveData<Person>()

    val isFav = MutableLiveData<Boolean>()

    /**
     * A failure is published on setErrorWrongToken for the view to observe, whereas removeFavorite
     * only logs.
     */
    private fun addToFavorite(id: Int) {
        compositeDisposable.add(
            ApiSdk.addPersonToFavorites(id)
                .subscribe({
                    isFav.setValue(true)
                }, {
                    setErrorWrongToken.value = it
                    Log.d(FullPersonFragment.TAG, "setFilmsOnGalbevo: error: $it")
                })
        )
    }

    /**
     * Does nothing while person is null.
     */
    private fun loadInformation() {
        person.value?.let {
            fullPersonProf.set(PersonUtil.getStringAmpluas(it))
            fullPersonPlace.set(PersonUtil.getStringPlace(it))
        }
    }

    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }

    /**
     * A null isFav counts as not favourite, so the first click adds. isFav flips only after the
     * server call succeeds.
     */
    fun onClickFavorite(view: View) {
        if (isFav.value != true) {
            addToFavorite(person.value?.id ?: 0)
        } else {
            removeFavorite(person.value?.id ?: 0)
        }
    }

    fun isFav(): MutableLiveData<Boolean> {
        return isFav
    }

    val setErrorWrongToken = MutableLiveData<Throwable?>()

    private fun removeFavorite(id: Int) {
        compositeDisposable.add(
            ApiSdk.removePersonFromFavorites(id)
                .subscribe({
                    isFav.setValue(false)
                }, {
                    Log.d(NewsfeedFullMediaFragment.TAG, "setFilmsOnGalbevo: error: $it")
                })
        )
    }

    val fullPersonProf = ObservableField<String>()
    val fullPersonPlace = ObservableField<String>()


}
