package ru.galbevo.cinema.ui.feed.groupSerials

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.databinding.ItemFeedGroupSerialsBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.cinema.newsfeed.PosterLoader
import ru.galbevo.cinema.utils.SerialUtil.getGenresAndYears

/**
 * The serials of one collection, a card each: poster, title and genres with years. A tap on a card
 * goes to the click listener.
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
        ViewHolder(ItemFeedGroupSerialsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemFeedGroupSerialsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(serial: Serial) {
            binding.itemGroupCardView.setOnClickListener { onClickItem?.invoke(serial) }
            binding.itemSearchName.text = serial.title
            binding.itemSearchInfo.text = serial.getGenresAndYears()
            binding.itemSearchDescription.text = serial.description
            binding.itemSearchPrice.visibility = View.GONE
            val params = binding.itemSearchImage.layoutParams
            PosterLoader.getInstance().loadPoster(
                binding.itemSearchImage,
                serial.poster.getImageForSize(params.width, params.height, PosterType.SERIAL),
                serial.poster?.dominantColorHorizontal
            )
        }
    }
}
