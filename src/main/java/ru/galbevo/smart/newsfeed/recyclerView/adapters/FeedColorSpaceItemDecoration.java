/*
 * Spaces feed rows apart and makes them overlap: every row after the first is pulled up by a tenth
 * of the list width, and a wide, white, anti-aliased stroke is drawn over each seam on top of the
 * children. The stroke width is the gap plus twice the skew-line dimension, so it covers the gap
 * with margin on both sides.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;

public class FeedColorSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int     space;
    private Paint   colorLinePaint;
    private int     skewLineDefSize;
    private int     strokeWidth;
    private int     halfStrokeWidth;

    public FeedColorSpaceItemDecoration(int space) {
        this.space = space;
        skewLineDefSize = AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.skewLineDefSize);
        // For example, a gap of 8 px and a skew size of 4 px give a 16 px stroke and a half width
        // of 8.
        strokeWidth = space + (skewLineDefSize * 2);
        halfStrokeWidth = strokeWidth / 2;
        colorLinePaint = new Paint();
        colorLinePaint.setStyle(Paint.Style.STROKE);
        colorLinePaint.setColor(AppWrapper.INSTANCE.getContext().getResources().getColor(android.R.color.white));
        colorLinePaint.setStrokeWidth(strokeWidth);
        colorLinePaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        outRect.bottom = space;
        if(position == 0) {
            outRect.top = 0;
        } else {
            // A negative top offset makes this row start under the previous one; on a 1080 px wide
            // list the overlap is 108 px.
            outRect.top = -(int)((parent.getWidth() * 0.1f));
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = (int) (parent.getWidth() * 0.1f);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float dx = parent.getPaddingLeft() - strokeWidth;
        float dxR = parent.getWidth() - parent.getPaddingRight() + strokeWidth;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            // The last attached child gets no line below it.
            if(i != parent.getChildCount() - 1) {
                View view = parent.getChildAt(i);
                // The left end is raised above the right end by a tenth of (list width plus two
                // strokes), which gives the slant: about 111 px on a 1080 px list with a 16 px
                // stroke. Both ends also sit half a stroke plus one pixel below the child's
                // bottom.
                c.drawLine(dx, (int) ((view.getBottom() - ((strokeWidth * 2f) + parent.getWidth()) * 0.1f + halfStrokeWidth)) + 1,
                        dxR, view.getBottom() + halfStrokeWidth + 1, colorLinePaint);
            }
        }
    }
}
