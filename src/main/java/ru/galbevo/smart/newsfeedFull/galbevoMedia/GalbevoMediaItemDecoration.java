package ru.galbevo.smart.newsfeedFull.galbevoMedia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: the first item starts startPadding from the edge, the others
 * itemPadding after the previous one, and the last one ends startPadding from the edge.
 */
public class GalbevoMediaItemDecoration extends RecyclerView.ItemDecoration {

    private final int startPadding;
    private final int itemPadding;

    public GalbevoMediaItemDecoration(int startPadding, int itemPadding) {
        this.startPadding = startPadding;
        this.itemPadding = itemPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? startPadding : itemPadding;
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = startPadding;
        }
    }
}
