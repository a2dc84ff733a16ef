/*
 * Holds the views of a news card and fixes the card's row height. The constructor binds the date,
 * title, info and background views through ButterKnife, then applies the height from the given
 * Size to itemView.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderNewsEvent extends SkewViewHolder {

    /**
     * Kept from the last init call so the params object stays reachable from the holder.
     */
    private AbsListView.LayoutParams layoutParams;

    public TextView cardNewsDate;
    public TextView newsTitleTextView;
    public TextView newsInfoTextView;
    public ImageView backgroundImageView;

    public ViewHolderNewsEvent(View itemView, Size size) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Only the height is used later. The row always spans the parent's width.
        init(size.getWidth(), size.getHeight());
    }

    public void init(int width, int height) {
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                height);
        itemView.setLayoutParams(layoutParams);
    }

}
