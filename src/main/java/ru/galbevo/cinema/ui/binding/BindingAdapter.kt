/*
 * Data-binding adapters that let layouts set images, posters, texts, ratings, dates, recycler
 * adapters and group listeners through XML attributes. loadPicture, loadPoster, setProgress and
 * setDataString leave the view untouched on null input. setText, setRecyclerAdapter and
 * setGroupSelectListener pass null straight through.
 */
package ru.galbevo.cinema.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.cinema.ui.views.filter.SerialGroupsView
import ru.galbevo.cinema.utils.DateFormatter
import ru.galbevo.cinema.views.ExpandableTextView
import ru.galbevo.cinema.views.RatingCircleView

@BindingAdapter("app:loadPicture")
fun loadPicture(imageView: ImageView, url: String?) {
    // A null or empty URL keeps the current image and visibility. Any other URL also makes the
    // view visible before Glide loads it.
    if (url == null || url.isEmpty()) {
        return
    }

    imageView.visibility = View.VISIBLE
    Glide.with(imageView.context)
        .load(url)
        .into(imageView)
}

@BindingAdapter("app:poster", "app:posterType")
fun loadPoster(imageView: ImageView, poster: Poster?, posterType: PosterType?) {

    poster?.let {
        // The image is picked for the view's current size, which is 0 x 0 before layout. A missing
        // posterType falls back to PERSON.
        Glide.with(imageView.context)
            .load(poster.getImageForSize(imageView.width, imageView.height, posterType ?: PosterType.PERSON))
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop())))
            .into(imageView)
    }

}

@BindingAdapter("setText")
fun setText(view: ExpandableTextView, text: String?) {
    view.setText(text)
}


@BindingAdapter("setProgress")
fun setProgress(view: RatingCircleView, progress: Double?) {
    progress?.let { view.setProgress(it) }
}

@BindingAdapter("setDataString")
fun setDataString(view: TextView, event: ArticleEvent?) {
    // A null event, occuredAt or converted date returns early and keeps the old text.
    val date: Date = event?.occuredAt?.toDate() ?: return
    view.text = DateFormatter.getReadableDate(date)
}


@BindingAdapter("setRecyclerAdapter")
fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    recyclerView.adapter = adapter
}

@BindingAdapter("setGroupSelectListener")
fun setGroupSelectListener(
    view: SerialGroupsView,
    listener: ((SelectionEvent) -> Unit)?
) {
    // Passing null removes the listener.
    view.onSelectGroupListener = listener
}
