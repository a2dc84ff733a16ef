/*
 * Loads one quote event by id and spreads it over observable fields for the layout: the event
 * itself, author name, poster, description lines, and a one-item serial adapter. loadArguments
 * starts the request. Results that are not QuoteEvent are ignored, and errors are only logged, so
 * the fields stay unset. Click handlers use appNavigation to go back, open the author, or open the
 * serial.
 */
package ru.galbevo.cinema.ui.quote

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.QuoteEvent
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter
import ru.galbevo.cinema.utils.PersonUtil

class FullQuoteViewModel: BaseViewModel() {

    var savedY: Int = 0
    var isActionBarShowed = false

    val quoteEvent = ObservableField<QuoteEvent>()
    val promoSerialAdapter = PromoSerialAdapter()
    val personName = ObservableField<String>()
    val personPoster = MutableLiveData<Poster>()
    val personDescription = ObservableField<String>()
    val quoteDescription = ObservableField<String>()

    init{
        // When appNavigation is null, these clicks do nothing.
        promoSerialAdapter.setOnClickListener{appNavigation?.navigateToSerial(it)}
        promoSerialAdapter.setCropTop = false
    }

    private fun loadQuote(quoteId: Int){
        val disposable = ApiSdk.getEvent(quoteId)
            .subscribe({ event ->

                when (event) {
                    is QuoteEvent-> {
                        quoteEvent.set(event)

                        val quote = event.quote
                        val subject = quote?.subject
                        // This is always a one-item list, and the item is null when the quote or
                        // its subject is missing.
                        promoSerialAdapter.setItems(listOf(subject))

                        val person = quote?.author
                        personName.set(person?.title)

                        personPoster.value = person?.poster
                        // The three PersonUtil results are joined with ", ", so "A", "40" and "B"
                        // give "A, 40, B".
                        personDescription.set(PersonUtil.getStringAmpluas(person) + ", " +
                                PersonUtil.getAge(person) + ", " + PersonUtil.getStringPlace(person))

                        // The title comes only from a Serial subject. The as? cast keeps other
                        // subject types from throwing.
                        quoteDescription.set(person?.title + " / " + (subject as? Serial)?.title)
                    }
                }
            }, {
                // The fields keep their previous values after a failed request.
                Log.d("FullNewsViewModel", "groupRequest: error: $it")
            })

        compositeDisposable.add(disposable)

    }

    override fun loadArguments(arg: Bundle) {
        // A missing id defaults to 0, and the request is still sent with that value.
        loadQuote(arg.getInt(FullQuoteFragment.QUOTE_ID, 0))
    }

    fun onClickBack(view: View) {
            appNavigation?.popBackStack()
    }

    fun onClickPerson(view: View) {
        // Nothing happens until an event with an author has loaded.
        quoteEvent.get()?.quote?.author?.let { appNavigation?.navigateToPerson(it) }
    }

}
