/*
 * Lays out genres as wrapping rows of chips with single selection: choosing a chip deselects the
 * previous one, and choosing the selected chip clears it. As in the other chip view, the first
 * global layout runs drawTable once. drawTable inflates a chip per genre, styles it from the
 * parallel mClicks flags and places it with RelativeLayout rules on ids 1 to n. Tablets and phones
 * differ in styling and in wrapping: tablets wrap by measured width plus setOffset's margin, while
 * phones break rows before a fixed set of genre ids. lastClickLayout, lastClickText and
 * lastClickPosition track the selected chip across clicks.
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
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.smart.utils.ScreenUtils;

public class CustomGenresTableView extends RelativeLayout {

    private static final int INNER_VIEW_PADDING = 30;
    private static final int TAG_LAYOUT_TOP_MERGIN = 10;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 10;
    /**
     * Extra width reserved when deciding to wrap on tablets; it is 0 until setOffset is called and
     * takes effect on the next drawTable.
     */
    private int mLayoutWidthOffset;
    private boolean isTablet;

    /**
     * The currently selected chip, or null when none is; the click handler uses it to restyle the
     * old chip and clear its flag.
     */
    private LinearLayout lastClickLayout;
    private TextView lastClickText;
    private int lastClickPosition;

    private static final int HEIGHT_WC = -2;

    /**
     * Text colors used on tablets for selected and unselected chips.
     */
    public static final String GENRES_TEXT_COLOR_SELECTED = "#ffffff";
    public static final String GENRES_TEXT_COLOR_NOT_SELECTED = "#b3ffffff";
    private int mWidth;
    private int mHeight;

    private Context mContext;
    private Display mDisplay;
    private LayoutInflater mInflater;

    private OnGenreSelectListener mSelectListener;

    private ViewTreeObserver mViewTreeObserber;
    private boolean mInitialized = false;
    private List<Genre> mItems = new ArrayList<>();
    private ArrayList<Boolean> mClicks = new ArrayList<>();

    public CustomGenresTableView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initialize(ctx, attrs, 0);
    }

    public CustomGenresTableView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        initialize(ctx, attrs, defStyleAttr);
    }

    private void initialize(Context ctx, AttributeSet attrs, int defStyleAttr) {
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDisplay = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        mViewTreeObserber = getViewTreeObserver();

        mViewTreeObserber.addOnGlobalLayoutListener(() -> {
            if (!mInitialized) {
                mInitialized = true;
                drawTable();
            }
        });

        // Cached once; the styling code in this class reads this field.
        isTablet = ScreenUtils.isTablet();
    }

    public void setOffset(int offset) {
        mLayoutWidthOffset = offset;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }

    /**
     * Both lists grow together so that mClicks can be indexed by a chip's position.
     */
    public void add(Genre value, boolean isClicked) {
        mItems.add(value);
        mClicks.add(isClicked);
    }

    /**
     * Clears all flags, restores the unselected style and forgets the selected chip. drawTable
     * must already have built one child per item in item order, since child i is read as item i.
     */
    public void resetViews() {
        for (int i = 0; i < mItems.size(); i++) {
            mClicks.set(i, false);
            View v = getChildAt(i);
            TextView t = v.findViewById(R.id.filter_text);
            LinearLayout l = v.findViewById(R.id.filter_layout_view);
            if (isTablet) {
                t.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                l.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                t.setTextColor(getResources().getColor(R.color.white_button_background));
                l.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }
            lastClickLayout = null;
        }
        refreshDrawableState();
    }

    public void drawTable() {
        if (!mInitialized) {
            return;
        }
        removeAllViews();

        // rowLength counts the width used in the current row from the padding; rowId is the next
        // chip's id and rowBottomViewId the id of the row's first chip.
        float rowLength = (getPaddingLeft() + getPaddingRight()) * 1.0f;
        int rowId = 1;
        int rowBottomViewId = 1;
        int time = 0;

        for (final Genre item : mItems) {

            View view = mInflater.inflate(R.layout.item_filter, null);
            view.setId(rowId);

            final int timeIndex = time;
            final int position = time;
            final TextView textView = view.findViewById(R.id.filter_text);
            final LinearLayout layoutView = view.findViewById(R.id.filter_layout_view);

            if (isTablet) {
                textView.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                layoutView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                // On phones the text color is the same in both states, so only the background
                // drawable shows selection.
                textView.setTextColor(getResources().getColor(R.color.white_button_background));
                layoutView.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }

            // If several flags are set, each is styled selected but only the last is tracked, so a
            // later selection restyles back just that one.
            if (mClicks.get(timeIndex)) {
                if (isTablet) {
                    textView.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_SELECTED));
                    layoutView.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white_button_background));
                    layoutView.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                }
                lastClickLayout = layoutView;
                lastClickText = textView;
                lastClickPosition = timeIndex;
            }

            textView.setText(item.name);

            // Single selection: selecting an item deselects the previously selected one
            layoutView.setOnClickListener(v -> {
                // With no listener set, clicks change nothing. The listener runs after the flags
                // and styles are updated, with true for a new selection and false when the
                // selected chip is clicked again.
                if (mSelectListener != null) {
                    if (!mClicks.get(position)) {
                            if (isTablet) {
                                textView.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_SELECTED));
                                layoutView.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.white_button_background));
                                layoutView.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                            }
                            // The previous chip is restyled and unflagged before this one becomes
                            // the tracked selection.
                            if (lastClickLayout != null) {
                            if (isTablet) {
                                lastClickText.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                                lastClickLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            } else {
                                lastClickText.setTextColor(getResources().getColor(R.color.white_button_background));
                                lastClickLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                            }
                            mClicks.set(lastClickPosition, false);
                        }
                        lastClickLayout = layoutView;
                        lastClickText = textView;
                        mClicks.set(position, true);
                        lastClickPosition = position;
                        mSelectListener.onGenreSelected(item, position, true);
                    } else {
                        if (isTablet) {
                            textView.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                            layoutView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.white_button_background));
                            layoutView.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                        }
                        // Clicking the selected chip leaves no chip tracked, so the next selection
                        // has nothing to deselect.
                        lastClickLayout = null;
                        mClicks.set(position, false);
                        mSelectListener.onGenreSelected(item, position, false);
                    }
                }
            });

            time++;
            // Width estimate is the text width plus 30 px of padding on each side.
            float widthInScreen = (textView.getPaint().measureText(item.name) + INNER_VIEW_PADDING * 2);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(HEIGHT_WC, HEIGHT_WC);
            lp.setMargins(0, 0, 0, 0);

            // On phones rows break before fixed genre ids, on tablets by available width
            boolean isToDownByWidth = ScreenUtils.isTablet() ? mWidth <= rowLength + widthInScreen + mLayoutWidthOffset
                    : item.id == 4 || item.id == 7 || item.id == 10 || item.id == 13 || item.id == 17
                    || item.id == 23 || item.id == 36;

            // On tablets with width 600, offset 70, no padding and chips 200 wide, the third chip
            // wraps because 410 + 200 + 70 reaches 600. On phones a chip with a listed id starts a
            // new row however short the current one is.
            if (isToDownByWidth) {
                lp.addRule(BELOW, rowBottomViewId);
                rowId = rowId + 1;
                // This is now the id of the chip starting the new row; later chips align to its
                // top and the next break goes below it.
                rowBottomViewId = rowId - 1;
                lp.topMargin = TAG_LAYOUT_TOP_MERGIN;
                rowLength = (getPaddingLeft() + getPaddingRight()) * 1.0f;
            } else {
                lp.addRule(ALIGN_TOP, rowBottomViewId);
                lp.addRule(RIGHT_OF, rowId - 1);
                // The very first chip gets no left margin.
                if (rowId > 1) {
                    lp.leftMargin = TAG_LAYOUT_LEFT_MERGIN;
                    rowLength = rowLength + TAG_LAYOUT_LEFT_MERGIN * 1.0f;
                }
                rowId = rowId + 1;
            }
            rowLength = rowLength + widthInScreen;
            addView(view, lp);
        }
    }

    /**
     * position is the genre's index in the order it was added, and isSelected is the chip's state
     * after the click.
     */
    public interface OnGenreSelectListener {
        void onGenreSelected(Genre genre, int position, boolean isSelected);
    }

    public void setOnGenreSelectListener(OnGenreSelectListener listener) {
        mSelectListener = listener;
    }
}
