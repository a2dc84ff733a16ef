/*
 * Inflates one skewed card per Subject in elements and appends it to parent. Each card gets its
 * title and subtitle, a darkened background poster and a click handler. Set elements and
 * attachedElementSize before calling show(). show() appends without clearing parent, so a second
 * call adds duplicate cards. A click reads the Subject stored as the view's tag and passes it on
 * by type to the adapter's listener.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.api.feed.model.objects.Subject
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.newsfeed.recyclerView.adapters.BaseFeedAdapter
import ru.galbevo.smart.utils.Size
import ru.galbevo.smart.views.ScrollParallaxImageView
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView

class AttachedElementsLayout(
        private val parent: ViewGroup,
        private val onPromoClickListener: BaseFeedAdapter.OnMediaElementClickListener) {
    /**
     * When null, show() returns without adding anything.
     */
    var elements: ArrayList<Subject>? = null
    /**
     * When null, images are requested at 100 by 150.
     */
    var attachedElementSize: Size? = null
    private val context: Context = AppWrapper.getContext()
    private val li: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * The asset font is loaded once per instance and shared by every card's title.
     */
    private val typeFace: Typeface = Typeface.createFromAsset(context.assets, "fonts/BebasBold.ttf")
    /**
     * The tag must be a Subject, which show() sets on skewRevertView. MEDIA_ELEMENT goes to
     * onMediaClick and PERSON to onPersonClick.
     */
    private val onAttachedMeClickListener = View.OnClickListener { view ->
        val element = view.tag as Subject
        when(element.type) {
            Subject.SubjectType.MEDIA_ELEMENT -> {
                onPromoClickListener.onMediaClick(element.mediaElement)
                return@OnClickListener
            }
            Subject.SubjectType.PERSON -> {
                onPromoClickListener.onPersonClick(element.person)
                return@OnClickListener
            }
        }
    }

    fun show() {
        elements ?: return
        for (element in elements!!) {
            // attachToRoot is false, so the card takes parent's layout params but is added only by
            // the addView call at the end of the loop.
            val wrapper = li.inflate(R.layout.widget_skew_view, parent, false)

            wrapper.findViewById<TextView?>(R.id.attachedFilmTitle)?.text = element.title
            wrapper.findViewById<TextView?>(R.id.attachedFilmTitle)?.typeface = typeFace
            wrapper.findViewById<TextView?>(R.id.attachedFilmSubtitle)?.text = element.subtitle
            wrapper.findViewById<FrameLayout?>(R.id.skewRevertView)?.tag = element
            wrapper.findViewById<FrameLayout?>(R.id.skewRevertView)?.setOnClickListener(onAttachedMeClickListener)
            wrapper.findViewById<ScrollParallaxImageView?>(R.id.attachedLayoutBg)
                    ?.setColorFilter(context.resources.getColor(R.color.black_alpha_30))
            // Every card except the last has its bottom cropped. The check uses equals, so any
            // element equal to the last one is also left uncropped.
            wrapper.findViewById<ClipPathSkewView?>(R.id.attachedSkewContainer)
                    ?.setCropBottom(elements!!.last() != element)

            // The image is requested at 1.5 times the card height, for example 200 by 300 becomes
            // 200 by 450. The element's colour is passed along to the loader.
            PosterLoader.getInstance()
                    .loadPoster(
                            wrapper.findViewById<ImageView?>(R.id.attachedLayoutBg),
                            element.getImageUrlForSize(
                                    Size(
                                            attachedElementSize?.width ?: 100,
                                            (attachedElementSize?.height ?: 100)
                                                    .times(1.5).toInt()
                                    )),
                            element.color)
            // Cards are appended in list order after any views parent already holds.
            parent.addView(wrapper)
        }
    }
}
