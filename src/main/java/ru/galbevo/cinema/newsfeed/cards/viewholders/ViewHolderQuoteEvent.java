/*
 * Holds the views of a quote card. The constructor binds them through ButterKnife, sizes the row
 * from the given Size, and darkens the background with a semi-transparent black filter so the
 * quote text stays readable over the image.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderQuoteEvent extends SkewViewHolder {

    public TextView quoteTextView;
    public TextView quoteInfoTextView;
    public ScrollParallaxImageView backgroundImageView;

    public ViewHolderQuoteEvent(View itemView, Size size) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Sizing and tinting need the bound views, so both come after ButterKnife.bind.
        init(size);
        // The color is read through the application context, so it does not depend on the card's
        // own context.
        backgroundImageView
                .setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color
                        .black_alpha_30));
    }

    public void init(Size size) {
        itemView.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), size.getHeight()));
    }

}
