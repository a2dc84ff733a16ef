/*
 * Holds the views of a large media card: text and rating blocks, a background image, titles, like
 * and play buttons, star and circle ratings, genre, quality, age rating and a studio image. The
 * constructor binds them and applies the black_alpha_30 color as a filter on the background image.
 * Callers fill the views through the public fields and supply star bitmaps through setResources.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public class BigMediaElementTabletHolder extends RecyclerView.ViewHolder {
    public LinearLayout textInfoLayout;

    public LinearLayout ratingInfoLayout;

    public ImageView backgroundImage;

    public SkewedTextView cardFilmNews;

    public TextView cardFilmSubTitle;

    public TextView cardFilmTitle;

    public TextView cardFilmSubTitleForEpisode;

    public ImageButton likeButton;

    public ImageButton playButton;

    public RatingStarsView cardFilmStars;

    public TextView cardFilmGenre;

    public TextView cardFilmTvQuality;

    public TextView ageRatingTextView;

    public RatingCircleView cardFilmImdb;

    public RatingCircleView cardFilmKp;

    public ImageView studioImage;

    public BigMediaElementTabletHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        backgroundImage.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
    }

    /**
     * Passes the three bitmaps to the star view unchanged, in full, empty, half order; swapping
     * the arguments swaps the star images shown.
     */
    public void setResources(Bitmap starFullBitmap, Bitmap starEmptyBitmap, Bitmap starHalfBitmap) {
        cardFilmStars.setResources(starFullBitmap, starEmptyBitmap, starHalfBitmap);
    }
}
