/*
 * Pulls every list item up by a tenth of the list width minus its average horizontal padding, so
 * that neighbouring skewed cards overlap. Every item except the first gets that padding back as a
 * top gap, and the last item also gets the same negative offset at its bottom.
 */
package ru.galbevo.cinema.newsfeed.recyclerView;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SkewDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getSkewOffsets(parent, outRect, view);
    }

    private void getSkewOffsets(RecyclerView parent, Rect outRect, View itemView) {
        int averagePadding = (parent.getPaddingLeft() + parent.getPaddingRight()) / 2;
        // Returns NO_POSITION (-1) for a view whose adapter position is not known; such a view
        // counts as a non-first item.
        int childAdapterPosition = parent.getChildAdapterPosition(itemView);

        int startMargin = childAdapterPosition != 0 ? averagePadding : 0;

        // Worked case with width 1100 and paddings 100 and 100: average 100, offset -(1000*0.1) =
        // -100. Item 0 gets top -100, while item 1 gets 100-100 = 0.
        int itemOffset = (int) -((parent.getWidth() - averagePadding) * 0.1f);

        outRect.top = startMargin + itemOffset;
        // Requires an attached adapter; getAdapter() returning null would throw here.
        if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = itemOffset;
        }
    }
}
