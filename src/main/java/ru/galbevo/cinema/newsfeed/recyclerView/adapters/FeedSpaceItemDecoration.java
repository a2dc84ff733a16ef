/*
 * Gives feed items the same overlapping offsets as the coloured variant, but draws nothing. The
 * first item gets no top offset. Every later item is pulled up by 10% of the RecyclerView width.
 * Each item gets space below it, except the last, which gets 10% of the width.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public FeedSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPos = parent.getChildLayoutPosition(view);

        outRect.bottom = space;

        if (childPos == 0) {
            outRect.top = 0;
        } else {
            // With a width of 1080 this gives -108, so the item overlaps the previous one by 108
            // pixels.
            outRect.top = (int) (-1 * ((float)parent.getWidth()) * 0.1f);

            if (childPos == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = (int)(parent.getWidth()*0.1f);
            }
        }
    }
}
