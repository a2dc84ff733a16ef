/*
 * Holds a fact card: it binds its four views, fixes the item view's size from the given Size and
 * applies the black_alpha_30 color filter to the background image.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderFactEvent extends SkewViewHolder {

    public TextView factTextView;

    public TextView filmTitleTextView;

    public TextView filmInfoTextView;

    public ImageView backgroundImageView;

    public ViewHolderFactEvent(View itemView, Size size) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        init(size);

        backgroundImageView.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
    }

    /**
     * Replaces the item's layout params with AbsListView params of exactly size's width and
     * height, discarding any params itemView had before.
     */
    public void init(Size size) {
        itemView.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), size.getHeight()));
    }
}
