package ru.galbevo.smart.ui.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.databinding.ItemPromoSerialLayoutBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.SerialUtil.getGenresAndYears

/**
 * The serials an article, quote or serial page promotes, as skewed cards under each other. Of the
 * items given, only serials are shown; the last card keeps its bottom edge straight.
 */
class PromoSerialAdapter : RecyclerView.Adapter<PromoSerialAdapter.ViewHolder>() {

    private val items = ArrayList<Serial>()

    private var onClickListener: ((Serial) -> Unit)? = null

    /**
     * Whether the first card's top edge is skewed as well.
     */
    var setCropTop = true

    fun setItems(objects: List<BaseObject?>) {
        items.clear()
        items.addAll(objects.filterIsInstance<Serial>())
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (Serial) -> Unit) {
        onClickListener = listener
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
            binding.container.setCropTop(position > 0 || setCropTop)
            binding.container.setCropBottom(position < items.size - 1)
            binding.container.setOnClickListener { onClickListener?.invoke(serial) }
            val width = ScreenUtils.getRealScreenSize(binding.root.context).x
            val height = binding.poster.layoutParams.height
            PosterLoader.getInstance().loadPoster(
                binding.poster,
                serial.poster.getImageForSize(width, height, PosterType.SERIAL),
                serial.poster?.dominantColorHorizontal
            )
        }
    }
}
