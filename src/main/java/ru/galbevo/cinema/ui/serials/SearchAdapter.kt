/*
 * Shows a grouped list of search results for serials, episodes and persons in a RecyclerView.
 * setSearchModels flattens the incoming groups into one list and marks only the first item of each
 * group with its group key, which bind then shows as a header above that row. Poster dimensions
 * are computed once from the screen width on the first onCreateViewHolder call and reused for
 * every image request. Each ViewHolder takes the binding that onCreateViewHolder has just
 * inflated, so inflation and holder construction must stay in that order.
 */
package ru.galbevo.cinema.ui.serials

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.databinding.ItemSearchListBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.utils.ImageUtils

class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    /**
     * Only setSearchModels fills this flat list. Group headers are not separate rows; they are
     * carried in each item's type.
     */
    private val items: ArrayList<BaseObject> = ArrayList()

    /**
     * Called with the tapped item; when null, taps do nothing.
     */
    var onClickItem: ((item: BaseObject) -> Unit)? = null

    private var width: Int = 0
    private var height: Int = 0

    private lateinit var binding: ItemSearchListBinding

    /**
     * Splits the screen width minus an 8dp margin into three columns, and the context must be an
     * Activity or the cast throws. Example: a 1080px screen where 8dp is 24px gives width
     * (1080-24)/3 = 352 and height (352*1.28).toInt() = 450.
     */
    private fun initSize(context: Context) {
        val display: Display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // elements per line = 3
        width = (size.x - ImageUtils.convertDpToPixel(8)) / 3
        height = (width * 1.28).toInt()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun hasItems(): Boolean {
        return items.size != 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both sizes stay zero until the first holder is created, so initSize runs only once per
        // adapter.
        if (height == 0 && width == 0) {
            initSize(parent.context)
        }
        // This is overwritten on every inflation, and the ViewHolder built on the next line copies
        // it at once, so nothing may inflate in between.
        binding = ItemSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    /**
     * Replaces the whole list. Null models are skipped, a blank key is set to the first of the
     * three accepted group keys, and groups with any other key are dropped. The key and each
     * item's type are written back into the passed objects.
     */
    fun setSearchModels(data: List<SearchModel?>) {
        items.clear()

        var currentKey = ""

        for (model in data) {
            if (model == null) continue

            // 'Serials'
            if (model.key == "") model.key = "Сериалы"

            if (model.key == "Сериалы" || model.key == "Персоны" || model.key == "Эпизоды") {

                for (baseObject in model.items) {

                    // only the first item of a group shows the header
                    baseObject.type = ""

                    // currentKey carries across groups, so consecutive groups with the same key
                    // share one header. Example: keys A, A, B put headers only on the first A item
                    // and the first B item.
                    if (currentKey != model.key) {
                        baseObject.type = model.key
                        currentKey = model.key
                    }
                    items.add(baseObject)
                }
            }
        }

        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the binding assigned in onCreateViewHolder just before this holder was built.
         */
        private val viewBinding = binding

        fun bind(position: Int) {
            // data model
            val itemSearch = items[position]

            // Both branches are needed because a recycled row may still show a header from an
            // earlier item.
            if (itemSearch.type.isNotEmpty()) {
                viewBinding.listSearchType.text = itemSearch.type
                viewBinding.itemSearchViewType.visibility = View.VISIBLE
            } else {
                viewBinding.itemSearchViewType.visibility = View.GONE
            }

            // click
            viewBinding.itemSearchCardView.setOnClickListener {
                // The listener is set again on each bind, so a recycled row reports its current
                // item.
                onClickItem?.let { it(itemSearch) }
            }

            // bind
            if (itemSearch is Serial) {

                viewBinding.itemSearchName.text = itemSearch.title
                viewBinding.itemSearchInfo.text = getGenresString(itemSearch)

                val posterUrl: String? = itemSearch.poster.getImageForSize(width, height)
                PosterLoader.getInstance().loadPoster(viewBinding.itemSearchImage, posterUrl, itemSearch.poster?.dominantColorHorizontal)
            }

            if (itemSearch is Episode) {

                viewBinding.itemSearchName.text = itemSearch.title
                viewBinding.itemSearchInfo.text = getEpisodeString(itemSearch)

                val posterUrl: String? = itemSearch.poster.getImageForSize(width, height)
                PosterLoader.getInstance().loadPoster(viewBinding.itemSearchImage, posterUrl, itemSearch.poster?.dominantColorHorizontal)
            }

            if (itemSearch is Person) {
                viewBinding.itemSearchName.text = itemSearch.title
                viewBinding.itemSearchInfo.text = getAmpluasString(itemSearch)

                val posterUrl: String? = itemSearch.poster.getImageForSize(width, height)

                // нет цвета Person'у
                if (itemSearch.poster?.dominantColorHorizontal == null) itemSearch.poster?.dominantColorHorizontal = "#7ACCCCCC"

                // The color passed here is either the poster's own or the fallback written just
                // above into the model, so later binds of the same person find it already set.
                PosterLoader.getInstance().loadPoster(viewBinding.itemSearchImage, posterUrl, itemSearch.poster?.dominantColorHorizontal)
            }
        }


        /**
         * Capitalizes the first letter of at most two amplua names and joins them with a comma.
         * Each name must be non-empty for substring(0, 1), and the result is an empty string when
         * there are no ampluas.
         */
        private fun getAmpluasString(person: Person): String? {
            var result = ""

            if (person.ampluas.isNotEmpty()) {
                result = person.ampluas
                    .take(2)
                    .joinToString(
                        separator = ", ",
                        transform = { it.name.substring(0, 1).uppercase() + it.name.substring(1) }
                    )
            }
            return result
        }

        private fun getEpisodeString(episode: Episode): String? {
            var result = ""

            // The season number and the genres fall back to empty text when the season or its
            // serial is null, but the separators still appear.
            result = "Серия ${episode.number}, сезон ${episode.season?.number ?: ""} / ${episode.season?.serial?.let { getGenresString(it) } ?: ""}"

            return result
        }

        /**
         * Applies the same rule to genres: the first two names, capitalized and comma-separated,
         * or an empty string when there are none.
         */
        private fun getGenresString(serial: Serial): String? {
            var result = ""

            if (serial.genres.isNotEmpty()) {
                result = serial.genres
                    .take(2)
                    .joinToString(
                        separator = ", ",
                        transform = { it.name.substring(0, 1).uppercase() + it.name.substring(1) }
                    )
            }

            return result
        }

    }

}
