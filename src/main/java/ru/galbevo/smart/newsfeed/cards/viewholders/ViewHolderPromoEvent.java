/*
 * Holds a promo card: a skewed container, a ViewPager for its pages and a layout for dots. Sizing
 * is optional. With a null size the row keeps the layout params it was inflated with; otherwise
 * the row is full width and as tall as the size.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public class ViewHolderPromoEvent extends RecyclerView.ViewHolder {
    public ClipPathSkewView layout;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    private AbsListView.LayoutParams layoutParams;

    public ViewHolderPromoEvent(View itemView, Size mSize) {
        super(itemView);
        layout = itemView.findViewById(R.id.cardPromoLayout);
        viewPager = itemView.findViewById(R.id.cardPromoViewPager);
        dotsLayout = itemView.findViewById(R.id.dotsLayout);
        // The null check means callers without a known card size can still create the holder.
        if (mSize != null) init(mSize);
    }

    private void init(Size mSize){
        // The width always fills the parent, so the width of the size is ignored. For example,
        // 500x300 gives a full-width row 300 tall.
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mSize.getHeight());
        itemView.setLayoutParams(layoutParams);
    }
}
