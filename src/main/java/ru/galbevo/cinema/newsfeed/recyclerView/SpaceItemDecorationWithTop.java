/*
 * Adds spacing before each RecyclerView item: in vertical mode every item gets space above it, and
 * in horizontal mode every item gets space on its left.
 */
package ru.galbevo.cinema.newsfeed.recyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecorationWithTop extends RecyclerView.ItemDecoration {

  private int space;
  private int startSpace = 0;
  private boolean isVertical = true;

  public SpaceItemDecorationWithTop(int space, boolean isVertical) {
    this.startSpace = space;
    this.space = space;
    this.isVertical = isVertical;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int itemPosition = parent.getChildLayoutPosition(view);
    if (isVertical) {
      outRect.top = this.space;
    } else {
      // Position 0 takes startSpace, but the constructor sets it to the same value as space, so
      // every left inset ends up equal.
      if (itemPosition == 0) {
        outRect.left = this.startSpace;
      } else {
        outRect.left = this.space;
      }
    }
  }
}
