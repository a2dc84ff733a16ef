/*
 * Shows a serial's seasons as rows, and each row holds its own EpisodesAdapter for that season's
 * episodes. FullSerialViewModel supplies the serial and the season list, and an episode click
 * comes back through onClickListener together with its season.
 */
package ru.galbevo.cinema.ui.serial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.databinding.ItemOfListSeasonsBinding
import ru.galbevo.smart.ui.serial.EpisodesAdapter

class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.ViewHolder>() {
    /**
     * Holds the binding from the latest onCreateViewHolder. Each ViewHolder copies it when
     * constructed, so a holder must be built right after inflation.
     */
    private lateinit var bindingTemplate: ItemOfListSeasonsBinding
    private val items: ArrayList<Season> = arrayListOf()
    /**
     * Must be set through setSerial before any row binds, because reading an unset lateinit
     * throws.
     */
    private lateinit var serial: Serial
    var onClickListener: ((season: Season, episode: Episode)->Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = bindingTemplate

        fun bind(position: Int) {
            val season = items[position]
            binding.seasonNumber.text = "СЕЗОН ${season.number} / ${season.premiereDate?.year}"
            val episodes = season.episodes
            // A new adapter is built on every bind, so a recycled row never keeps the previous
            // season's episodes.
            val episodesListAdapter = EpisodesAdapter(episodes, serial)
            episodesListAdapter.setOnClickListener { episode ->
                onClickListener?.invoke(season, episode)
            }
            binding.listEpisodes.adapter = episodesListAdapter
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        bindingTemplate =
            ItemOfListSeasonsBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(bindingTemplate.root)
    }

    fun setItems(items: List<Season>) {
        this.items.clear()
        // Copies the list sorted by season number, so rows show in ascending order.
        this.items.addAll(items.sortedBy { it.number })
        notifyDataSetChanged()
    }

    fun setSerial(serial: Serial?){
        // A null serial is ignored and any earlier one is kept.
        if (serial == null) return
        else this.serial = serial
    }
}
