/*
 * Loads one article event by the id taken from the fragment arguments and exposes it to data
 * binding through newsEvent. The article's subjects feed a promo adapter whose item clicks
 * navigate to a serial. The request starts in loadArguments, its subscription is held in
 * compositeDisposable, and a failure is posted to loadError for the screen to show.
 */
package ru.galbevo.cinema.ui.news

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.cinema.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter

class FullNewsViewModel : BaseViewModel() {

    val newsEvent = ObservableField<ArticleEvent>()
    /** Set when the news request fails, so the screen shows the error. */
    val loadError = MutableLiveData<Throwable>()
    val promoSerialAdapter: PromoSerialAdapter = PromoSerialAdapter()
    /**
     * Toolbar state and scroll offset live in the view model, not the fragment, so they outlast a
     * rebuilt view.
     */
    var isActionBarShowed: Boolean = false
    var savedY: Int = 0

    init {
        promoSerialAdapter.setOnClickListener { appNavigation?.navigateToSerial(it) }
    }

    override fun loadArguments(arg: Bundle) {
        val newsId = arg.getInt(NewsFragment.NEWS_ID)
        loadNews(newsId)
    }

    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }

    private fun loadNews(newsId: Int) {
        val disposable = ApiSdk.getEvent(newsId).subscribe({
            // Events of any other type are ignored, which leaves newsEvent unset and the adapter
            // empty.
            if (it is ArticleEvent) {
                newsEvent.set(it)
                promoSerialAdapter.setItems(it.article?.subjects ?: emptyList())
            }
        }, {
            Log.d("FullNewsViewModel", "groupRequest: error: $it")
            loadError.value = it
        })
        compositeDisposable.add(disposable)
    }

}
