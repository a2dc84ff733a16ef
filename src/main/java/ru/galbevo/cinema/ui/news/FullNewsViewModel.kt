package ru.galbevo.cinema.ui.news

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.cinema.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter

class FullNewsViewModel : BaseViewModel() {

    val newsEvent = ObservableField<ArticleEvent>()
    val promoSerialAdapter: PromoSerialAdapter = PromoSerialAdapter()
    /**
     * Kept in the view model so the toolbar state and scroll offset survive the fragment's view
     * being recreated.
     */
    var isActionBarShowed: Boolean = false
    var savedY: Int = 0

    init {
        promoSerialAdapter.setOnClickListener { appNavigation?.navigateToSerial(it) }
    }

    override fun loadArguments(arg: Bundle) {
        // A missing key yields 0, which is still requested.
        val newsId = arg.getInt(NewsFragment.NEWS_ID)
        loadNews(newsId)
    }

    fun onClickBack(view: View) {
        appNavigation?.popBackStack()
    }

    private fun loadNews(newsId: Int) {
        val disposable = ApiSdk.getEvent(newsId).subscribe({
            // Other event types are ignored, leaving newsEvent unset.
            if (it is ArticleEvent) {
                newsEvent.set(it)
                // A null article clears the adapter rather than keeping old items.
                promoSerialAdapter.setItems(it.article?.subjects ?: emptyList())
            }
        }, {
            Log.d("FullNewsViewModel", "groupRequest: error: $it")
        })
        compositeDisposable.add(disposable)
    }

}
