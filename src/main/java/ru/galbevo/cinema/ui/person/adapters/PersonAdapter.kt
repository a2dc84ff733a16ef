/*
 * Shows Person entries as rows with a title, an original title and a round image, and reports row
 * taps through callback. setItems replaces the whole list and redraws every row. Each holder reads
 * items by position when it is bound.
 */
package ru.galbevo.cinema.ui.person.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import ru.galbevo.api.models.person.Person
import ru.galbevo.cinema.R
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.cinema.views.TextViewCustomFont

class PersonAdapter(
) : RecyclerView.Adapter<PersonAdapter.AdapterViewHolder>() {

    inner class AdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val context: Context = view.context
        private val icon = view.findViewById<CircleImageView>(R.id.icon)
        private val real_name = view.findViewById<TextViewCustomFont>(R.id.real_name)
        private val name = view.findViewById<TextViewCustomFont>(R.id.sub_name)
        private val wrap_layout = view.findViewById<ViewGroup>(R.id.wrap_layout)

        /**
         * The click listener captures the person bound at this position, so a recycled row reports
         * the person it was last bound to. The image is requested at 200x200 through
         * getImageForSize, and Glide shows no_person_image if the load fails.
         */
        fun bind(position: Int) {
            val person = items[position]

            wrap_layout.setOnClickListener {
                callback?.onClickPerson(person)
            }

            name.text = person.title
            real_name.text = person.originalTitle



            Glide.with(context).load(person.poster.getImageForSize(200,200))
                .apply(
                    RequestOptions()
                        .error(R.drawable.no_person_image)
                ).into(icon)

        }
    }

    /**
     * FullPersonViewModel implements this to navigate to the tapped person.
     */
    interface PersonListCallback {
        fun onClickPerson(person: Person)
    }

    /**
     * While null, row taps are ignored. The view model sets it back to null in onCleared.
     */
    var callback: PersonListCallback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        holder.bind(position)
    }

    private val items = mutableListOf<Person>()

    /**
     * Each row inflates item_person without attaching it to the parent; RecyclerView attaches it
     * later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_person, parent, false)
        return AdapterViewHolder(v)
    }

    /**
     * Copies data into the adapter's own list, so later changes to data do not show until setItems
     * runs again.
     */
    fun setItems(data: List<Person>) {
        items.clear();
        items.addAll(data)
        notifyDataSetChanged()
    }

}
