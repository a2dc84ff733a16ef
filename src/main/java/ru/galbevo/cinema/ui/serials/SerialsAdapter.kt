/*
 * Lists serials as poster cards with genres, two ratings, a studio logo and an optional colored
 * label, and asks for more data when the last row is bound. setItems replaces the list, while
 * addItems appends a page and notifies only the inserted range. Taps are converted to a MediaModel
 * and reported through the callback with the fixed type "serials". Poster sizes are computed once
 * for two columns when the first holder is created, and each ViewHolder copies the binding
 * inflated just before it.
 */
package ru.galbevo.cinema.ui.serials

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.Studio
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldItemSearchModel
import ru.galbevo.cinema.api.search.model.MediaModel
import ru.galbevo.cinema.databinding.ItemSearchBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.utils.ImageUtils

class SerialsAdapter() : RecyclerView.Adapter<SerialsAdapter.ViewHolder>() {

    /**
     * Receives taps and paging requests; when null, both are ignored.
     */
    var callback: SerialsAdapterCallback? = null

    interface SerialsAdapterCallback {
        fun onClick(mediaModel: MediaModel, mediaType: String)
        fun onBottomReached(position: Int)
    }

    private lateinit var binding: ItemSearchBinding

    /**
     * setItems and addItems copy the passed elements into this list, so later changes to the
     * caller's list do not show here.
     */
    private val items: ArrayList<Serial> = arrayListOf()

    // poster size
    private var width: Int = 0
    private var height: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)

        // paging
        if (position == itemCount - 1) {
            callback?.onBottomReached(position + 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // calc posters size
        if (height == 0 && width == 0) {
            initSize(parent.context)
        }

        binding = ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    fun setItems(data: List<Serial>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Example: 20 items plus a page of 10 reports 10 rows inserted starting at position 20, so
     * existing rows are not rebound.
     */
    fun addItems(data: List<Serial>) {
        val index: Int = items.size
        items.addAll(data)
        notifyItemRangeInserted(index, data.size)
    }

    /**
     * Takes at most two genre names, capitalizes the first letter of each and joins them with a
     * comma. Each name must be non-empty for substring(0, 1).
     */
    private fun getGenresString(serial: Serial): String {
        return serial.genres
            .take(2)
            .joinToString(
                separator = ", ",
                transform = { it.name.substring(0, 1).uppercase() + it.name.substring(1) }
            )
    }

    /**
     * Uses two columns: on a 1080px screen where 8dp is 24px, width is (1080-24)/2 = 528 and
     * height is (528*1.28).toInt() = 675. The context must be an Activity.
     */
    private fun initSize(context: Context) {
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        width = (size.x - ImageUtils.convertDpToPixel(8)) / 2
        height = (width * 1.28).toInt()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewBinding = binding

        /**
         * Saved from the freshly inflated layout so a recycled label that was given a solid color
         * can get its original background back.
         */
        private val defaultStickerBackground = viewBinding.stickerTextView.background?.constantState

        fun bind(position: Int) {

            val item = items[position]

            with(viewBinding) {

                // events
                searchItemCardView.setOnClickListener {
                    // The conversion runs only on tap, not on every bind.
                    val mediaModel: MediaModel = item.toOldItemSearchModel().`object`
                    callback?.onClick(mediaModel, "serials")
                }

                titleTextView.text = item.title
                subtitleTextView.text = getGenresString(item)

                // загрузка постера сериала
                val posterUrl: String? = item.poster.getImageForSize(width, height)

                PosterLoader.getInstance().loadPoster(
                    backroundImageView,
                    posterUrl,
                    item.poster?.dominantColorHorizontal
                )

                // загрузка логотипа киностудии
                initStudioLogo(item, studioImageView)

                // загрузка рейтингов
                cardFilmImdb.setProgress(item.ratingImdb)
                cardFilmKp.setProgress(item.ratingKinopoisk)

                // Every branch sets the visibility, and the background when shown, because rows
                // are recycled and may still carry the previous item's label.
                if (item.labelTitle.isNotEmpty()) {
                    stickerTextView.visibility = View.VISIBLE

                    if (item.labelColor.isNotEmpty()) {
                        // labelColor must be in a format Color.parseColor accepts, otherwise it
                        // throws.
                        stickerTextView.setBackgroundColor(Color.parseColor(item.labelColor))
                    } else {
                        stickerTextView.background = defaultStickerBackground?.newDrawable()
                    }

                    stickerTextView.text = item.labelTitle
                } else {
                    stickerTextView.visibility = View.GONE
                }
            }

        }

        /**
         * Shows only the first studio's logo and hides the view when there are no studios or that
         * logo is empty. An empty string is passed as the placeholder color.
         */
        private fun initStudioLogo(item: Serial, imageView: ImageView) {
            val studios: List<Studio> = item.studios

            if (studios.isEmpty()) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE

                val studioLogo = studios[0].logo
                if (studioLogo.isEmpty()) {
                    imageView.visibility = View.GONE
                } else {
                    PosterLoader.getInstance().loadPoster(imageView, studioLogo, "")
                }
            }

        }
    }
}
