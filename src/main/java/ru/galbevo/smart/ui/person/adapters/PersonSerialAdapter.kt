/*
 * Renders the series a person took part in as fixed-width cards, each showing a poster, two
 * ratings, a title, up to three genres, an optional coloured sticker and a studio logo.
 * onCreateViewHolder inflates a binding into a shared field that the new holder takes over when it
 * is constructed. The same call also recomputes the card width that bind later applies. Taps go to
 * the optional onClickListener with the bound series.
 */
package ru.galbevo.smart.ui.person.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.databinding.ItemSerialOfPersonBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.ViewUtils

class PersonSerialAdapter : RecyclerView.Adapter<PersonSerialAdapter.ViewHolder>() {


    private val items = ArrayList<Serial>()

    var onClickListener: ((Serial) -> Unit)? = null

    fun setItems(serials: List<Serial>) {
        items.clear()
        items.addAll(serials)
        notifyDataSetChanged()
    }

    fun isListEmpty(): Boolean {
        return items.size == 0
    }

    /**
     * Written by onCreateViewHolder just before each holder is built, and copied by the holder at
     * construction, so the two steps must stay in that order or holders would end up sharing one
     * binding.
     */
    private lateinit var bindingTemplate: ItemSerialOfPersonBinding
    private var itemWidth: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        bindingTemplate = ItemSerialOfPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // On a screen 1080 pixels wide this gives 540, so two cards fit side by side.
        itemWidth = ScreenUtils.getRealScreenSize(parent.context).x / 2
        return ViewHolder(bindingTemplate.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemSerialOfPersonBinding = bindingTemplate


        fun bind(position: Int) {
            val serial: Serial = items[position]
            binding.searchItemCardView.setOnClickListener {
                onClickListener?.invoke(serial)
            }
            binding.run {
                // Stays 0 until a holder has been created; after that the card's width is
                // overridden and the layout params are set again so the change takes effect.
                if (itemWidth > 0) {
                    searchItemCardView.layoutParams.also {
                        it.width = itemWidth
                        searchItemCardView.layoutParams = it
                    }
                }
                loadImage(backroundImageView, serial.poster)
                cardFilmImdb.setProgress(serial.ratingImdb)
                cardFilmKp.setProgress(serial.ratingKinopoisk)
                titleTextView.text = serial.title
                // Joins at most three genre names with three spaces; with four genres A, B, C and
                // D the result is "A   B   C" plus a trailing separator, since truncated is empty.
                subtitleTextView.text = serial.genres.joinToString(separator = "   ", limit = 3, truncated = "") { it.name }
                setLabelTitle(serial)
                ViewUtils.initStudioLogo(serial, studioImageView)
            }
        }


        private fun setLabelTitle(serial: Serial) {
            // Both branches set visibility because holders are reused, so a sticker shown for one
            // series would otherwise stay on the next. labelColor must be a colour string that
            // Color.parseColor accepts, or the call throws.
            if (serial.labelTitle.isNotEmpty()) {
                binding.stickerTextView.visibility = View.VISIBLE
                binding.stickerTextView.setBackgroundColor(Color.parseColor(serial.labelColor))
                binding.stickerTextView.text = serial.labelTitle
            } else {
                binding.stickerTextView.visibility = View.GONE
            }
        }

        private fun loadImage(itemPoster: ImageView, poster: Poster?) {
            // A null poster hides the image view; otherwise the view is made visible again,
            // because holders are reused, and the 400 by 200 version is loaded.
            if (poster == null) {
                itemPoster.visibility = View.GONE
                return
            }
            itemPoster.visibility = View.VISIBLE
            Glide.with(itemPoster.context).load(poster.getImageForSize(400, 200)).into(itemPoster)
        }

    }
}
