/*
 * Lays out a single row of equal-width cells built by an adapter, up to a maximum column count
 * taken from a resource. When items are left over, the last cell shows a "+N" count of them.
 * onMeasure derives cellSize from the available width divided by the column count, and onLayout
 * places child i at i * cellSize from the left padding. Children span from the top padding down to
 * layoutHeight.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class HorizontalCellLayout extends ViewGroup {

    private static final int DEFAULT_CELL_SIZE = 48;

    public static abstract class HorizontalCellAdapter {
        public abstract int getItemCount();

        public abstract View getView(final int position, final int width, final int height);
    }

    /**
     * Multiplier for each child's measured width, in cells.
     */
    private static final int WIDTH = 1;

    private static boolean isTablet = ScreenUtils.isTablet();

    private Context _context;

    private int columns;
    private float cellSize;
    private int angle = 0;
    /**
     * Set from the gallery_height dimension only in the attribute constructor; with the
     * one-argument constructor it stays 0, so children are measured at zero height.
     */
    private int layoutHeight = 0;
    private Paint paint = new Paint();
    public HorizontalCellLayout(Context context) {
        super(context);
        _context = context;
    }

    public HorizontalCellLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        _context = context;
        layoutHeight = context.getResources().getDimensionPixelOffset(R.dimen.gallery_height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            child.forceLayout();

            // Each edge is computed from the float product before truncating, so rounding does not
            // build up. Example: with cellSize 120.5 and padding 10, child 1 spans 130 to 251.
            int cl = (int) (cellSize * i) + getPaddingLeft();
            int cr = (int) (cellSize * (i + 1)) + getPaddingLeft();
            child.layout(cl, getPaddingTop(), cr, layoutHeight);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int measuredWidth;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 500 with 10 px padding on each side and 4 columns gives cellSize
            // 120.
            cellSize = (float) (measuredWidth - getPaddingLeft() - getPaddingRight()) / columns;
        } else {
            // Determine size from cell count and cell size.
            cellSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CELL_SIZE, getResources().getDisplayMetrics());
            // Without a usable width spec, each cell is 48 dp converted to pixels.
            measuredWidth = (int) (columns * cellSize);
        }
        final int count = getChildCount();
        final int cellWidthSpec = MeasureSpec.makeMeasureSpec((int) (cellSize * WIDTH), MeasureSpec.EXACTLY);

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            child.measure(cellWidthSpec, MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));
        }
        if (isInEditMode()) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else if (count == 0) {
            setMeasuredDimension(measuredWidth, 0);
        } else {
            setMeasuredDimension(measuredWidth, layoutHeight);
        }
    }

    /**
     * Fixes the column count and adds one view per column. Views are appended to any children
     * already present.
     */
    public void setAdapter(final HorizontalCellAdapter adapter) {
        int gallery_max_columns = _context.getResources().getInteger(R.integer.gallery_max_columns_number);
        // The column count is the smaller of the item count and the resource maximum.
        this.columns = (adapter.getItemCount()>gallery_max_columns)?gallery_max_columns:adapter.getItemCount();
        final DisplayMetrics displayMetrics = ApplicationWrapper.getContext()
                .getResources()
                .getDisplayMetrics();
        // An empty adapter still gets four columns, so getView is asked for positions 0 to 3.
        if (columns == 0) columns = 4;
        // The width passed to the adapter is the screen width minus 32 dp, divided by the column
        // count.
        int itemWidth = (displayMetrics.widthPixels - ImageUtils.convertDpToPixel(32)) / columns;
        for (int idx = 0;idx < columns; ++idx) {
            TextView remainedImgCount = null;
            final View view = adapter.getView(idx, itemWidth, layoutHeight);
            // Example: 7 items with a maximum of 5 give 5 columns and a rest of 2, so the cell at
            // index 4 shows "+2". With fewer items than the maximum, rest is negative and no cell
            // shows a count.
            int rest = adapter.getItemCount() - gallery_max_columns;
            remainedImgCount = ((TextView)view.findViewById(R.id.horLayoutImagesCount));
            final TextView finalRemainedImgCounter = remainedImgCount;
            // The last visible cell shows how many items did not fit
            if ((idx == (gallery_max_columns - 1)) && (rest!=0)) {
                remainedImgCount.setText("+" + rest);
            } else {
                // Every other cell hides its counter, so each adapter view must contain the
                // horLayoutImagesCount TextView.
                finalRemainedImgCounter.setVisibility(View.GONE);
            }
            addView(view);
        }

    }
}
