/*
 * Loads one article event by id through ApiSdk and exposes it to the bound layout. loadArguments
 * reads the id from the fragment's bundle and starts the request; success fills newsEvent and the
 * promo adapter, and failure is posted to loadError for the fragment. The request is added to
 * compositeDisposable. isActionBarShowed and savedY keep the toolbar's scroll state here so it
 * outlives a recreated view.
 */
package ru.galbevo.smart.ui.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.smart.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter

class FullNewsViewModel : BaseViewModel() {
    val newsEvent = ObservableField<ArticleEvent>()
    /** Set when the news request fails, so the screen shows the error. */
    val loadError = MutableLiveData<Throwable>()
    val promoSerialAdapter = PromoSerialAdapter()

    var isActionBarShowed = false
    var savedY = 0

    init {
        promoSerialAdapter.setOnClickListener{
            appNavigation?.navigateToSerial(it)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadArguments(arg: Bundle) {
        // A bundle without the key gives id 0, which is still requested.
        val newsId = arg.getInt(NewsFragment.NEWS_ID, 0)
        loadNews(newsId)
    }

    fun onClickBack(view: View){
        appNavigation?.popBackStack()
    }

    private fun loadNews(newsId: Int) {
        val disposable = ApiSdk.getEvent(newsId).subscribe(
                {
                    // A result that is not an ArticleEvent is ignored, so newsEvent keeps its
                    // earlier value.
                    when(it){
                        is ArticleEvent -> {
                            newsEvent.set(it)
                            // A null article or null subjects clears the adapter with an empty
                            // list.
                            promoSerialAdapter.setItems(it.article?.subjects ?: emptyList())
                        }
                    }
                },{
                    Log.d("FullNewsViewModel", "groupRequest: error: $it")
                    loadError.value = it
                }
        )
        compositeDisposable.add(disposable)
    }
}
