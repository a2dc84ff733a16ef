/*
 * Supplies per-item spacing for a RecyclerView: in vertical mode every item gets a top gap of
 * space pixels, otherwise a left gap, with the first item taking startSpace, which the constructor
 * sets equal to space.
 */
package ru.galbevo.smart.newsfeed.recyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecorationWithTop extends RecyclerView.ItemDecoration{

    private int startSpace;
    private int space;

    private boolean isVertical;

    public SpaceItemDecorationWithTop(int space, boolean isVertical) {
        this.startSpace = space;
        this.space = space;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildLayoutPosition(view);

        if (isVertical) {
            outRect.top = space;
        } else {
            if (childPosition != 0)
                outRect.left = space;
            else
                outRect.left = startSpace;
        }
    }
}
