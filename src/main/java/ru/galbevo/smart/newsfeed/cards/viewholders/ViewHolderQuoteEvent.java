/*
 * Holds a quote card's text, attribution and parallax background. The constructor sizes the row
 * exactly from the card size and tints the background once.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.SkewViewHolder;

public class ViewHolderQuoteEvent extends SkewViewHolder {

    public TextView quoteTextView;
    public TextView quoteInfoTextView;
    public ScrollParallaxImageView backgroundImageView;

    public ViewHolderQuoteEvent(View rootView, Size cardSize) {
        super(rootView);
        quoteTextView = rootView.findViewById(R.id.quoteTextView);
        quoteInfoTextView = rootView.findViewById(R.id.quoteInfoTextView);
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        init(cardSize);
        // The tint is the black_alpha_30 color, set once at construction, so it stays on the image
        // across every later bind unless other code replaces it. The call reads the context from
        // AppWrapper.INSTANCE, so that context must be available before any quote holder is built.
        backgroundImageView.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
    }

    public void init(Size size) {
        // Uses both dimensions from the size. For example, 600x450 gives a 600 by 450 row.
        itemView.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), size.getHeight()));
    }
}
