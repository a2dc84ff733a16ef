/*
 * Lays out a list of item groups as wrapping rows of inflated chips inside a RelativeLayout and
 * reports taps to a listener. Items are collected with add, and drawTags rebuilds every child from
 * that list. drawTags does nothing until the first global layout callback sets mInitialized, and
 * that callback also triggers the first draw. Each chip's label is measured and added to a running
 * row width, which is compared with the width recorded in onSizeChanged to decide where a row
 * breaks. Chips get sequential ids from 1 so later chips can be placed with BELOW, ALIGN_TOP and
 * RIGHT_OF rules that refer to earlier ones.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.api.groups.model.ItemGroupModel;

public class CustomGroupTableView extends RelativeLayout {

    private static final int HEIGHT_WC = LayoutParams.WRAP_CONTENT;
    private static final int INNER_VIEW_PADDING = 30;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 20;
    private static final int TAG_LAYOUT_TOP_MERGIN = 20;
    private LayoutInflater mInflater;
    private List<ItemGroupModel> mItems = new ArrayList<ItemGroupModel>();
    private OnGroupSelectListener mSelectListener;

    private int mWidth;
    private int mLayoutWidthOffset;
    private ViewTreeObserver mViewTreeObserber;
    /**
     * Becomes true once, inside the first global layout callback, and never goes back to false.
     */
    private boolean mInitialized = false;

    public interface OnGroupSelectListener {
        public void onGroupSelected(ItemGroupModel value, int position);

    }

    public CustomGroupTableView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        initialize(ctx, attrs, 0);
    }

    public CustomGroupTableView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        initialize(ctx, attrs, defStyle);
    }

    private void initialize(Context ctx, AttributeSet attrs, int defStyle) {
        mItems = new ArrayList<ItemGroupModel>();

        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mViewTreeObserber = getViewTreeObserver();
        // The listener stays registered and runs on every layout pass, but the flag check means
        // only the first pass draws.
        mViewTreeObserber
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!mInitialized) {
                            mInitialized = true;

                            drawTags();
                        }
                    }
                });
    }

    /**
     * Only appends to the list; the new chip appears the next time drawTags runs.
     */
    public void add(ItemGroupModel value, boolean click) {
        mItems.add(value);
    }

    public void drawTags() {
        if (!mInitialized) {
            return;
        }
        removeAllViews();

        float widthSoFar = (getPaddingLeft() + getPaddingRight());
        // prevIndex is the id given to the current chip, and prevTopIndex is the id of the chip
        // that opened the current row. For the first chip, RIGHT_OF gets prevIndex - 1 = 0, which
        // RelativeLayout treats as no anchor, so the chip sits at the left edge.
        int prevIndex = 1;
        int prevTopIndex = 1;
        int i = 0;
        Log.e("CUSTOMGENRES", String.valueOf(mItems.size()));
        for (final ItemGroupModel value : mItems) {
            final LinearLayout layout;
            View view = mInflater.inflate(R.layout.item_filter, null);
            view.setId(prevIndex);
            TextView itemTextView = (TextView) view
                    .findViewById(R.id.filter_text);

            layout = (LinearLayout) view
                    .findViewById(R.id.filter_layout_view);


            itemTextView.setText(value.getName());

            final int currentPosition = i;
            layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mSelectListener != null) {

                        mSelectListener.onGroupSelected(value, currentPosition);

                    }
                }
            });

            final String text = value.getName();
            // Worked example: a label measuring 100 px gives a textWidth of 100 + 30 * 2 = 160 px.
            final float textWidth = itemTextView.getPaint()
                    .measureText((text)) + INNER_VIEW_PADDING * 2;

            LayoutParams childParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, HEIGHT_WC);
            // Example with mWidth 600, offset 0, no padding and widthSoFar 420: a 160 px chip
            // gives 580 < 600, so it stays on this row and widthSoFar becomes 420 + 20 + 160 =
            // 600. The left margin is added only after this test, so the next chip of any width
            // starts a new row.
            if (mWidth <= ((widthSoFar + textWidth) + mLayoutWidthOffset)) {
                // Not enough room left in this row: start a new one below
                childParams.addRule(BELOW, prevTopIndex);
                childParams.topMargin = TAG_LAYOUT_TOP_MERGIN;

                widthSoFar = (getPaddingLeft() + getPaddingRight())
                        + textWidth;
                // The chip that opens a row becomes the anchor for the rest of its row and for the
                // row below it.
                prevTopIndex = prevIndex;
            } else {
                childParams.addRule(ALIGN_TOP, prevTopIndex);

                childParams.addRule(RIGHT_OF, prevIndex - 1);
                // The first chip gets no left margin, so its width alone is counted.
                if (prevIndex > 1) {
                    childParams.leftMargin = TAG_LAYOUT_LEFT_MERGIN;
                    widthSoFar += TAG_LAYOUT_LEFT_MERGIN;
                }
                widthSoFar += textWidth;
            }

            addView(view, childParams);
            prevIndex++;
            i++;
            layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width is stored, and nothing is redrawn here; the next drawTags call uses the
        // new width.
        mWidth = w;
    }

    public void resetItems() {
        // The chips already on screen stay until drawTags runs again.
        mItems = new ArrayList<ItemGroupModel>();
    }

    /**
     * The offset is added to the running width in the row-break test, so a positive value makes
     * rows break earlier.
     */
    public void setOffset(int offset) {
        mLayoutWidthOffset = offset;
    }

    public void setOnGroupSelectListener(OnGroupSelectListener listener) {
        mSelectListener = listener;
    }
}
