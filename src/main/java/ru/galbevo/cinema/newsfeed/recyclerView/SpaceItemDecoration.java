package ru.galbevo.cinema.newsfeed.recyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap after every item but the last: below it in a vertical list, to its right in a horizontal one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean isVertical;

    public SpaceItemDecoration(int space, boolean isVertical) {
        this.space = space;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position == count - 1) return;
        if (isVertical) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
