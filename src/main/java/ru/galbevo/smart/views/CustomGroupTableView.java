/*
 * Lays out group names as a wrapping, row-by-row flow of inflated tag views inside a
 * RelativeLayout, and reports a tapped tag to an OnGroupSelectListener with its model and index.
 * Callers fill the list with resetItems and add, then drawTags rebuilds every child from that
 * list; the first global layout pass runs drawTags once on its own. Row breaks come from the width
 * captured in onSizeChanged, the optional setOffset value and each name's measured text width.
 */
package ru.galbevo.smart.views;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.groups.model.ItemGroupModel;

public class CustomGroupTableView extends RelativeLayout {

    /**
     * Set by the first global layout pass; until then drawTags returns without drawing, so items
     * added before layout appear once the view has been laid out.
     */
    private boolean mInitialized = false;
    private List<ItemGroupModel> mItems;
    private int mWidth;
    private LayoutInflater mInflater;
    private ViewTreeObserver mViewTreeObserber;

    private static final int HEIGHT_WC = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private static final int INNER_VIEW_PADDING = 30;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 20;
    private static final int TAG_LAYOUT_TOP_MERGIN = 20;

    private OnGroupSelectListener mSelectListener;
    private int mLayoutWidthOffset;

    public interface OnGroupSelectListener {
        public void onGroupSelected(ItemGroupModel value, int position);
    }

    public CustomGroupTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public CustomGroupTableView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        mItems = new ArrayList<ItemGroupModel>();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewTreeObserber = getViewTreeObserver();
        // The listener stays registered, but the mInitialized check lets it trigger drawTags only
        // on the first layout pass; later item changes need an explicit drawTags call.
        mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (!mInitialized) {
                    mInitialized = true;
                    drawTags();
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
    }

    /**
     * Replaces the list without touching existing children, so the old tags stay on screen until
     * drawTags runs again.
     */
    public void resetItems() {
        mItems = new ArrayList<>();
    }

    public void add(ItemGroupModel value, boolean clicked) {
        mItems.add(value);
    }

    public void setOffset(int offset) {
        mLayoutWidthOffset = offset;
    }
    public void drawTags() {
        if (!mInitialized)
            return;

        // Children are rebuilt from scratch, and ids restart at 1 so that RIGHT_OF id-1 points at
        // the tag added just before.
        removeAllViews();
        int id = 1;
        int previd = 1;

        int position = 0;
        // Running width of the current row, starting from the horizontal padding.
        float width = getPaddingLeft() + getPaddingRight();
        Log.e("CUSTOMGENRES", String.valueOf(mItems.size()));
        for (final ItemGroupModel value : mItems) {


            View item = mInflater.inflate(R.layout.item_filter, null);


            item.setId(id);

            final TextView title = (TextView) item.findViewById(R.id.filter_text);
            final LinearLayout layout = (LinearLayout) item.findViewById(R.id.filter_layout_view);

            title.setText(value.getName());

            // Copied so each click listener reports the index the tag had in mItems at draw time.
            final int finalPosition = position;
            layout.setOnClickListener(new OnClickListener() {

                @Override
                    public void onClick(View v) {
                        if(mSelectListener != null) {
                            mSelectListener.onGroupSelected(value, finalPosition);

                        }
                    }
            });

            //Calculate the view width
            float textWidth = title.getPaint().measureText(value.getName()) + 60;
            RelativeLayout.LayoutParams params = new LayoutParams(HEIGHT_WC, HEIGHT_WC);

            // Starts a new row when the tag would reach or pass the available width, placing it
            // below the first tag of the current row. Example with width 500, no padding or offset
            // and 200-wide tags: the first row holds two tags (200, then 20+200 gives 420), and
            // the third checks 420+200=620, wraps and resets the running width to 0 before adding
            // its 200.
            if (mWidth <= width+textWidth+mLayoutWidthOffset) {
                params.addRule(RelativeLayout.BELOW, previd);
                params.topMargin = TAG_LAYOUT_TOP_MERGIN;
                // The wrapped tag becomes the row anchor: later tags in this row align their tops
                // to it, and the next row goes below it.
                previd = id;
                width = getPaddingLeft() + getPaddingRight();
            } else {
                params.addRule(RelativeLayout.ALIGN_TOP, previd);
                params.addRule(RelativeLayout.RIGHT_OF, id-1);

                // Only tags after the first get the left gap, and that gap is counted in the
                // running width.
                if (id > 1) {
                    params.leftMargin = TAG_LAYOUT_LEFT_MERGIN;
                    width += TAG_LAYOUT_LEFT_MERGIN;
                }
            }

            width += textWidth;
            addView(item, params);
                id++;
                position++;

            layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));

        }
    }

    public void setOnGroupSelectListener(OnGroupSelectListener listener) {
        mSelectListener = listener;
    }

}
