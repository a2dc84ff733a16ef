/*
 * Lays out year titles as a wrapping flow of tag views with tap-to-toggle selection. A list of
 * selection flags, filled by add alongside the years, is shown by drawTable, which runs once on
 * the first global layout and rebuilds all children. Click handlers then keep the flags, the
 * remembered tag's views and its position in step, so a new selection clears the previous one.
 * Styling differs between tablet and phone, and resetViews clears every selection on the existing
 * children.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Year;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 *  Class for custom years table view
 */

public class CustomYearsTableView extends RelativeLayout {

    private boolean mInitialized = false;
    private List<Year> mItems = new ArrayList<>();
    private int mWidth;
    private int mHeight;
    private LayoutInflater mInflater;
    private ViewTreeObserver mViewTreeObserber;
    /**
     * Views and index of the most recently selected tag, so the next selecting click can restore
     * its unselected style; lastClickLayout is null when there is nothing to restore.
     */
    private LinearLayout lastClickLayout;
    private TextView lastClickText;
    private int lastClickPosition;
    /**
     * One selection flag per year, kept index-aligned with mItems by add; drawTable and the click
     * handlers read it by position.
     */
    private ArrayList<Boolean> mClicks = new ArrayList<>();

    private static final int HEIGHT_WC = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private static final int INNER_VIEW_PADDING = 30;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 10;
    private static final int TAG_LAYOUT_TOP_MERGIN = 10;
    /**
     * Tablet text colours, passed to Color.parseColor for selected and unselected tags.
     */
    public static final String YEAR_TEXT_COLOR_SELECTED = "#ffffff";
    public static final String YEAR_TEXT_COLOR_NOT_SELECTED = "#b3ffffff";

    private OnYearSelectListener mSelectListener;
    private int mLayoutWidthOffset;
    private boolean isTablet;
    private Display mDisplay;

    public interface OnYearSelectListener {
        public void onYearSelected(Year value, int position);
    }

    public CustomYearsTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public CustomYearsTableView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        mDisplay  = windowManager.getDefaultDisplay();

        mViewTreeObserber = getViewTreeObserver();
        mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mInitialized) {
                    mInitialized = true;
                    drawTable();
                }
            }
        });

        // Read once here, and every styling branch below picks its look from it. On phones the
        // text colour is the same resource in both states, and only the background drawable
        // changes.
        isTablet = ScreenUtils.isTablet();

    }

    public void setOffset(int offset) {
        mLayoutWidthOffset = offset;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width used by the wrap check in drawTable.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Appends the year and its initial selection flag together, which keeps the two lists aligned;
     * nothing is drawn until drawTable.
     */
    public void add(Year value, boolean clicked) {
        mItems.add(value);
        mClicks.add(clicked);
    }

    /**
     * Relies on drawTable having built one child per item in mItems order, so child i is the tag
     * for flag i.
     */
    public void resetViews() {
        for(int i=0;i<mItems.size();i++) {
            mClicks.set(i, false);
            View item = getChildAt(i);
            TextView title = (TextView) item.findViewById(R.id.filter_text);
            final LinearLayout layout = (LinearLayout) item.findViewById(R.id.filter_layout_view);

            if (isTablet) {
                title.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED));
                layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                title.setTextColor(getResources().getColor(R.color.white_button_background));
                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }
            // Cleared so the next selecting click has no previous tag to restore.
            lastClickLayout = null;
        }
        refreshDrawableState();
    }

    public void drawTable() {
        if (!mInitialized)
            return;

        // Rebuilding from mItems starts ids at 1, so RIGHT_OF id-1 refers to the tag added just
        // before.
        removeAllViews();
        int id = 1;
        int previd = 1;

        int position = 0;
        float width = getPaddingLeft() + getPaddingRight();

        for (final Year value : mItems) {


            View item = mInflater.inflate(R.layout.item_filter, null);


            item.setId(id);

            final TextView title = (TextView) item.findViewById(R.id.filter_text);
            final LinearLayout layout = (LinearLayout) item.findViewById(R.id.filter_layout_view);
            // Every tag first gets the unselected look; flagged ones are restyled just below.
            if (isTablet) {
                title.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED));
                layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                title.setTextColor(getResources().getColor(R.color.white_button_background));
                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }

            //Initialization
            if (mClicks.get(position)) {
                // A pre-selected tag gets the selected look and becomes the remembered selection;
                // if several flags are set, the last one in the list is the one remembered.
                if (isTablet) {
                    title.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_SELECTED));
                    layout.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                } else {
                    title.setTextColor(getResources().getColor(R.color.white_button_background));
                    layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                }

                lastClickLayout = layout;
                lastClickText = title;
                lastClickPosition = position;
            }

            title.setText(value.title);

            final int finalPosition = position;
            layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing, not even the style toggle. The
                    // listener gets the same year and position whether the tap selects or
                    // deselects.
                    if (mSelectListener != null) {
                        mSelectListener.onYearSelected(value, finalPosition);

                        //Change layout background
                        if (!mClicks.get(finalPosition)) {
                            // Selecting an unselected tag: style it as selected, unstyle and
                            // unflag the previously remembered tag, then remember this one.
                            if (isTablet) {
                                title.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_SELECTED));
                                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                            } else {
                                title.setTextColor(getResources().getColor(R.color.white_button_background));
                                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                            }
                            //If it's not first click, we need to remove clicked state
                            if (lastClickLayout != null) {
                                if (isTablet) {
                                    lastClickText.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED));
                                    lastClickLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                } else {
                                    lastClickText.setTextColor(getResources().getColor(R.color.white_button_background));
                                    lastClickLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                                }
                                // Clears the old flag so that only the tapped tag stays flagged
                                // after this branch.
                                mClicks.set(lastClickPosition, false);

                            }
                            lastClickLayout = layout;
                            lastClickText = title;
                            mClicks.set(finalPosition, true);
                            lastClickPosition = finalPosition;
                        } else {
                            // Tapping the selected tag deselects it and forgets it, leaving
                            // nothing selected.
                            if (isTablet) {
                                title.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED));
                                layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            } else {
                                title.setTextColor(getResources().getColor(R.color.white_button_background));
                                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                            }
                            lastClickLayout = null;
                            mClicks.set(finalPosition, false);
                        }

                    }
                }
            });

            //Calculate the view width
            float textWidth = title.getPaint().measureText(value.title) + 60;
            RelativeLayout.LayoutParams params = new LayoutParams(HEIGHT_WC, HEIGHT_WC);
            // Margins start at 0, so only the rule branches below set a gap.
            params.setMargins(0, 0, 0, 0);

            // Wraps when the tag would reach or pass the available width, and also always starts a
            // new row for the titles 2015 and 2011. Example with width 400, no padding or offset
            // and 120-wide tags: the first gives 120, the second 10+120 brings it to 250, the
            // third checks 250+120=370, still under 400, and fits, and a fourth checks 380+120=500
            // and wraps.
            if (mWidth <= width+textWidth+mLayoutWidthOffset || value.title.equals("2015") || value.title.equals("2011")) {
                params.addRule(RelativeLayout.BELOW, previd);
                params.topMargin = TAG_LAYOUT_TOP_MERGIN;

                // The wrapped tag anchors its row: later tags align their tops to it, and the next
                // row goes below it.
                previd = id;
                width = getPaddingLeft() + getPaddingRight();
            } else {
                params.addRule(RelativeLayout.ALIGN_TOP, previd);
                params.addRule(RelativeLayout.RIGHT_OF, id-1);

                // The left gap is added only after the first tag and is counted in the running
                // width.
                if (id > 1) {
                    params.leftMargin = TAG_LAYOUT_LEFT_MERGIN;
                    width += TAG_LAYOUT_LEFT_MERGIN;
                }
            }

            width += textWidth;
            addView(item, params);
            id++;
            position++;
        }
    }

    public void setOnYearSelectListener(OnYearSelectListener selectListener) {
        mSelectListener = selectListener;
    }

}
