package ru.galbevo.cinema.ui.serial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.cinema.newsfeed.PosterLoader
import ru.galbevo.smart.databinding.ItemOfListEpisodesBinding

/**
 * One season's episodes in a row: number, title and picture (the serial's poster when the episode
 * has none). A tap on an episode goes to the click listener.
 */
class EpisodesAdapter(private val items: List<Episode>, private val serial: Serial) :
    RecyclerView.Adapter<EpisodesAdapter.ViewHolder>() {

    private var onClickListener: ((Episode) -> Unit)? = null

    fun setOnClickListener(listener: (Episode) -> Unit) {
        onClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemOfListEpisodesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemOfListEpisodesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(episode: Episode) {
            binding.itemCustomSeasonNumber.text = "СЕРИЯ ${episode.number}"
            binding.itemCustomSeasonTitle.text = episode.title
            binding.itemCustomSeasonPrice.visibility = View.GONE
            binding.itemCustomSeasonPlayBut.visibility = if (episode.video != null) View.VISIBLE else View.INVISIBLE
            val poster = episode.poster ?: serial.poster
            val params = binding.itemCustomSeasonBg.layoutParams
            PosterLoader.getInstance().loadPoster(
                binding.itemCustomSeasonBg,
                poster.getImageForSize(params.width, params.height, PosterType.EPISODE),
                poster?.dominantColorHorizontal
            )
            binding.root.setOnClickListener { onClickListener?.invoke(episode) }
        }
    }
}
