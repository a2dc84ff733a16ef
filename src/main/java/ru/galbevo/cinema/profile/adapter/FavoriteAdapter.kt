/*
 * Shows a mixed list of favourite subjects: persons get a person row, and every other subject gets
 * a serial row that reads its mediaElement. Each holder loads a poster sized to the screen width
 * and a fixed height, fills in the title and subtitle, and reports taps through onClickListener
 * with the person or media id.
 */
package ru.galbevo.cinema.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galbevo.cinema.api.feed.model.objects.Amplua
import ru.galbevo.cinema.api.feed.model.objects.Person
import ru.galbevo.cinema.api.feed.model.objects.Subject
import ru.galbevo.cinema.databinding.FavoritePersonProfileItemBinding
import ru.galbevo.cinema.databinding.FavoriteSerialProfileItemBinding
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.ScreenUtils

class FavoriteAdapter(private val items: List<Subject>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickFavoriteItem {
        fun onClickPerson(personId: Int)
        fun onClickSerial(serialId: Int)
    }

    /**
     * Read when a row is tapped, so it can be assigned after binding; while it is null, taps are
     * ignored.
     */
    var onClickListener: OnClickFavoriteItem? = null

    /**
     * Height passed, together with the real screen width, to getImageForSize for both row types.
     */
    private var imageHeight: Int = 250

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1 selects the person layout in onCreateViewHolder, and 2 selects the serial layout.
        return if (items[position].type == Subject.SubjectType.PERSON) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders implement ViewHolderInterface, so the cast holds for every holder this
        // adapter creates.
        val binding = holder as ViewHolderInterface
        binding.binding(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = if(viewType == 1) {
            val item = FavoritePersonProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolderPerson(item)
        } else {
            val item = FavoriteSerialProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolderSerial(item)
        }
        return binding
    }

    /**
     * Lets onBindViewHolder bind by position without knowing which holder type it has.
     */
    interface ViewHolderInterface{
        fun binding(position: Int)
    }

    /**
     * Inner so it can read items, imageHeight and onClickListener from the adapter.
     */
    inner class ViewHolderSerial(private val bindingSerial: FavoriteSerialProfileItemBinding): RecyclerView.ViewHolder(bindingSerial.root),
        ViewHolderInterface {
        override fun binding(position: Int) {
            val item = items[position].mediaElement
            val poster = item.poster.getImageForSize(
                ScreenUtils.getRealScreenSize(
                    bindingSerial.root.context
                ).x, imageHeight)
            PosterLoader.getInstance().loadPoster(bindingSerial.poster, poster, "Black")
            bindingSerial.mainWrapView.setOnClickListener {
                onClickListener?.onClickSerial(item.id)
            }
            bindingSerial.title.text = item.title
            // At most the first two genre names are used, e.g. Drama and Comedy give "Drama,
            // Comedy"; no genres give an empty string.
            bindingSerial.subTitle.text = item.genres.take(2).joinToString(separator = ", ") { it.name }
        }
    }

    inner class ViewHolderPerson(private val bindingPerson: FavoritePersonProfileItemBinding): RecyclerView.ViewHolder(bindingPerson.root),
        ViewHolderInterface {
        override fun binding(position: Int) {
            val item = items[position].person
            val poster = item.profileImage.getImageForSize(
                ScreenUtils.getRealScreenSize(
                    bindingPerson.root.context
                ).x, imageHeight)
            PosterLoader.getInstance().loadPoster(bindingPerson.poster, poster, "Black")
            bindingPerson.mainWrapView.setOnClickListener {
                onClickListener?.onClickPerson(item.id)
            }
            bindingPerson.title.text = item.name
            bindingPerson.subTitle.text = getPersonAmpluasAsReadableString(item)
        }

        /**
         * Appends each amplua as text for the person's gender followed by ", ", then cuts the
         * final two characters, e.g. ampluas A and B give "A, B"; null or empty ampluas give an
         * empty string.
         */
        private fun getPersonAmpluasAsReadableString(person: Person): String {
            var result = ""
            if(!person.ampluas.isNullOrEmpty()) {
                person.ampluas.forEach {
                    result = result.plus("${Amplua.toString(it, person.gender)}, ")
                }
                result = result.substring(0, result.length - 2)
            }
            return result
        }
    }
}
