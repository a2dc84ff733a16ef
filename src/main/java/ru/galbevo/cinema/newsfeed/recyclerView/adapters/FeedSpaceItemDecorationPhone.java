package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The phone feed's gap between cards: the space below every card, and above the first.
 */
public class FeedSpaceItemDecorationPhone extends RecyclerView.ItemDecoration {

    private final int space;

    public FeedSpaceItemDecorationPhone(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space;
        outRect.bottom = space;
    }
}
