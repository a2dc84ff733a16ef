/*
 * Lays out children side by side in equal-width cells across one row, whose fixed height comes
 * from the gallery height dimension. setAdapter decides the column count, capped by a resource
 * maximum, and adds one view per column. onMeasure derives the cell width from the available width
 * and the columns, and onLayout places child i in cell i. When there are more items than columns,
 * the last cell shows how many are hidden.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * Horizontal cell layout. Used for gallery
 */
public class HorizontalCellLayout extends ViewGroup {
    /**
     *  {@link HorizontalCellLayout.HorizontalCellAdapter} supplies the cell views
     */
    public static abstract class HorizontalCellAdapter {
        public abstract int getItemCount();

        public abstract View getView(int i, int width, int height);
    }
    private static final int DEFAULT_CELL_SIZE = 48;
    /**
     * Number of cells each child spans; every child takes exactly one.
     */
    private static final int WIDTH = 1;
    private int columns;
    private float cellSize;
    private int angle = 0;
    private int layoutHeight = 0;
    private static boolean isTablet = ScreenUtils.isTablet();
    private Paint paint = new Paint();
    private Context _context;

    public HorizontalCellLayout(Context context) {
        super(context);
        this._context = context;
    }

    public HorizontalCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
        // Only the attribute constructor loads the row height; with the code-only constructor it
        // stays 0.
        layoutHeight = context.getResources().getDimensionPixelOffset(R.dimen.gallery_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cellWidth;

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width bound, the width is the columns times 48 dp: with 3 columns on a 2x
        // density screen the cell is 96 px and the width 288 px.
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY) {
            // No width constraint: use the default cell size in dp
            this.cellSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CELL_SIZE, getResources().getDisplayMetrics());
            cellWidth = (int) (this.columns * this.cellSize);
        } else {
            cellWidth = MeasureSpec.getSize(widthMeasureSpec);
            // With a bound, the padded width is split evenly: 1000 px with 20 px padding on each
            // side and 4 columns gives 240 px cells.
            this.cellSize = (float) (cellWidth - getPaddingLeft() - getPaddingRight()) / this.columns;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Use the exact position for each child
            childView.measure(MeasureSpec.makeMeasureSpec((int) (WIDTH * this.cellSize), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));
        }
        if (isInEditMode()) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

            return;
        }

        // With no children, the view takes no height.
        if (childCount == 0)
            setMeasuredDimension(cellWidth, 0);
        else
            setMeasuredDimension(cellWidth, layoutHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View childView = getChildAt(i);
            childView.forceLayout();
            // Child i spans from i to i+1 cell widths past the left padding; with 240 px cells and
            // 20 px padding, child 1 runs from 260 to 500.
            childView.layout((int) (i * this.cellSize) + getPaddingLeft(), getPaddingTop(), (int) ((i + WIDTH) * this.cellSize) + getPaddingLeft(),
                    layoutHeight);

        }
    }

    public void setAdapter(HorizontalCellAdapter adapter) {
        int cellWidth;
        // The column count is the item count capped at the resource maximum, or 4 when there are
        // no items. The width handed to getView is the screen width minus 32 dp, divided by the
        // columns, and is separate from the cell size computed in onMeasure.
        int viewCount = this._context.getResources().getInteger(R.integer.gallery_max_columns_number);
        if (adapter.getItemCount() > viewCount)
            this.columns = viewCount;
        else
            this.columns = adapter.getItemCount();
        int screenWidth = AppWrapper.INSTANCE.getContext().getResources().getDisplayMetrics().widthPixels;

        if(this.columns == 0 )
            this.columns = 4;
        cellWidth = (screenWidth - ImageUtils.convertDpToPixel(32))/ this.columns;

        for (int i = 0; i < columns; i++) {
            View localView = adapter.getView(i, cellWidth, layoutHeight);
            TextView restaurantImagesCount = (TextView) localView.findViewById(R.id.horLayoutImagesCount);
            // Only the last cell at the cap shows a plus count of the hidden items, for example +4
            // for 10 items with a maximum of 6; every other cell hides the counter.
            if (i == viewCount -1 && adapter.getItemCount() - viewCount != 0) {
                restaurantImagesCount.setText("+" + (adapter.getItemCount() - viewCount));
            } else {
                restaurantImagesCount.setVisibility(View.GONE);
            }
            addView(localView);
        }
    }
}
