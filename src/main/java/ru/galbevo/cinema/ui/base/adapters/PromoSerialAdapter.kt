package ru.galbevo.cinema.ui.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.databinding.ItemPromoSerialLayoutBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.cinema.newsfeed.PosterLoader
import ru.galbevo.cinema.utils.SerialUtil.getGenresAndYears
import ru.galbevo.smart.utils.ScreenUtils

/**
 * The serials a page promotes, as skewed cards one under another. Of the objects given only the
 * serials are shown; the last card keeps a straight bottom edge, and the first a straight top
 * edge when setSetCropTop(false) is called.
 */
class PromoSerialAdapter : RecyclerView.Adapter<PromoSerialAdapter.ViewHolder>() {

    private val items = ArrayList<Serial>()
    private var onClickListener: ((Serial) -> Unit)? = null
    private var cropTop = true

    fun setItems(objects: List<BaseObject?>) {
        items.clear()
        items.addAll(objects.filterIsInstance<Serial>())
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (Serial) -> Unit) {
        onClickListener = listener
    }

    fun setSetCropTop(cropTop: Boolean) {
        this.cropTop = cropTop
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPromoSerialLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class ViewHolder(private val binding: ItemPromoSerialLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(serial: Serial, position: Int) {
            binding.filmTitle.text = serial.title
            binding.filmSubTitle.text = serial.getGenresAndYears()
            binding.container.setCropTop(position > 0 || cropTop)
            binding.container.setCropBottom(position < items.size - 1)
            binding.container.setOnClickListener { onClickListener?.invoke(serial) }
            PosterLoader.getInstance().loadPoster(
                binding.poster,
                serial.poster.getImageForSize(ScreenUtils.getRealScreenSize(binding.root.context).x,
                    binding.poster.layoutParams.height, PosterType.SERIAL),
                serial.poster?.dominantColorHorizontal
            )
        }
    }
}
