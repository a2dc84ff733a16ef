package ru.galbevo.cinema.newsfeedFull.galbevoMedia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row's spacing: startPadding before the first item, itemPadding after each one.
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
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = startPadding;
        outRect.right = itemPadding;
    }
}
