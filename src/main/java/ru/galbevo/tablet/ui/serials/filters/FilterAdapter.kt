/*
 * Backs a RecyclerView list of filter choices that works in one of two modes: genres or subtitle
 * options. Each setter replaces the shown labels and the selected index, then redraws every row. A
 * bound row shows its marker when its index is selected. On click it reports either the tapped
 * genre or whether index 1 was tapped, then moves the selection to that row. The mode is chosen by
 * whether genresList is empty.
 */
package ru.galbevo.tablet.ui.serials.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.galbevo.api.models.serial.Genre
import ru.galbevo.tablet.R

class FilterAdapter(val listener: OnFilterItemListener) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    var valuesList: List<String> = ArrayList()
    var genresList: List<Genre> = ArrayList()
    var selectedIndex = 0

    interface OnFilterItemListener {
        fun onGenreSelected(genre: Genre)
        fun onSubtitleSelected(isSubtitlesEnabled: Boolean)
    }

    /**
     * If selectedGenre is not in values, indexOf gives -1, so no row is marked. With no
     * selectedGenre, the previous index is kept.
     */
    fun setGenres(values: List<Genre>, selectedGenre: Genre? = null) {
        genresList = values
        valuesList = values.map { it.name }
        if (selectedGenre != null) {
            selectedIndex = genresList.indexOf(selectedGenre)
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves genresList unchanged, so clicks report subtitle choices only while genresList is
     * empty. Index 1 means subtitles are on.
     */
    fun setSubtitles(values: List<String>, subtitlesSelected: Boolean = false) {
        valuesList = values
        selectedIndex = if (subtitlesSelected) 1 else 0
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, valuesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter, parent, false))
    }

    override fun getItemCount() = valuesList.size

    override fun getItemId(position: Int) = position.toLong()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.textView)!!
        private val selectedBackground: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.selectedBackground)!!

        fun bind(index: Int, value: String) {
            textView.text = value
            selectedBackground.visibility = if(selectedIndex == index) View.VISIBLE else View.GONE
            // The tag carries the index, so the click handler reads it from the view when the
            // click happens.
            itemView.tag = index
            itemView.setOnClickListener {
                val clickIndex = it.tag as Int
                if (genresList.isNotEmpty()) {
                    listener.onGenreSelected(genresList[clickIndex])
                } else {
                    listener.onSubtitleSelected(clickIndex == 1)
                }
                // Every row is redrawn, which hides the old marker and shows the new one.
                selectedIndex = clickIndex
                notifyDataSetChanged()
            }
        }
    }
}
