/*
 * Supplies review rows to an AdapterView list. getCount and getItem read the review list directly,
 * and item ids are the positions themselves. getView inflates the review row layout only when no
 * recycled view is passed in. It keeps a HeaderViewHolder in the view's tag, so recycled rows skip
 * the id lookups and are just refilled with the review's text and rate.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.views.RatingStarsView;

public class ReviewDongleAdapterList extends BaseAdapter {

    private LayoutInflater inflater;

    Context context;

    private Review.List reviews;

    public ReviewDongleAdapterList(Context context, Review.List reviews) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getCount() {
        return reviews.size();
    }

    @Override
    public Object getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ReviewDongleAdapterList.HeaderViewHolder viewHolder;
        // A null view means nothing can be recycled, so a new row and holder are built. Otherwise
        // the holder stored in the tag by an earlier call is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_review, viewGroup, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            viewHolder = (HeaderViewHolder) view.getTag();
        }
        viewHolder.tabbedReviewText.setText(reviews.get(position).text);
        viewHolder.tabbedReviewRating.setRating(reviews.get(position).rate);

        // Storing the holder after binding covers fresh rows; for a recycled row this rewrites the
        // same holder.
        view.setTag(viewHolder);

        return view;
    }

    /**
     * Holds the row's text and rating views, bound by ButterKnife in the constructor.
     */
    class HeaderViewHolder {
        @Bind(R.id.tabbedReviewText) TextView tabbedReviewText;
        @Bind(R.id.tabbedReviewRating) RatingStarsView tabbedReviewRating;

        public HeaderViewHolder(View tabbedReviewsRootView) {
            ButterKnife.bind(this, tabbedReviewsRootView);
        }
    }
}
