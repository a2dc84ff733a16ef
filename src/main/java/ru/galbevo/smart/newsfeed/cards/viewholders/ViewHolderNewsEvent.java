/*
 * Holds the date, title, info and background views of a news card and sizes the card's row once,
 * in the constructor. The row always fills its parent's width and takes its height from the card
 * size, so the size must be known when the holder is built.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.SkewViewHolder;

public class ViewHolderNewsEvent extends SkewViewHolder {

    public TextView cardNewsDate;
    public TextView newsTitleTextView;
    public TextView newsInfoTextView;
    public ImageView backgroundImageView;

    private AbsListView.LayoutParams layoutParams;

    public ViewHolderNewsEvent(View rootView, Size mCardSize) {
        super(rootView);
        cardNewsDate = rootView.findViewById(R.id.cardNewsDate);
        newsTitleTextView = rootView.findViewById(R.id.newsTitleTextView);
        newsInfoTextView = rootView.findViewById(R.id.newsInfoTextView);
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);

        // Only the height reaches the row's layout params, because init sets the width to
        // MATCH_PARENT. For example, a 720x400 size gives a full-width row 400 tall.
        init(mCardSize.getWidth(), mCardSize.getHeight());
    }
    public void init(int width, int height){
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,height);
        itemView.setLayoutParams(layoutParams);
    }
}
