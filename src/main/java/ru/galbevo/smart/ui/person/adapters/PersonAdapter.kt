/*
 * Shows a list of people in a RecyclerView, one item_person row each, with a round portrait and
 * two names. The caller replaces the whole list through setItems and receives taps through the
 * optional callback. Each holder reads its person from the adapter's own list when it is bound, so
 * the list and the holders share that state.
 */
package ru.galbevo.smart.ui.person.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import ru.galbevo.api.models.person.Person
import ru.galbevo.smart.R
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.views.TextViewCustomFont

class PersonAdapter : RecyclerView.Adapter<PersonAdapter.AdapterViewHolder>() {

    /**
     * When null, taps on a row do nothing.
     */
    var callback: PersonListCallback? = null

    private val items = ArrayList<Person>()

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen, then redraws every row.
     */
    fun setItems(data: List<Person>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)
        return AdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class AdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val context: Context = view.context
        private val icon: CircleImageView = view.findViewById(R.id.icon)
        private val real_name: TextViewCustomFont = view.findViewById(R.id.real_name)
        private val name: TextViewCustomFont = view.findViewById(R.id.sub_name)
        private val wrap_layout: ViewGroup = view.findViewById(R.id.wrap_layout)

        fun bind(position: Int) {
            val person = items[position]
            // The listener captures the person bound now, so a recycled holder reports whichever
            // person it was last bound to.
            wrap_layout.setOnClickListener { callback?.onClickPerson(person) }
            name.text = person.title
            real_name.text = person.originalTitle
            // Requests the 200 by 200 poster version; if loading fails, the no_person_image
            // drawable is shown in its place.
            Glide.with(context)
                .load(person.poster.getImageForSize(200, 200))
                .apply(RequestOptions().error(R.drawable.no_person_image))
                .into(icon)
        }
    }

    interface PersonListCallback {
        fun onClickPerson(person: Person)
    }
}
