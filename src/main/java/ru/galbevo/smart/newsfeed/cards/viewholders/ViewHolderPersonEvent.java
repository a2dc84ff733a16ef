/*
 * Holds the views of a person card: title, roles, info and birth-date texts, a sticker, a parallax
 * background, a like checkbox and a round portrait. The constructor only looks up these views, so
 * the row keeps its inflated layout params until the caller runs init with a size.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.SkewViewHolder;

public class ViewHolderPersonEvent extends SkewViewHolder {

    public TextView personTitleTextView;
    public TextView personAmpluasTextView;
    public TextView personInfoTextView;
    public TextView personBirthDateTextView;
    public TextView stickerTextView;
    public ScrollParallaxImageView backgroundImageView;
    /**
     * A CheckBox, so the like state is read and written through its checked state.
     */
    public CheckBox likeButton;
    public ImageView personCircleImageView;

    public ViewHolderPersonEvent(View rootView, Size mSize) {
        super(rootView);
        personTitleTextView = rootView.findViewById(R.id.personTitleTextView);
        personAmpluasTextView = rootView.findViewById(R.id.personAmpluasTextView);
        personInfoTextView = rootView.findViewById(R.id.personInfoTextView);
        personBirthDateTextView = rootView.findViewById(R.id.personBirthDateTextView);
        stickerTextView = rootView.findViewById(R.id.stickerTextView);
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        likeButton = rootView.findViewById(R.id.likeButton);
        personCircleImageView = rootView.findViewById(R.id.personCircleImageView);
    }
    /**
     * Sets both dimensions exactly from the size. For example, 600x400 gives a fixed 600 by 400
     * row. Call it before the row is laid out, and call it again to give a reused holder a
     * different size.
     */
    public void init(Size size) {
        itemView.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), size.getHeight()));
    }
}
