/*
 * Data binding adapters that push bound values into views, mostly by assignment or by loading
 * images through Glide.
 */
package ru.galbevo.smart.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.ui.views.filter.SerialGroupsView
import ru.galbevo.smart.utils.DateFormatter
import ru.galbevo.smart.views.ExpandableTextView
import ru.galbevo.smart.views.RatingCircleView

@BindingAdapter("setRecyclerAdapter")
fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    recyclerView.adapter = adapter
}

@BindingAdapter("setGroupSelectListener")
fun setGroupSelectListener(view: SerialGroupsView, listener: ((SelectionEvent) -> Unit)?) {
    view.onSelectGroupListener = listener
}


@BindingAdapter("app:loadPicture")
fun loadPicture(imageView: ImageView, url: String?) {
    // A null or empty url returns before touching the view, so visibility and any earlier image
    // stay as they were. Only a non-empty url makes the view visible.
    if (url.isNullOrEmpty()) return
    imageView.visibility = View.VISIBLE
    Glide.with(imageView.context)
        .load(url)
        .into(imageView)
}

@BindingAdapter("app:poster", "app:posterType")
fun loadPoster(imageView: ImageView, poster: Poster?, posterType: PosterType?) {
    if (poster != null) {
        Glide.with(imageView.context)
            .load(poster.getImageForSize(imageView.width, imageView.height, posterType ?: PosterType.PERSON))
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop())))
            .into(imageView)
    }
}

@BindingAdapter("setText")
fun setText(view: ExpandableTextView, text: String?) {
    view.text = text
}

@BindingAdapter("setProgress")
fun setProgress(view: RatingCircleView, progress: Double?) {
    // A null progress leaves the circle's current progress unchanged.
    progress?.let {
        view.setProgress(it)
    }
}

@BindingAdapter("setDataString")
fun setDataString(view: TextView, event: ArticleEvent?) {
    // A missing event or missing date returns early and keeps the previous text.
    val date = event?.occuredAt?.toDate() ?: return
    view.text = DateFormatter.getReadableDate(date)
}
