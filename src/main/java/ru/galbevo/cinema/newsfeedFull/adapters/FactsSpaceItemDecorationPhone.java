package ru.galbevo.cinema.newsfeedFull.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The space between facts on the phone: below every fact but the last.
 */
public class FactsSpaceItemDecorationPhone extends RecyclerView.ItemDecoration {

    private final int space;

    public FactsSpaceItemDecorationPhone(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        outRect.bottom = space;
    }
}
