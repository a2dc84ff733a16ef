/*
 * Holds the title, subtitle, background image and film-list layout of a group card and fixes the
 * item view at the card size on construction; unlike the fact card, no colour filter is put on the
 * background.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.SkewViewHolder;

public class ViewHolderGroupEvent extends SkewViewHolder {
    public TextView groupTitleTextView;
    public TextView groupSubtitleTextView;

    public ImageView backgroundImageView;
    public LinearLayout groupFilmsLinearLayout;

    public ViewHolderGroupEvent(View itemView, Size cardSize) {
        super(itemView);
        groupTitleTextView = (TextView) itemView.findViewById(R.id.groupTitleTextView);
        groupSubtitleTextView = (TextView) itemView.findViewById(R.id.groupSubtitleTextView);
        backgroundImageView = (ImageView) itemView.findViewById(R.id.backgroundImageView);
        groupFilmsLinearLayout = (LinearLayout) itemView.findViewById(R.id.groupFilmsLinearLayout);
        init(cardSize);
    }

    /**
     * Sets AbsListView layout params of the card's width and height, overwriting whatever params
     * the item view had before.
     */
    public void init(Size cardSize) {
        itemView.setLayoutParams(new AbsListView.LayoutParams(cardSize.getWidth(), cardSize.getHeight()));
    }
}
