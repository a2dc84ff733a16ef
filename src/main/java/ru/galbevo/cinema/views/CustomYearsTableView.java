/*
 * Shows a list of years as wrapping rows of chips, with one selection flag per year. Tapping a
 * year reports it to the listener and toggles its highlight. The control flow matches the group
 * table: the first global layout pass sets mInitialized and calls drawTable, and row breaks come
 * from measured label widths compared with the width stored in onSizeChanged. mClicks is a
 * parallel list of flags kept in step with mItems through add. The lastClick fields remember which
 * chip is currently highlighted so a later tap can unstyle it. Tablets use text colors over a
 * transparent or selected background; phones use normal and selected selector drawables.
 */
package ru.galbevo.cinema.views;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Year;
import ru.galbevo.smart.utils.ScreenUtils;

public class CustomYearsTableView extends RelativeLayout {

    /**
     * The eight-digit form carries an alpha byte, so unselected text on tablets is drawn partly
     * transparent.
     */
    public static final String YEAR_TEXT_COLOR_SELECTED = "#ffffff";
    public static final String YEAR_TEXT_COLOR_NOT_SELECTED = "#b3ffffff";
    private static final int HEIGHT_WC = LayoutParams.WRAP_CONTENT;
    private static final int INNER_VIEW_PADDING = 30;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 10;
    private static final int TAG_LAYOUT_TOP_MERGIN = 10;
    private LayoutInflater mInflater;
    private List<Year> mItems = new ArrayList<Year>();
    private OnYearSelectListener mSelectListener;
    private Display mDisplay;

    private int mWidth;
    private int mLayoutWidthOffset;
    private int mHeight;
    private ViewTreeObserver mViewTreeObserber;
    private boolean mInitialized = false;
    /**
     * These three fields describe the chip currently shown as selected. They are set in drawTable
     * for each flagged item, so the last flagged item wins, and they are updated by clicks.
     */
    private LinearLayout lastClickLayout;
    /**
     * Indexed like mItems; drawTable reads mClicks.get(i) for each item, so both lists must have
     * the same length.
     */
    private ArrayList<Boolean> mClicks = new ArrayList<Boolean>();
    private Context mContext;
    private TextView lastClickText;
    private int lastClickPosition;
    private boolean isTablet;

    public interface OnYearSelectListener {
        public void onYearSelected(Year year, int position);

    }

    public CustomYearsTableView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        initialize(ctx, attrs, 0);
    }

    public CustomYearsTableView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        initialize(ctx, attrs, defStyle);
    }

    private void initialize(Context ctx, AttributeSet attrs, int defStyle) {
        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mDisplay = ((WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        mViewTreeObserber = getViewTreeObserver();
        mViewTreeObserber
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!mInitialized) {
                            mInitialized = true;

                            drawTable();
                        }
                    }
                });

        // Read once at construction; a change later does not restyle existing chips.
        isTablet = ScreenUtils.isTablet();
    }

    /**
     * Adds an item and its flag together, which keeps the two lists aligned by index.
     */
    public void add(Year value, boolean isClicked) {
        mItems.add(value);
        mClicks.add(isClicked);
    }

    public void drawTable() {
        if (!mInitialized) {
            return;
        }
        removeAllViews();

        float widthSoFar = (getPaddingLeft() + getPaddingRight());
        int prevIndex = 1;
        int prevTopIndex = 1;
        int i = 0;
        for (final Year value : mItems) {

            final LinearLayout layout;
            View view = mInflater.inflate(R.layout.item_filter, null);
            view.setId(prevIndex);
            final TextView itemTextView = (TextView) view
                    .findViewById(R.id.filter_text);

            layout = (LinearLayout) view
                    .findViewById(R.id.filter_layout_view);
            // Every chip first gets the unselected style; flagged chips are restyled just below.
            if(isTablet) {
                itemTextView.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED ));
                layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }else{
                itemTextView.setTextColor(getResources().getColor(R.color.white_button_background));
                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }

            // If several items arrive flagged, each is drawn selected but only the last is stored
            // in the lastClick fields. A later tap therefore unstyles only that one.
            if (mClicks.get(i)) {
                if(isTablet) {
                    itemTextView.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_SELECTED));
                    layout.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                }else{
                    itemTextView.setTextColor(getResources().getColor(R.color.white_button_background));
                    layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                }
                lastClickLayout = layout;
                lastClickText = itemTextView;
                lastClickPosition = i;
            }
            itemTextView.setText(value.title);
            final int currentPosition = i;
            // The listener is called before the highlight changes. When no listener is set, the
            // tap changes nothing at all.
            layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mSelectListener != null) {
                        mSelectListener.onYearSelected(value, currentPosition);
                        // Example: year A at 0 is selected and B at 1 is not. Tapping B styles B
                        // as selected, unstyles A, sets mClicks[0] to false and mClicks[1] to
                        // true, and sets lastClickPosition to 1.
                        if (!mClicks.get(currentPosition)) {
                            if(isTablet) {
                                itemTextView.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_SELECTED));
                                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                            }else{
                                itemTextView.setTextColor(getResources().getColor(R.color.white_button_background));
                                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                            }



                            // lastClickLayout is null when nothing is highlighted: before any
                            // selection, after a deselect, or after resetViews.
                            if (lastClickLayout != null) {
                                if(isTablet) {
                                    lastClickText.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED ));
                                    lastClickLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                }else{
                                    lastClickText.setTextColor(getResources().getColor(R.color.white_button_background));
                                    lastClickLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                                }
                                mClicks.set(lastClickPosition,false);
                            }

                            lastClickLayout = layout;
                            lastClickText = itemTextView;
                            mClicks.set(currentPosition,true);
                            lastClickPosition = currentPosition;
                        } else {

                            // Tapping the highlighted year again clears it. lastClickPosition
                            // keeps its old value, but it is only read when lastClickLayout is
                            // non-null.
                            if(isTablet) {
                                itemTextView.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED ));
                                layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            }else{
                                itemTextView.setTextColor(getResources().getColor(R.color.white_button_background));
                                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                            }

                            lastClickLayout = null;
                            mClicks.set(currentPosition,false);
                        }

                    }
                }
            });

            final String text = value.title;
            final float textWidth = itemTextView.getPaint()
                    .measureText((text)) + INNER_VIEW_PADDING * 2;

            LayoutParams childParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, HEIGHT_WC);
            // Margins start at zero; only the rule branch below sets a top or left margin.
            childParams.setMargins(0,0,0,0);
            // "2015" and "2011" always start a new row
            if ((mWidth <= ((widthSoFar + textWidth) + mLayoutWidthOffset))
                    || (value.title.equals("2015")) || (value.title.equals("2011"))) {
                // A new row is anchored below the chip that opened the previous row, and
                // widthSoFar restarts with this chip's width.
                childParams.addRule(BELOW, prevTopIndex);
                childParams.topMargin = TAG_LAYOUT_TOP_MERGIN;

                widthSoFar = (getPaddingLeft() + getPaddingRight())
                        + textWidth;

                prevTopIndex = prevIndex;
            } else {
                // On the same row, the chip aligns its top with the row's first chip and sits
                // right of the chip added just before it.
                childParams.addRule(ALIGN_TOP, prevTopIndex);

                childParams.addRule(RIGHT_OF, prevIndex - 1);
                if (prevIndex > 1) {
                    childParams.leftMargin = TAG_LAYOUT_LEFT_MERGIN;
                    widthSoFar += TAG_LAYOUT_LEFT_MERGIN;
                }

                widthSoFar += textWidth;
            }

            addView(view, childParams);
            prevIndex++;
            i++;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The stored width is used by the next drawTable call; a size change alone does not
        // redraw.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Clears every flag and restyles children by index. This relies on drawTable adding one child
     * per item in list order after removing all views.
     */
    public void resetViews() {
        for (int i = 0; i < mItems.size(); i++) {
            mClicks.set(i,false);
            View view = getChildAt(i);
            LinearLayout layout;
            TextView itemTextView = (TextView) view.findViewById(R.id.filter_text);
            layout = (LinearLayout) view.findViewById(R.id.filter_layout_view);
            if(isTablet) {
                itemTextView.setTextColor(Color.parseColor(YEAR_TEXT_COLOR_NOT_SELECTED));
                layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }else{
                itemTextView.setTextColor(getResources().getColor(R.color.white_button_background));
                layout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }
            lastClickLayout = null;
        }
        // Makes the layout re-read its drawable state after the child backgrounds have changed.
        refreshDrawableState();
    }

    /**
     * Added to the running row width in the break test, so a larger offset makes rows wrap sooner.
     */
    public void setOffset(int offset) {
        mLayoutWidthOffset = offset;
    }

    public void setOnYearSelectListener(OnYearSelectListener listener) {
        mSelectListener = listener;
    }
}
