package ru.galbevo.smart.ui.feed.groupSerials

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.databinding.ItemSearchBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.SerialUtil.getGenresAndYears
import ru.galbevo.smart.utils.ViewUtils

/**
 * The serials of a collection as catalogue cards; a tap on a card is passed to the click listener.
 */
class SerialGroupAdapter : RecyclerView.Adapter<SerialGroupAdapter.ViewHolder>() {

    private val items = ArrayList<Serial>()
    private var onClickItem: ((Serial) -> Unit)? = null

    fun setOnClickItem(listener: (Serial) -> Unit) {
        onClickItem = listener
    }

    fun setGroups(serials: List<Serial>) {
        items.clear()
        items.addAll(serials)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(serial: Serial) {
            binding.searchItemCardView.setOnClickListener { onClickItem?.invoke(serial) }
            binding.titleTextView.text = serial.title
            binding.subtitleTextView.text = serial.getGenresAndYears()
            binding.stickerTextView.visibility = View.GONE
            val width = binding.root.resources.displayMetrics.widthPixels
            PosterLoader.getInstance().loadPoster(
                binding.backroundImageView,
                serial.poster.getImageForSize(width, width / 2),
                serial.poster?.dominantColorHorizontal
            )
            ViewUtils.initStudioLogo(serial, binding.studioImageView)
            binding.cardFilmImdb.setProgress(serial.ratingImdb)
            binding.cardFilmKp.setProgress(serial.ratingKinopoisk)
        }
    }
}
