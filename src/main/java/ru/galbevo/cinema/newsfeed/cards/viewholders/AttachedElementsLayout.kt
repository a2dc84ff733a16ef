/*
 * Builds a skewed banner row in the parent ViewGroup for each Subject in elements. Each row shows
 * the Subject's title and subtitle and loads a poster. Set elements and attachedElementSize before
 * show(). Each call to show() appends new rows and never clears the rows already in parent. A tap
 * on a row reads the Subject stored as the view's tag and passes it to the listener as a media or
 * person click.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.feed.model.objects.Subject
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter
import ru.galbevo.smart.utils.Size
import ru.galbevo.smart.views.ScrollParallaxImageView
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView

class AttachedElementsLayout(
    private val parent: ViewGroup,
    private val onPromoClickListener: BaseFeedAdapter.OnMediaElementClickListener,
) {
    private val context: Context
    private val li: LayoutInflater

    var elements: ArrayList<Subject>? = null
    var attachedElementSize: Size? = null
    private val typeFace: Typeface

    /**
     * Uses the application context rather than the parent's. The font is loaded from assets once
     * per instance and reused for every row.
     */
    init {
        context = ApplicationWrapper.getContext()
        li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        typeFace = Typeface.createFromAsset(context.assets, "fonts/BebasBold.ttf")
    }

    fun show() {
        // With no elements set, show() adds nothing.
        if (elements == null) return
        for (element in elements!!) {
            val selectionItem = li
                .inflate(R.layout.widget_skew_view, parent, false)
            val text = selectionItem.findViewById<TextView>(R.id.attachedFilmTitle)
            text?.text = element.title
            selectionItem.findViewById<TextView>(R.id.attachedFilmTitle)?.typeface = typeFace
            selectionItem.findViewById<TextView>(R.id.attachedFilmSubtitle)?.text = element.subtitle
            // The tag holds the Subject. The click listener depends on it and casts it straight
            // back to Subject.
            selectionItem.findViewById<FrameLayout>(R.id.skewRevertView)?.tag = element
            selectionItem.findViewById<FrameLayout>(R.id.skewRevertView)
                ?.setOnClickListener(onAttachedMeClickListener)
            selectionItem.findViewById<ScrollParallaxImageView>(R.id.attachedLayoutBg)
                ?.setColorFilter(context.resources.getColor(R.color.black_alpha_30))
            // The last element keeps its bottom edge uncropped
            selectionItem.findViewById<ClipPathSkewView>(R.id.attachedSkewContainer)
                ?.setCropBottom(elements!!.last() != element)
            // With no size set, the defaults are 100 wide by 150 high. A size of 200x300 asks for
            // a 200x450 image, because the height is scaled by 1.5 and truncated to an Int.
            val width = attachedElementSize?.width ?: 100
            val height = ((attachedElementSize?.height ?: 100) * 1.5).toInt()
            val imageUrl =
                element.getImageUrlForSize(Size(width, height))
            PosterLoader.getInstance().loadPoster(
                selectionItem.findViewById<ScrollParallaxImageView>(R.id.attachedLayoutBg),
                imageUrl,
                element.color
            )
            parent.addView(selectionItem)
        }
    }

    /**
     * Initialized during construction after init. It is only read in show(), which runs after
     * construction, so it is set by then.
     */
    private val onAttachedMeClickListener = View.OnClickListener { view ->
        val tag = view.tag as Subject
        // Media subjects go to onMediaClick with their mediaElement, and person subjects go to
        // onPersonClick with their person.
        when (tag.type) {
            Subject.SubjectType.MEDIA_ELEMENT -> onPromoClickListener.onMediaClick(tag.mediaElement)
            Subject.SubjectType.PERSON -> {
                onPromoClickListener.onPersonClick(tag.person)
            }
        }
    }
}
