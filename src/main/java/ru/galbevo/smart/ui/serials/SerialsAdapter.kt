/*
 * Shows Serial cards in a RecyclerView. setItems replaces the list and addItems appends a page.
 * Each bind fills in the title, up to two genres, the poster, a studio logo, the ratings and an
 * optional sticker. Card size is computed once from the screen width in the first
 * onCreateViewHolder and passed to getImageForSize. Clicks, and the binding of the last row, are
 * reported through callback.
 */
package ru.galbevo.smart.ui.serials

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
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldItemSearchModel
import ru.galbevo.smart.api.search.model.MediaModel
import ru.galbevo.smart.databinding.ItemSearchBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.ImageUtils

class SerialsAdapter : RecyclerView.Adapter<SerialsAdapter.ViewHolder>() {

    /**
     * Poster size in pixels, zero until initSize runs; both being zero is the signal to compute
     * them.
     */
    private var width = 0
    private var height = 0
    private val items = ArrayList<Serial>()

    var callback: SerialsAdapterCallback? = null

    fun setItems(data: List<Serial>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Notifies only the new range: with 10 items and 5 added, rows 10 to 14 are reported as
     * inserted.
     */
    fun addItems(data: List<Serial>) {
        val position = items.size
        items.addAll(data)
        notifyItemRangeInserted(position, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (width == 0 && height == 0) {
            initSize(parent.context)
        }
        return ViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun initSize(context: Context) {
        val display = (context as Activity).windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        // Two cards per row share the screen width minus 8 dp. For example, a 1080 px screen where
        // 8 dp is 24 px gives width (1080 - 24) / 2 = 528 and height (528 * 1.28).toInt() = 675.
        width = (point.x - ImageUtils.convertDpToPixel(8)) / 2
        height = (width * 1.28).toInt()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
        // Binding the last row reports the end; with 10 items, binding position 9 passes 10, the
        // current item count.
        if (position == itemCount - 1) {
            callback?.onBottomReached(position + 1)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val viewBinding : ItemSearchBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Taken from the inflated layout so that a recycled card given a label color can get its
         * original background back; newDrawable gives each use its own drawable.
         */
        private val defaultStickerBackground = viewBinding.stickerTextView.background?.constantState

        fun bind(position: Int) {
            val serial = items[position]
            viewBinding.searchItemCardView.apply {
                setOnClickListener {
                    // The conversion runs only on click, and the model's object is reported with
                    // the media type "serials".
                    val searchModel = serial.toOldItemSearchModel()
                    callback?.onClick(searchModel.`object`, "serials")
                }
            }

            viewBinding.titleTextView.text = serial.title
            viewBinding.subtitleTextView.text = getGenresString(serial)
            val poster = serial.poster.getImageForSize(width, height)
            PosterLoader.getInstance().loadPoster(viewBinding.backroundImageView, poster, serial.poster?.dominantColorHorizontal)
            initStudioLogo(serial, viewBinding.studioImageView)
            viewBinding.cardFilmImdb.setProgress(serial.ratingImdb)
            viewBinding.cardFilmKp.setProgress(serial.ratingKinopoisk)
            // With no label title the sticker is hidden; a title with an empty color uses the
            // default background instead of parsing a color.
            if (serial.labelTitle.isNotEmpty()) {
                viewBinding.stickerTextView.visibility = View.VISIBLE
                if (serial.labelColor.isNotEmpty()) {
                    viewBinding.stickerTextView.setBackgroundColor(Color.parseColor(serial.labelColor))
                } else {
                    viewBinding.stickerTextView.background = defaultStickerBackground?.newDrawable()
                }
                viewBinding.stickerTextView.text = serial.labelTitle
            } else {
                viewBinding.stickerTextView.visibility = View.GONE
            }
        }


        /**
         * Only the first studio's logo is used, and the view stays hidden when there are no
         * studios or that logo URL is empty.
         */
        private fun initStudioLogo(serial: Serial, imageView: ImageView) {
            if (serial.studios.isEmpty()) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                val url = serial.studios[0].logo
                if (url.isEmpty()) {
                    imageView.visibility = View.GONE
                } else {
                    PosterLoader.getInstance().loadPoster(imageView, url, "")
                }
            }
        }
    }

    /**
     * Keeps the first two genres and upper-cases each name's first character, so "drama",
     * "comedy", "crime" give "Drama, Comedy".
     */
    private fun getGenresString(serial: Serial): String {
        val list = serial.genres.take(2).map {
            "${it.name.substring(0, 1).uppercase()}${it.name.substring(1)}"
        }
        return list.joinToString(", ")
    }

    interface SerialsAdapterCallback {
        fun onClick(mediaModel: MediaModel, mediaType: String)
        /**
         * Receives the number of items shown when the last row was bound.
         */
        fun onBottomReached(position: Int)
    }
}
