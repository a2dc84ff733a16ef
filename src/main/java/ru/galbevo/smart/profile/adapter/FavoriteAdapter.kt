/*
 * Shows a list of Subject entries in a RecyclerView, using a person row or a serial row for each
 * item. getItemViewType maps PERSON to 1 and anything else to 2, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the position to the holder through the private
 * ViewHolderInterface. Each holder reads its item from the shared items list, loads an image sized
 * by the real screen width and imageHeight, and forwards taps to onClickListener with the item's
 * id.
 */
package ru.galbevo.smart.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galbevo.smart.api.feed.model.objects.Amplua
import ru.galbevo.smart.api.feed.model.objects.Person
import ru.galbevo.smart.api.feed.model.objects.Subject
import ru.galbevo.smart.databinding.FavoritePersonProfileItemBinding
import ru.galbevo.smart.databinding.FavoriteSerialProfileItemBinding
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.ScreenUtils

class FavoriteAdapter(private val items: List<Subject>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickFavoriteItem {
        fun onClickSerial(serialId: Int)
        fun onClickPerson(personId: Int)
    }

    /**
     * Read only when a row is tapped, so it can be set or replaced after rows are bound; while
     * null, taps are ignored.
     */
    var onClickListener: OnClickFavoriteItem? = null

    /**
     * Height passed to getImageForSize together with the screen width; nothing in this class
     * changes it.
     */
    private var imageHeight: Int = 250

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Must match the value getItemViewType returns for persons; any other view type,
            // including 2, gets a serial row.
            1 -> {
                val itemBinding = FavoritePersonProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderPerson(itemBinding)
            }

            else -> {
                val itemBinding = FavoriteSerialProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderSerial(itemBinding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes implement ViewHolderInterface, so this cast holds for every holder
        // onCreateViewHolder returns.
        val viewHolder = (holder as ViewHolderInterface)
        viewHolder.binding(position)
    }

    override fun getItemViewType(position: Int): Int {
        // 1 - персона, 2 - сериал
        return if (items[position].type == Subject.SubjectType.PERSON) 1 else 2
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    private interface ViewHolderInterface {
        fun binding(position: Int)
    }

    inner class ViewHolderSerial(
        private val bindingSerial: FavoriteSerialProfileItemBinding
    ) : RecyclerView.ViewHolder(bindingSerial.root), ViewHolderInterface {
        override fun binding(position: Int) {
            val serial = items[position].mediaElement
            val screenSize = ScreenUtils.getRealScreenSize(bindingSerial.root.context).x
            val imageUrl = serial.poster.getImageForSize(screenSize, imageHeight)
            PosterLoader.getInstance().loadPoster(bindingSerial.poster, imageUrl, "Black")
            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it shows now.
            bindingSerial.mainWrapView.setOnClickListener {
                onClickListener?.onClickSerial(serial.id)
            }
            bindingSerial.title.text = serial.title
            // Keeps at most the first two genre names.
            bindingSerial.subTitle.text = serial.genres.take(2).joinToString(", ") { it.name }
        }

    }

    inner class ViewHolderPerson(
        private val bindingPerson: FavoritePersonProfileItemBinding
    ) : RecyclerView.ViewHolder(bindingPerson.root), ViewHolderInterface {

        override fun binding(position: Int) {
            val person = items[position].person
            val screenSize = ScreenUtils.getRealScreenSize(bindingPerson.root.context).x
            val imageUrl = person.profileImage.getImageForSize(screenSize, imageHeight)
            PosterLoader.getInstance().loadPoster(bindingPerson.poster, imageUrl, "Black")
            bindingPerson.mainWrapView.setOnClickListener {
                onClickListener?.onClickPerson(person.id)
            }
            bindingPerson.title.text = person.name
            bindingPerson.subTitle.text = getPersonAmpluasAsReadableString(person)
        }

        private fun getPersonAmpluasAsReadableString(person: Person): String {
            var ampluaString = ""
            // Each role string from Amplua.toString is followed by ", " and the final two
            // characters are cut off, so roles "A" and "B" become "A, B, " and then "A, B"; with
            // null or empty ampluas the loop and the cut are skipped and an empty string is
            // returned.
            if (person.ampluas != null && person.ampluas.isNotEmpty()) {
                for (amplua in person.ampluas) {
                    ampluaString += Amplua.toString(amplua, person.gender) + ", "
                }
                ampluaString = ampluaString.substring(0, ampluaString.length - 2)
            }
            return ampluaString
        }

    }

}
