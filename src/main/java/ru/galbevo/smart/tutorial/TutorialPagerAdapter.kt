/*
 * Backs the tutorial ViewPager with one page per TutorialPage value, in enum order.
 * instantiateItem inflates that page's layout, adds it to the container and returns the view
 * itself as the page key. That is why isViewFromObject compares identity and destroyItem removes
 * the view directly. Only the playlist layout gets its start button wired to the callback.
 */
package ru.galbevo.smart.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import ru.galbevo.smart.R

class TutorialPagerAdapter(
        private val context: Context,
        private val callback: Callback
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val page = TutorialPage.values()[position]
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(page.layoutResId, collection, false) as ViewGroup
        if(page.layoutResId == R.layout.tutorial_playlit) {
            layout.findViewById<Button>(R.id.startButton).setOnClickListener { callback.onStartClicked() }
        }
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return TutorialPage.values().size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val page = TutorialPage.values()[position]
        return context.getString(page.layoutResId)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    interface Callback {

        fun onStartClicked()

    }

}
