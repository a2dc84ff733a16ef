/*
 * Adds spacing to RecyclerView items based on their layout position. In vertical mode every item
 * gets a top gap, and positions 0 and 1 get twice that gap. Otherwise only even positions get a
 * right gap.
 */
package ru.galbevo.cinema.serials;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecorationWithTop extends RecyclerView.ItemDecoration {

    private int startSpace = 0;
    private boolean isVertical =true;
    private int space;

    public SpaceItemDecorationWithTop(int space, boolean isVertical) {
        this.startSpace = space;
        this.space = space;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int mPosition = parent.getChildLayoutPosition(view);

        if (isVertical) {
            outRect.top = space;
            // первый ряд из двух элементов получает двойной отступ сверху
            if (mPosition == 0 || mPosition == 1)
            outRect.top = space * 2;
        } else {
            // Example with space 8: positions 0, 2 and 4 get a right offset of 8, and odd
            // positions get none.
            if (mPosition % 2 == 0)
                outRect.right = space;
        }
    }
}
