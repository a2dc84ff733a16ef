/*
 * Holds the views of a premiere card, binds them through ButterKnife and sizes the row from a Size
 * in one step inside the constructor. After construction, setResources hands the three star
 * bitmaps to the stars rating view.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;

public class ViewHolderPremiereEvent extends RecyclerView.ViewHolder {

    /**
     * Kept so the params applied to itemView stay reachable from the holder.
     */
    private AbsListView.LayoutParams layoutParams;

    public TextView stickerTextView;
    public CheckBox likeButton;
    public RatingCircleView imdbRatingCircleView;
    public RatingCircleView kpRatingCircleView;
    public RatingStarsView starsRatingView;
    public FrameLayout ratingInfoLayout;
    public ImageView backgroundImageView;
    public TextView filmTitleTextView;
    public TextView filmSubtitleTextView;
    public TextView filmInfoTextView;
    public ImageView studioImageView;

    /**
     * Binding runs before init, so all view fields are set by the time sizing happens.
     */
    public ViewHolderPremiereEvent(View itemView, Size size) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        init(size);
    }

    /**
     * Private and called only from the constructor, so the size cannot be changed later through
     * this holder.
     */
    private void init(Size size) {
        layoutParams = new AbsListView.LayoutParams(size.getWidth(), size.getHeight());
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * All three bitmaps go to the stars view unchanged. The view must already be bound, which the
     * constructor ensures.
     */
    public void setResources(Bitmap starFilled, Bitmap starEmpty, Bitmap starHalf) {
        starsRatingView.setResources(starFilled, starEmpty, starHalf);
    }

}
