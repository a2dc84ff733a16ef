/*
 * Shows a person's serials as cards with a poster, ratings, genres, a label and a studio logo,
 * each card half the screen wide. onCreateViewHolder inflates into bindingTemplate, and the new
 * ViewHolder reads that field while it is built, so the inflate must come before construction.
 * Card taps go to onClickListener, and setItems replaces the list and redraws all rows.
 */
package ru.galbevo.cinema.ui.person.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.databinding.ItemSerialOfPersonBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.cinema.utils.ViewUtils

/*
* Адаптер для сериалов персоны
* */

class PersonSerialAdapter() : RecyclerView.Adapter<PersonSerialAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Takes the binding that onCreateViewHolder has just inflated. The field is overwritten on
         * every inflate, so each holder must be built right after its own inflate.
         */
        private val binding = bindingTemplate

        /**
         * A null poster hides the image view. Otherwise the view is made visible again, because a
         * recycled view may still be hidden, and a 400x200 image is loaded.
         */
        private fun loadImage(itemPoster: ImageView, poster: Poster?) {
            if (poster ==  null) {
                itemPoster.visibility = View.GONE;
                return
            }

            itemPoster.visibility = View.VISIBLE
            Glide.with(itemPoster.context)
                .load(poster.getImageForSize(400, 200))
                .into(itemPoster)

        }

        /**
         * The sticker shows only when labelTitle is non-empty. labelColor goes through
         * Color.parseColor, which throws IllegalArgumentException for an unknown colour string.
         */
        private fun setLabelTitle(serial: Serial) = binding.apply {
            if (serial.labelTitle.isNotEmpty()) {
                stickerTextView.visibility = View.VISIBLE
                stickerTextView.setBackgroundColor(Color.parseColor(serial.labelColor))
                stickerTextView.text = serial.labelTitle
            } else stickerTextView.visibility = View.GONE
        }

        fun bind(position: Int) {
            val serial = items[position]
            binding.searchItemCardView.setOnClickListener {
                onClickListener?.invoke(serial)
            }

            // itemWidth stays 0 until the first onCreateViewHolder; in that case the card keeps
            // its inflated width.
            if (itemWidth > 0) {
                binding.searchItemCardView.layoutParams =
                    binding.searchItemCardView.layoutParams.apply {
                        width = itemWidth
                    }
            }

            val backroundImageView = binding.backroundImageView
            loadImage(backroundImageView, serial.poster)

            binding.cardFilmImdb.setProgress(serial.ratingImdb)
            binding.cardFilmKp.setProgress(serial.ratingKinopoisk)

            binding.titleTextView.text = serial.title;

            // Shows at most three genre names separated by three spaces, with no marker for the
            // rest. For example, genres A, B, C, D give "A   B   C".
            binding.subtitleTextView.text = serial.genres.map { g -> g.name }
                .joinToString(separator = "   ", limit = 3, truncated = "")

            setLabelTitle(serial)
            ViewUtils.initStudioLogo(serial, binding.studioImageView)
        }
    }


    /**
     * Copies serials into the adapter's own list and redraws every row.
     */
    fun setItems(serials: List<Serial>) {
        items.clear()
        items.addAll(serials)

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }


    private val items = mutableListOf<Serial>()

    /**
     * True before the first setItems and after setItems with an empty list.
     */
    fun isListEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    private lateinit var bindingTemplate: ItemSerialOfPersonBinding

    /**
     * Half the real screen width, recomputed on each onCreateViewHolder. For example, a screen
     * 1080 px wide gives 540.
     */
    private var itemWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        bindingTemplate = ItemSerialOfPersonBinding.inflate(inflater, parent, false)

        itemWidth = ScreenUtils.getRealScreenSize(parent.context).x
        itemWidth /= 2
        val v = bindingTemplate.root
        return ViewHolder(v)
    }

    /**
     * While null, card taps do nothing.
     */
    var onClickListener: ((serial: Serial) -> Unit)? = null

}
