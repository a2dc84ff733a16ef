/*
 * Adapter that shows tracks as checkable rows and renders their HTML labels as styled text.
 * Assigning items computes a DiffUtil diff against the previous list before swapping it in. A row
 * click first reports the track to listener and then moves the checked mark locally, redrawing
 * only the old and new checked rows.
 */
package ru.galbevo.tablet.ui.player.fragment.settings

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.tablet.R
import ru.galbevo.tablet.databinding.SettingsItemBinding

class TrackListAdapter : RecyclerView.Adapter<TrackListAdapter.ViewHolder>() {
    var items: List<MediaTrackPlayer> = listOf()
        set(value) {
            // The diff must be computed while field still holds the old list. Dispatching after
            // the swap lets rebinds read the new items.
            val result = DiffUtil.calculateDiff(MediaTrackPlayerDiffUtilCallback(field, value))
            field = value
            result.dispatchUpdatesTo(this)
        }
    var listener: ((MediaTrackPlayer) -> Unit)? = null

    override fun getItemCount() = items.size

    private fun setSelectedItem(newSelect: MediaTrackPlayer) {
        items.find { it.isCurrentTrack }.run {
            // Clicking the track that is already checked does nothing. With no current track, this
            // is null and only the new row gets marked.
            if (newSelect == this) return
            this?.isCurrentTrack = false
            newSelect.isCurrentTrack = true
            notifyItemChanged(items.indexOf(this))
            notifyItemChanged(items.indexOf(newSelect))
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = SettingsItemBinding.bind(view)

        fun bind(item: MediaTrackPlayer) = with(binding) {
            paramName.text = item.name.fromHtml()
            paramName.isChecked = item.isCurrentTrack

            paramName.setOnClickListener {
                listener?.invoke(item)
                setSelectedItem(item)
            }
        }

        /**
         * Null becomes empty text. API 24 and later pass the legacy mode flag, and older versions
         * use the single-argument call.
         */
        private fun String?.fromHtml(): Spanned {
            return if (this == null) SpannableString("")
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.settings_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
