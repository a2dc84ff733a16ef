/*
 * Applies the same offsets as the coloured variant but draws nothing: each row gets a bottom gap,
 * rows after the first overlap the previous one by a tenth of the list width, and the last row
 * gets that tenth as its bottom margin instead of the gap.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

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
        int position = parent.getChildLayoutPosition(view);

        outRect.bottom = space;
        if(position == 0) {
            outRect.top = 0;
        } else {
            outRect.top = -(int)((parent.getWidth() * 0.1f));
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = (int) (parent.getWidth() * 0.1f);
            }
        }
    }
}
