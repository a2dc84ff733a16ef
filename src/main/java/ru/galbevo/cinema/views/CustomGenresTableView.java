/*
 * RelativeLayout that shows genres as chips in rows and lets clicks pick one, styled one way on
 * tablets and another on phones. add fills the parallel lists mItems and mClicks. drawTable
 * rebuilds all chips from them once the first global layout has set mInitialized, and records a
 * selected chip in the lastClick fields. A click on an unselected chip selects it and unselects
 * the chip held in those fields; a click on the selected chip clears it. On tablets rows wrap by
 * width, with an offset from setOffset; on phones they break before fixed genre ids.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.smart.utils.ScreenUtils;

public class CustomGenresTableView extends RelativeLayout {

    /**
     * ARGB colors: unselected text is white with partial alpha, and selected text is fully opaque
     * white. Both are used only on tablets.
     */
    public static final String GENRES_TEXT_COLOR_NOT_SELECTED = "#b3ffffff";
    public static final String GENRES_TEXT_COLOR_SELECTED = "#ffffff";

    private static final int TAG_LAYOUT_TOP_MERGIN = 10;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 10;
    private static final int INNER_VIEW_PADDING = 30;
    private static final int HEIGHT_WC = -2;

    private boolean mInitialized = false;
    /**
     * Zero until setOffset is called; used only in the tablet fit test.
     */
    private int mLayoutWidthOffset;

    private List<Genre> mItems = new ArrayList<>();
    private ArrayList<Boolean> mClicks = new ArrayList<>();

    private OnGenreSelectListener mSelectListener;
    // RelativeLayout width and height
    private int mWidth;
    private int mHeight;
    private LayoutInflater mInflater;
    private ViewTreeObserver mViewTreeObserber;
    private Display mDisplay;

    /**
     * Views and index of the chip last marked selected, so the next selection can restyle it. A
     * null lastClickLayout means none is held, and lastClickText and lastClickPosition may then be
     * stale.
     */
    private LinearLayout lastClickLayout;
    private TextView lastClickText;
    private Context mContext;
    private int lastClickPosition;

    /**
     * Read once at initialization and used for styling; drawTable asks ScreenUtils again when
     * choosing how to wrap.
     */
    private boolean isTablet;


    public CustomGenresTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public CustomGenresTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mViewTreeObserber = getViewTreeObserver();
        // Only the first global layout draws; later layouts still run the listener, but the flag
        // stops them.
        mViewTreeObserber.addOnGlobalLayoutListener(() -> {
            if (!mInitialized) {
                mInitialized = true;
                drawTable();
            }
        });
        isTablet = ScreenUtils.isTablet();
    }

    public void add(final Genre value, boolean clicked) {
        mItems.add(value);
        mClicks.add(clicked);
    }

    public void drawTable() {
        if (!mInitialized) return;
        removeAllViews();
        // first item id always starts from 1
        int lastId = 1;
        // id of the first view in the current row
        int rowStartId = 1;

        float totalWidth = getPaddingLeft() + getPaddingRight();
        int index = 0;
        for (final Genre value : mItems) {
            View view = mInflater.inflate(R.layout.item_filter, null);
            view.setId(lastId);
            final TextView viewText = ((TextView) view.findViewById(R.id.filter_text));
            final LinearLayout viewTextLayout = (LinearLayout) view.findViewById((R.id.filter_layout_view));

            // Every chip first gets the unselected style for the device type; selected chips are
            // overridden just below.
            if (isTablet) {
                viewText.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                viewTextLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                viewText.setTextColor(getResources().getColor(R.color.white_button_background));
                viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }

            if (mClicks.get(index)){
                if (isTablet) {
                    viewText.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_SELECTED));
                    viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                } else {
                    // On phones, selected and unselected chips share a text color and differ only
                    // in the background drawable.
                    viewText.setTextColor(getResources().getColor(R.color.white_button_background));
                    viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                }
                // If several flags start true, the last selected chip in order ends up in these
                // fields, and only that one is cleared by the next selection.
                lastClickLayout = viewTextLayout;
                lastClickText = viewText;
                lastClickPosition = index;
            }

            viewText.setText(value.name);
            final int position = index;
            // Without a listener the click changes nothing. The listener is called only after the
            // flags and styles are updated, and it gets the new state.
            viewTextLayout.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    if (!mClicks.get(position)) {
                        if (isTablet) {
                            viewText.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_SELECTED));
                            viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_background_selected));
                        } else {
                            viewText.setTextColor(getResources().getColor(R.color.white_button_background));
                            viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_selected));
                        }

                        // Unselects the chip held in the lastClick fields and clears its flag
                        // before this chip takes its place.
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

                        lastClickLayout = viewTextLayout;
                        lastClickText = viewText;
                        mClicks.set(position, true);
                        lastClickPosition = position;

                        mSelectListener.onGenreSelected(value, position, true);
                    } else {
                        if (isTablet) {
                            viewText.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                            viewTextLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        } else {
                            viewText.setTextColor(getResources().getColor(R.color.white_button_background));
                            viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
                        }
                        // Only the layout is cleared; a null lastClickLayout is what marks that
                        // nothing is held.
                        lastClickLayout = null;
                        mClicks.set(position, false);
                        mSelectListener.onGenreSelected(value, position, false);
                    }
                }

            });
            // Width is estimated from the genre name with the text paint plus padding on both
            // sides.
            float textWidth =  viewText.getPaint().measureText(value.name) + (INNER_VIEW_PADDING * 2);

            LayoutParams layoutParams = null;
            // on tablets wrap by available width, on phones wrap before fixed genre ids
            boolean needToWrap = false;
            // On tablets the test compares against mWidth with mLayoutWidthOffset as spare room.
            // On phones, take genre ids 1, 2, 4, 5 in that order: chips 1 and 2 share the first
            // row, the chip for genre 4 starts a row below chip 1, and genre 5 sits right of it,
            // whatever their widths.
            if (ScreenUtils.isTablet()) {
                if (mWidth <= totalWidth + textWidth + mLayoutWidthOffset) {
                    needToWrap = true;
                }
            } else {
                if (value.id == 4 || value.id == 7 || value.id == 10 || value.id == 13 || value.id == 17 || value.id == 23 || value.id == 36) {
                    needToWrap = true;
                }
            }
            if (needToWrap) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, HEIGHT_WC);
                layoutParams.setMargins(0, 0, 0, 0);
                // A new row sits below the previous row's first chip and starts at the left edge.
                layoutParams.addRule(RelativeLayout.BELOW, rowStartId);
                layoutParams.topMargin = TAG_LAYOUT_TOP_MERGIN;
                totalWidth = getPaddingLeft() + getPaddingRight();
                rowStartId = lastId;
            } else {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, HEIGHT_WC);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, rowStartId);
                // Ids are consecutive from 1, so lastId - 1 is the previous chip.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, lastId - 1);
                if (lastId>1) {
                    layoutParams.leftMargin = TAG_LAYOUT_LEFT_MERGIN;
                    totalWidth += TAG_LAYOUT_LEFT_MERGIN;
                }
            }
            totalWidth += textWidth;
            addView(view, layoutParams);

            lastId = lastId + 1;
            index++;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }

    /**
     * Clears every flag and restyles chip i as unselected, taking child i to be item i as
     * drawTable builds them, so the table must be drawn first. The listener is not told.
     */
    public void resetViews() {
        for (int a = 0; a< mItems.size(); a++) {
            mClicks.set(a, false);
            final View view = getChildAt(a);
            final TextView viewText = ((TextView) view.findViewById(R.id.filter_text));
            final LinearLayout viewTextLayout = (LinearLayout) view.findViewById((R.id.filter_layout_view));

            if (isTablet) {
                viewText.setTextColor(Color.parseColor(GENRES_TEXT_COLOR_NOT_SELECTED));
                viewTextLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                viewText.setTextColor(getResources().getColor(R.color.white_button_background));
                viewTextLayout.setBackground(getResources().getDrawable(R.drawable.filter_item_selector_normal));
            }
            // With lastClickLayout cleared, the next selection restyles no earlier chip.
            lastClickLayout = null;
        }
        refreshDrawableState();
    }

    public void setOnGenreSelectListener(OnGenreSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Called after the click has updated the flags; selected is true when the chip became
     * selected.
     */
    public interface OnGenreSelectListener {
        void onGenreSelected(Genre genre, int position, boolean selected);
    }

    /**
     * Takes effect at the next drawTable, and only on tablets.
     */
    public void setOffset(int layoutWidthOffset) {
        mLayoutWidthOffset = layoutWidthOffset;
    }
}
