package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The promo row of the TV feed. A child taking focus scrolls the row only once allowed
 * (setCanScrolled), so the row keeps its place until the user has reached it.
 */
public class PromoRecyclerView extends RecyclerView {

    private boolean canScrolled;

    public PromoRecyclerView(Context context) {
        super(context);
    }

    public PromoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanScrolled(boolean canScrolled) {
        this.canScrolled = canScrolled;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        return canScrolled && super.requestChildRectangleOnScreen(child, rect, immediate);
    }
}
