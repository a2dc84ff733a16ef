/*
 * Makes neighbouring feed items overlap by a tenth of the list's width and paints a thick white
 * slanted band over each seam between visible children. getItemOffsets sets the vertical offsets:
 * none above the first item, a negative top of 10% of the RecyclerView width above every later
 * item, and a 10% bottom after the last one. onDrawOver then draws one anti-aliased line per seam,
 * on top of the children. The fields are computed once in the constructor and shared by both
 * callbacks.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;

public class FeedColorSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private Paint colorLinePaint;
    private int strokeWidth;
    private int skewLineDefSize;
    private int halfStrokeWidth;

    public FeedColorSpaceItemDecoration(int space) {
        this.space = space;
        skewLineDefSize = ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.skewLineDefSize);
        // The stroke covers the gap plus a margin of skewLineDefSize on each side, e.g. space 16
        // and skewLineDefSize 4 give a stroke of 24 and a half stroke of 12.
        strokeWidth = space + skewLineDefSize * 2;
        halfStrokeWidth = strokeWidth/2;
        colorLinePaint = new Paint();
        colorLinePaint.setStyle(Paint.Style.STROKE);
        colorLinePaint.setColor(ApplicationWrapper.getContext().getResources().getColor(android.R.color.white));
        colorLinePaint.setStrokeWidth(strokeWidth);
        colorLinePaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPos = parent.getChildLayoutPosition(view);

        outRect.bottom = space;

        if (childPos == 0) {
            outRect.top = 0;
        } else {
            // The negative top pulls the item up over the previous one, e.g. a width of 1080 gives
            // a top of -108.
            outRect.top = (int) (-1 * ((float)parent.getWidth()) * 0.1f);

            if (childPos == parent.getAdapter().getItemCount() - 1) {
                // The last item gets a trailing margin of 10% of the width instead of space. This
                // requires an adapter to be attached.
                outRect.bottom = (int)(parent.getWidth()*0.1f);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both ends reach a full stroke width past the padding, so the thick slanted line still
        // spans the whole width at its ends.
        int left = parent.getPaddingLeft() - strokeWidth;
        int right = parent.getWidth() - parent.getPaddingRight() + strokeWidth;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Stops at the last visible child, so with 4 children only 3 seam lines are drawn.
            if (i == parent.getChildCount() -1) {
                return;
            }
            View child = parent.getChildAt(i);
            // The left end sits higher than the right by 10% of the width plus two strokes. With
            // width 1080, stroke 24 and child bottom 500, it starts at (int)(500 - 112.8 + 12) + 1
            // = 400 and ends at 500 + 12 + 1 = 513.
            c.drawLine(left, (int)(child.getBottom() - (float )(parent.getWidth()+(strokeWidth*2)) * 0.1f + halfStrokeWidth) + 1, right, child.getBottom() + halfStrokeWidth + 1, colorLinePaint);
        }

    }

}
