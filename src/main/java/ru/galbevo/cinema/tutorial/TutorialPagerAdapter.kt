/*
 * Supplies a ViewPager with one inflated view per TutorialPage entry, in enum order. Each page
 * view also serves as its own key object, and the adapter adds it to and removes it from the pager
 * container. Only the playlist layout gets a click listener, which forwards to the Callback so the
 * activity decides what starting means.
 */
package ru.galbevo.cinema.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import ru.galbevo.cinema.R

class TutorialPagerAdapter(private val context: Context, private val callback: Callback) : PagerAdapter() {

    override fun getCount(): Int {
        return TutorialPage.values().size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        val customPagerEnum = TutorialPage.values()[position]
        return context.getString(customPagerEnum.layoutResId)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val customPagerEnum = TutorialPage.values()[position]

        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(customPagerEnum.layoutResId, collection, false) as ViewGroup

        // The start button is matched by layout id, so it must exist in the playlist layout.
        if (customPagerEnum.layoutResId == R.layout.tutorial_playlit) {
            val startButton = layout.findViewById<View>(R.id.startButton) as Button
            startButton.setOnClickListener { callback.onStartClicked() }
        }

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged call destroy and recreate all pages.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    interface Callback {

        fun onStartClicked()

    }

}
