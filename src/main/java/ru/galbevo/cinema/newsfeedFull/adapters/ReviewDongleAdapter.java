/*
 * Shows a list of reviews in a RecyclerView. onCreateViewHolder inflates the review row layout
 * into a ViewHolder, whose constructor binds the text and rating views through ButterKnife.
 * onBindViewHolder then copies the text and rate of the review at each position into those views.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.views.RatingStarsView;

public class ReviewDongleAdapter extends RecyclerView.Adapter<ReviewDongleAdapter.ViewHolder> {

    /**
     * Holds the row's text and rating views, filled by ButterKnife from the row root.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tabbedReviewText) TextView tabbedReviewText;
        @Bind(R.id.tabbedReviewRating) RatingStarsView tabbedReviewRating;

        public ViewHolder(View tabbedReviewsRootView) {
            super(tabbedReviewsRootView);
            ButterKnife.bind(this, tabbedReviewsRootView);
        }
    }

    private Review.List reviews;
    private Context context;

    public ReviewDongleAdapter(Context context, Review.List reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while the RecyclerView itself attaches the row.
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_review, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReviewDongleAdapter.ViewHolder holder, final int position) {
        // The position indexes the same list that getItemCount measures, so both must see the same
        // list contents.
        holder.tabbedReviewText.setText(reviews.get(position).text);
        holder.tabbedReviewRating.setRating(reviews.get(position).rate);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null. Its size is read on every call, so
        // changes to it show once the adapter is notified.
        return reviews.size();
    }
}
