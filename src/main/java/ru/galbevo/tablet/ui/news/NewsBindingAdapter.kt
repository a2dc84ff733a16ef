/*
 * Binds a poster to an ImageView: Glide loads the article-type image chosen for the view's size
 * and shows a dominant-colour placeholder until it arrives.
 */
package ru.galbevo.tablet.ui.news

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.views.extensions.getImageForSize

@BindingAdapter("posterForArticleEvent")
fun posterForArticleEvent(view: ImageView, poster: Poster?) {
    // A null poster returns early and leaves the view's current image in place.
    if (poster == null) return
    // An empty colour string falls back to the transparent resource; any other string goes through
    // Color.parseColor, which throws on text it cannot parse.
    val dominantColor = poster.dominantColorHorizontal
    val colorDrawable =
        ColorDrawable(
            if (dominantColor.isEmpty())
                ContextCompat.getColor(view.context, R.color.transparent)
            else
                Color.parseColor(dominantColor)
        )

    Glide.with(view.context)
        .load(poster.getImageForSize(view.width, view.height, PosterType.ARTICLE))
        .override(view.width, view.height)
        .placeholder(colorDrawable)
        .into(view)
}
