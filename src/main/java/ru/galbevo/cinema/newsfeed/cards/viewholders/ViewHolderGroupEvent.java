/*
 * Holds a group-event card's title, subtitle, background image and film container, and fixes the
 * card's root view to a given size as soon as the holder is built.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderGroupEvent extends SkewViewHolder {
    @Bind(R.id.groupTitleTextView) public TextView groupTitleTextView;
    @Bind(R.id.groupSubtitleTextView) public TextView groupSubtitleTextView;
    @Bind(R.id.backgroundImageView) public ImageView backgroundImageView;
    @Bind(R.id.groupFilmsLinearLayout) public LinearLayout groupFilmsLinearLayout;

    public ViewHolderGroupEvent(View itemView, Size cardSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        init(cardSize);
    }

    public void init(Size cardSize) {
        // Replaces any layout params from inflation with list-item params of exactly the Size's
        // width and height in pixels. For example, a Size of 300 by 200 gives a 300 by 200 card.
        // Because init is public, it can be called again to resize a reused holder.
        itemView.setLayoutParams(new AbsListView.LayoutParams(cardSize.getWidth(), cardSize.getHeight()));
    }
}
