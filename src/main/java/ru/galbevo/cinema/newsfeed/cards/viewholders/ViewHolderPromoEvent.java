/*
 * Holds the views of a promo card, finding the skew layout, view pager and dots row by id. When a
 * Size is given, the constructor also fixes the row height. A null Size leaves itemView with its
 * inflated params.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public class ViewHolderPromoEvent extends RecyclerView.ViewHolder {

    public ClipPathSkewView layout;
    public ViewPager        viewPager;
    public LinearLayout     dotsLayout;

    private AbsListView.LayoutParams layoutParams;

    /**
     * The suppression covers the constructor.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public ViewHolderPromoEvent(View itemView, Size mSize) {
        super(itemView);

        layout = (ClipPathSkewView) itemView.findViewById(R.id.cardPromoLayout);
        viewPager = (ViewPager) itemView.findViewById(R.id.cardPromoViewPager);
        dotsLayout = (LinearLayout) itemView.findViewById(R.id.cardPromoDots);


        // A null Size is allowed: sizing is skipped rather than failing.
        if (mSize != null) {
            init(mSize);
        }

    }

    /**
     * Width always matches the parent. Only the height comes from size, for example a height of
     * 500 gives a full-width row 500 pixels tall.
     */
    private void init(Size size) {
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                size.getHeight());
        itemView.setLayoutParams(layoutParams);
    }
}
