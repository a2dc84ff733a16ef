/*
 * Wraps a RatingStarsView inflated from a layout and shows a review rating as stars. Both
 * constructors run init, which decodes the filled, empty and half star bitmaps and gives them to
 * the stars view before adding the inflated layout as the only child. setReviewRating passes the
 * value straight through.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingStarsView;

public class ReviewRatingLine extends FrameLayout {
    private RatingStarsView starsView;

    public ReviewRatingLine(Context context) {
        super(context);
        init(context);
    }

    public ReviewRatingLine(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // Inflated without a parent and added below, so the layout_ attributes on the XML root are
        // not applied.
        View v = LayoutInflater.from(context).inflate( R.layout.tabbed_reviews_item_rating_line, null);
        starsView = v.findViewById(R.id.tabbedReviewsLayoutRatingView);
        // Bitmaps are passed in the order filled, empty, half.
        starsView.setResources(
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_media_star_filled),
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_media_star_empty),
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_media_star_half)
        );
        addView(v);
    }

    public void setReviewRating(double r){
        starsView.setRating(r);
    }
}
