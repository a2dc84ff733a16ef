/*
 * Holds the views of a film premiere card. These are a sticker, a like checkbox, two circular
 * rating views, a star rating view, title, subtitle and info texts, a studio logo and a
 * background. The constructor looks up every view and then sizes the row, so the holder is ready
 * to bind as soon as it exists. The star bitmaps are not loaded here; the caller passes them in
 * through setResources.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;

public class ViewHolderPremiereEvent extends RecyclerView.ViewHolder {

    public TextView stickerTextView;
    public CheckBox likeButton;
    public RatingCircleView imdbRatingCircleView;
    public RatingCircleView kpRatingCircleView;
    public RatingStarsView starsRatingView;
    public FrameLayout ratingInfoLayout;
    public ImageView backgroundImageView;
    /**
     * Three text views are declared on one line and filled by separate lookups in the constructor.
     */
    public TextView filmTitleTextView,filmSubtitleTextView,filmInfoTextView;
    public ImageView studioImageView;

    /**
     * Keeps the params object that init applies to itemView.
     */
    private AbsListView.LayoutParams layoutParams;

    public ViewHolderPremiereEvent(View rootView, Size mSize) {
        super(rootView);
        stickerTextView = rootView.findViewById(R.id.stickerTextView);
        likeButton = rootView.findViewById(R.id.likeButton);
        imdbRatingCircleView = rootView.findViewById(R.id.imdbRatingCircleView);
        kpRatingCircleView = rootView.findViewById(R.id.kpRatingCircleView);
        starsRatingView = rootView.findViewById(R.id.starsRatingView);
        ratingInfoLayout = rootView.findViewById(R.id.ratingInfoLayout);
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        filmTitleTextView = rootView.findViewById(R.id.filmTitleTextView);
        filmSubtitleTextView = rootView.findViewById(R.id.filmSubtitleTextView);
        filmInfoTextView = rootView.findViewById(R.id.filmInfoTextView);
        studioImageView = rootView.findViewById(R.id.studioImageView);

        // Sizing runs after all the lookups, and it touches only itemView.
        init(mSize);

    }
    /**
     * Forwards the filled, empty and half star bitmaps to starsRatingView in that same order.
     * Callers must keep that argument order, or the star images will be swapped.
     */
    public void setResources(Bitmap filled,Bitmap empty,Bitmap half){
        starsRatingView.setResources(filled,empty,half);
    }

    private void init(Size mSize){
        // Uses a fixed width and height from the size. For example, a 640x360 size gives a 640 by
        // 360 row.
        layoutParams = new AbsListView.LayoutParams(mSize.getWidth(), mSize.getHeight());
        itemView.setLayoutParams(layoutParams);
    }

}
