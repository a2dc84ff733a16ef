/*
 * Data-binding adapters that fill feed views from a Serial, its Poster or an Event: they load
 * images with Glide, set visibility and format text. The two title-visibility adapters use the
 * same test, a null or empty title image URL, so the text title is visible exactly when the image
 * title is gone. The poster adapter finds its URL off the main thread, loads it on the main
 * thread, and cancels that work when the view is detached.
 */
package ru.galbevo.tablet.ui.feed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.tablet.R
import ru.galbevo.tablet.extensions.getTitleImageUrl
import ru.galbevo.tablet.extensions.toDMYString
import ru.galbevo.tablet.ui.views.extensions.getImageForSize

@BindingAdapter("loadTitlePosterForTopSerial")
fun loadTitlePosterForTopSerial(view: ImageView, serial: Serial?) {
    val titleImageUrl = serial.getTitleImageUrl()
    // With a null or empty URL nothing is loaded, so the view keeps whatever image it already had.
    if (!titleImageUrl.isNullOrEmpty())
        Glide.with(view.context).load(titleImageUrl).into(view)
}

@BindingAdapter("needShowTextTitleForTopSerial")
fun needShowTextTitleForTopSerial(view: TextView, serial: Serial?) {
    if (serial.getTitleImageUrl().isNullOrEmpty())
        view.visibility = View.VISIBLE
    else
        view.visibility = View.GONE
}

@BindingAdapter("needShowImageTitleForTopSerial")
fun needShowImageTitleForTopSerial(view: ImageView, serial: Serial?) {
    if (serial.getTitleImageUrl().isNullOrEmpty())
        view.visibility = View.GONE
    else
        view.visibility = View.VISIBLE
}

@BindingAdapter("genresForTopSerial")
fun genresForTopSerial(view: TextView, serial: Serial?) {
    // Genre names are joined with ", ", the joinToString default, and only the first character is
    // title-cased, so "drama, comedy" becomes "Drama, comedy". A null serial or genre list gives
    // "".
    view.text = serial?.genres?.joinToString { genre -> genre.name }?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString()
    } ?: ""
}

@BindingAdapter("ratingKnpForTopSerial")
fun ratingKnpForTopSerial(view: TextView, serial: Serial?) {
    // The rating's dot is replaced with a comma, so 7.5 shows as "7,5". A null serial or rating
    // sets null text.
    view.text = serial?.ratingKinopoisk?.toString()?.replace(".",",")
}

@BindingAdapter("ratingImdbForTopSerial")
fun ratingImdbForTopSerial(view: TextView, serial: Serial?) {
    view.text = serial?.ratingImdb?.toString()?.replace(".",",")
}

@BindingAdapter("tPosterForSelection")
fun tPosterForSelection(view: ImageView, poster: Poster?) {
    if (poster == null) return
    val job = GlobalScope.launch(Dispatchers.Main) {
        val url = withContext(Dispatchers.IO) {
            poster.getImageForSize(view.width, view.height, PosterType.SERIAL)
        }

        val dominantColorHorizontal = poster.dominantColorHorizontal
        Glide.with(view.context)
            .load(url)
            .override(view.width, view.height)
            .placeholder(
                ColorDrawable(
                    if (dominantColorHorizontal
                            .isEmpty()
                    ) ContextCompat.getColor(view.context, R.color.transparent) else Color.parseColor(
                        dominantColorHorizontal
                    )
                )
            )

            .into(view)
    }
    // Detaching cancels the job, stopping the URL lookup and the load. invokeOnCompletion removes
    // this listener whether the job finishes or is cancelled, so repeated bindings do not pile up
    // listeners.
    val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
        }
    }
    view.addOnAttachStateChangeListener(detachListener)
    job.invokeOnCompletion { view.removeOnAttachStateChangeListener(detachListener) }
}

@BindingAdapter("dateDMY")
fun dateDMY(view: TextView, event: Event) {
    // The event parameter is non-null, unlike the other adapters' parameters, so Kotlin throws if
    // binding passes null.
    view.text = event.occuredAt.toDMYString()
}
