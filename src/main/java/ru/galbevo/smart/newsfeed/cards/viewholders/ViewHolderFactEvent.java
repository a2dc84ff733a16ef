/*
 * Holds the fact text, film title, film info and background views of a fact card, fixes the item
 * view at the card size and tints the background with the black_alpha_30 colour filter.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.SkewViewHolder;

public class ViewHolderFactEvent extends SkewViewHolder {
    public TextView factTextView;
    public TextView filmTitleTextView;
    public TextView filmInfoTextView;

    public ImageView backgroundImageView;

    public ViewHolderFactEvent(View itemView, Size cardSize) {
        super(itemView);
        factTextView = (TextView) itemView.findViewById(R.id.factTextView);
        filmTitleTextView = (TextView) itemView.findViewById(R.id.filmTitleTextView);
        filmInfoTextView = (TextView) itemView.findViewById(R.id.filmInfoTextView);
        backgroundImageView = (ImageView) itemView.findViewById(R.id.backgroundImageView);
        init(cardSize);

        backgroundImageView.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
    }

    /**
     * Replaces the item view's layout params with AbsListView params of exactly the card's width
     * and height, giving the card a fixed size; the constructor calls it once the views are found.
     */
    public void init(Size cardSize) {
        itemView.setLayoutParams(new AbsListView.LayoutParams(cardSize.getWidth(), cardSize.getHeight()));
    }

}
