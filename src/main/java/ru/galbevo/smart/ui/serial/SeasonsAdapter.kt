/*
 * Shows a serial's seasons as a list. Each row holds a season header and a nested list of that
 * season's episodes. setItems stores the seasons sorted by number, and setSerial supplies the
 * serial given to every nested episode adapter. An episode click is passed to onClickListener
 * together with its season.
 */
package ru.galbevo.smart.ui.serial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.databinding.ItemOfListSeasonsBinding

class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.ViewHolder>() {
    private val items = ArrayList<Season>()
    /**
     * Each onCreateViewHolder call sets this, and the ViewHolder constructor reads it right after,
     * so each holder keeps the binding inflated for it.
     */
    private lateinit var bindingTemplate: ItemOfListSeasonsBinding
    private lateinit var serial: Serial
    var onClickListener: ((season: Season, episode: Episode) -> Unit)? = null

    fun setSerial(serial: Serial?) {
        // A null serial is ignored and leaves the earlier one in place. A serial must be set
        // before any row binds, since bind reads this lateinit field.
        serial ?: return
        this.serial = serial
    }

    fun setItems(items: List<Season>) {
        this.items.clear()
        this.items.addAll(items.sortedBy { it.number })
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        bindingTemplate = ItemOfListSeasonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bindingTemplate.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = bindingTemplate


        fun bind(position: Int) {
            val item = items[position]

            binding.seasonNumber.text = "СЕЗОН ${item.number} / ${item.premiereDate?.year}"

            // A fresh episode adapter is built on every bind, and its clicks are forwarded along
            // with this row's season.
            val adapter = EpisodesAdapter(item.episodes, serial)
            adapter.setOnClickListener {
                onClickListener?.invoke(item, it)
            }
            binding.listEpisodes.adapter = adapter

        }
    }


}
