/*
 * Holds the views of a person card, bound from the layout through ButterKnife. Sizing is a
 * separate step. The constructor takes a Size but does not use it, so callers must call init to
 * fix the card's width and height.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderPersonEvent extends SkewViewHolder {

    public TextView           personTitleTextView;
    public TextView           personAmpluasTextView;
    public TextView           personInfoTextView;
    public TextView           personBirthDateTextView;
    public TextView           stickerTextView;
    public ScrollParallaxImageView backgroundImageView;
    public CheckBox           likeButton;
    public ImageView          personCircleImageView;

    /**
     * Binding fills every public view field before the constructor returns.
     */
    public ViewHolderPersonEvent(View itemView, Size size) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Both dimensions come from size, for example 720 by 400 gives a fixed 720 by 400 row.
     */
    public void init(Size size) {
        itemView.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), size.getHeight()));
    }

}
