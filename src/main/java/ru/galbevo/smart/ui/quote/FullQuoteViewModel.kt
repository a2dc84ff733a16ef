/*
 * Holds the state for the full quote screen. loadArguments takes the quote id and requests the
 * event through ApiSdk. When the result is a QuoteEvent, it fills the observable fields, gives the
 * promo adapter the quote's subject and sets the poster LiveData that the fragment watches. Other
 * event types are ignored, and errors are only logged. Back, person and serial clicks go through
 * appNavigation, and nothing happens while it is null.
 */
package ru.galbevo.smart.ui.quote

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.QuoteEvent
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter
import ru.galbevo.smart.utils.PersonUtil

class FullQuoteViewModel : BaseViewModel() {

    var savedY: Int = 0
    var isActionBarShowed: Boolean = false

    val quoteEvent = ObservableField<QuoteEvent>()

    val promoSerialAdapter = PromoSerialAdapter()

    val personName = ObservableField<String>()
    val personPoster = MutableLiveData<Poster>()
    val personDescription = ObservableField<String>()
    val quoteDescription = ObservableField<String>()

    init {
        // Tapping a promo serial opens that serial.
        promoSerialAdapter.setOnClickListener { serial: Serial ->
            appNavigation?.navigateToSerial(serial)
        }
        promoSerialAdapter.setCropTop = false
    }

    override fun loadArguments(arg: Bundle) {
        // If no id was passed, the default 0 is requested.
        val quoteId = arg.getInt(FullQuoteFragment.QUOTE_ID, 0)
        loadQuote(quoteId)
    }


    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }

    private fun loadQuote(eventID: Int) {


        // The subscription is added to compositeDisposable so it can be disposed together with the
        // model's other subscriptions.
        compositeDisposable.add(
            ApiSdk.getEvent(eventID)
                .subscribe(
                    {
                        if (it is QuoteEvent) {
                            this.quoteEvent.set(it)
                            // The list always has one element, and that element is null if the
                            // quote or its subject is null.
                            promoSerialAdapter.setItems(listOf(it.quote?.subject))
                            val author = it.quote?.author
                            personName.set(
                                author?.title
                            )
                            personPoster.value = author?.poster
                            // Joins the getStringAmpluas, getAge and getStringPlace results in
                            // that order, separated by ", ".
                            personDescription.set(
                                (PersonUtil.getStringAmpluas(
                                    author
                                ) + ", " + PersonUtil.getAge(
                                    author
                                ) + ", " + PersonUtil.getStringPlace(
                                    author
                                ))
                            )
                            // The string templates print null parts as text, so a subject that is
                            // not a Serial gives "Name / null".
                            quoteDescription.set(
                                ("${author?.title} / ${(it.quote?.subject as? Serial)?.title}")
                            )
                        }
                    },
                    {
                        // On failure the fields keep whatever values they held before.
                        Log.d("FullNewsViewModel", "groupRequest: error: $it")
                    }
                )
        )

    }

    fun onClickPerson(view: View){
        // Navigation only happens when the event, its quote and the quote's author are all
        // non-null.
        quoteEvent.get()?.let { event->
            event?.quote?.let { quote->
                quote?.author?.let { person->
                    appNavigation?.navigateToPerson(person)
                }
            }
        }
    }

}
