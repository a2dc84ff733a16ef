/*
 * Lists search results as poster cards grouped under section headers. setSearchModels flattens the
 * kept result groups into one list and writes the section name into the type of the first item of
 * each group, which bind shows as a header. bind then fills the name, info line and poster
 * according to whether the item is a Serial, Episode or Person. Poster size is worked out once
 * from the screen width, and a card click hands the item to onClickItem.
 */
package ru.galbevo.smart.ui.serials

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.databinding.ItemSearchListBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.ImageUtils
import java.util.Locale

class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    private val items = ArrayList<BaseObject>()
    /**
     * onCreateViewHolder sets this just before the ViewHolder constructor copies it, so each
     * holder keeps its own inflated binding.
     */
    private lateinit var binding: ItemSearchListBinding
    var onClickItem: ((BaseObject) -> Unit)? = null
    private var width = 0
    private var height = 0

    fun hasItems() = items.isNotEmpty()

    override fun getItemCount() = items.size

    fun setSearchModels(data: List<SearchModel>) {
        items.clear()

        // section carries over between groups, so a group whose key matches the previous group's
        // key gets no new header.
        var section = ""

        data.forEach { model ->
            if (model.key == "")
                model.key = "Сериалы"

            if (model.key != "Сериалы" && model.key != "Персоны" && model.key != "Эпизоды") return@forEach

            // Example: groups [Сериалы: a, b] and [Персоны: c] give a.type = Сериалы, an empty
            // b.type and c.type = Персоны.
            model.items.forEach { item ->
                item.type = ""
                if (section != model.key) {
                    item.type = model.key
                    section = model.key
                }
                items.add(item)
            }
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (width == 0 && height == 0)
            initSize(parent.context)

        binding = ItemSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    private fun initSize(context: Context) {
        // The parent's context must be an Activity, or this cast throws.
        val display = (context as  Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // Fits three posters across the screen width less 8dp. For example, a 1080 px screen with
        // 8dp as 24 px gives width 352 and height 450 (352 × 1.28 = 450.56, truncated).
        width = (size.x - ImageUtils.convertDpToPixel(8)) / 3
        height = (width * 1.28).toInt()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewBinding = binding

        fun bind(position: Int) {
            val item = items[position]
            // Only items marked as the first of their section show the header view.
            if (item.type.isNotEmpty()) {
                viewBinding.listSearchType.text = item.type
                viewBinding.itemSearchViewType.visibility = View.VISIBLE
            }
            else {
                viewBinding.itemSearchViewType.visibility = View.GONE
            }

            viewBinding.itemSearchCardView.setOnClickListener {
                onClickItem?.invoke(item)
            }

            if (item is Serial) with(viewBinding) {
                itemSearchName.text = item.title
                itemSearchInfo.text = getGenresString(item)

                val poster = item.poster.getImageForSize(width, height)
                PosterLoader.getInstance().loadPoster(itemSearchImage, poster, item.poster?.dominantColorHorizontal)
            }

            if (item is Episode) with(viewBinding) {
                itemSearchName.text = item.title
                itemSearchInfo.text = getEpisodeString(item)

                val poster = item.poster.getImageForSize(width, height)
                PosterLoader.getInstance().loadPoster(itemSearchImage, poster, item.poster?.dominantColorHorizontal)
            }

            if (item is Person) with(viewBinding) {
                itemSearchName.text = item.title
                itemSearchInfo.text = getAmpluasString(item)

                val poster = item.poster.getImageForSize(width, height)
                // A Person with no dominant color gets a fixed default written back into its
                // poster before loading.
                if (item.poster?.dominantColorHorizontal == null)
                    item.poster?.dominantColorHorizontal = "#7ACCCCCC"
                PosterLoader.getInstance().loadPoster(itemSearchImage, poster, item.poster?.dominantColorHorizontal ?: null)
            }
        }
    }

    private fun getGenresString(serial: Serial): String {
        return serial.genres.take(2).joinToString(separator = ", ") {
            // Keeps the first two genre names and uppercases only the first character of each;
            // each name needs at least one character for substring.
            it.name.substring(0, 1).uppercase(Locale.ROOT) + it.name.substring(1)
        }
    }

    private fun getEpisodeString(episode: Episode): String {
        // A missing season or serial leaves its part of the text empty.
        return "Серия ${episode.number}, сезон ${episode.season?.number ?: ""} / ${episode.season?.serial?.let { getGenresString(it) } ?: ""}"
    }

    private fun getAmpluasString(person: Person): String {
        return person.ampluas.take(2).joinToString(separator = ", ") {
            it.name.substring(0, 1).uppercase(Locale.ROOT) + it.name.substring(1)
        }
    }
}
