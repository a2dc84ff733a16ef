/*
 * A FrameLayout that inflates the rating-line layout and adds it as its only child. At
 * construction it gives the RatingStarsView three bitmaps decoded from drawables, passed in the
 * order filled, empty, half. setReviewRating passes a rating straight to that view.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingStarsView;

public class ReviewRatingLine extends FrameLayout {

	private RatingStarsView starsView;
	
	public ReviewRatingLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReviewRatingLine(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a null parent, the layout_* attributes on the inflated root are ignored, and
		// addView below supplies FrameLayout defaults.
		View v = inflater.inflate(R.layout.tabbed_reviews_item_rating_line, null);
		starsView = (RatingStarsView) v.findViewById(R.id.tabbedReviewsLayoutRatingView);
		// The bitmaps are decoded once for each instance, in the filled, empty, half order that
		// setResources takes.
		starsView.setResources(
				BitmapFactory.decodeResource(getResources(), R.drawable.icon_media_star_filled),
				BitmapFactory.decodeResource(getResources(), R.drawable.icon_media_star_empty),
				BitmapFactory.decodeResource(getResources(), R.drawable.icon_media_star_half));
		addView(v);
	}
	
	/**
	 * The value is not checked or clamped here; RatingStarsView receives it unchanged.
	 */
	public void setReviewRating(double rating){
		starsView.setRating(rating);
	}
	
}
