/*
 * RelativeLayout that shows genres as tappable chips in rows that wrap by width, each chip with a
 * selected flag that clicks toggle. add fills two parallel lists, mItems and mClicks, matched by
 * index. drawTable rebuilds all children from these lists, giving chip ids from 1 and placing each
 * chip right of the previous one or below the first chip of its row. The first draw waits for the
 * first global layout, when mWidth is known from onSizeChanged. A drawTable call before then does
 * nothing, and items added later appear only after another drawTable call.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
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

import ru.galbevo.cinema.R;
import ru.galbevo.smart.api.feed.model.objects.Genre;

public class CustomFactViewTablet extends RelativeLayout {
    private static final int TAG_LAYOUT_TOP_MERGIN = 10;
    private static final int TAG_LAYOUT_LEFT_MERGIN = 10;
    private static final int INNER_VIEW_PADDING = 30;
    /**
     * -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    private static final int HEIGHT_WC = -2;
    /**
     * Extra room, in pixels, kept free on the right in the fit test of drawTable.
     */
    private static final int LAYOUT_WIDTH_OFFSET = 70;
    private boolean mInitialized = false;

    /**
     * Parallel lists: the flag at index i belongs to the genre at index i.
     */
    private ArrayList<Genre> mItems = new ArrayList<>();
    private ArrayList<Boolean> mClicks = new ArrayList<>();

    private OnGenreSelectListener mSelectListener;
    // RelativeLayout width and height
    private int mWidth;
    private int mHeight;
    private LayoutInflater mInflater;
    private ViewTreeObserver mViewTreeObserber;
    private Display mDisplay;


    public CustomFactViewTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public CustomFactViewTablet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mViewTreeObserber = getViewTreeObserver();
        // The listener stays registered for every later layout; the flag limits it to drawing
        // once.
        mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mInitialized) {
                    mInitialized = true;
                    drawTable();
                }
            }
        });
        // Runs in the constructor before any add, so replacing the list loses nothing.
        mItems = new ArrayList<>();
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

        int layoutWidth = mWidth;
        float totalWidth = getPaddingLeft() + getPaddingRight();
        int index = 0;
        for (final Genre value: mItems) {
            // Inflated with no parent, so the layout params come only from the code below.
            View view = mInflater.inflate(R.layout.item_filter, null);
            view.setId(lastId);
            final TextView viewText = ((TextView) view.findViewById(R.id.filter_text));
            final LinearLayout viewTextLayout = (LinearLayout) view.findViewById((R.id.filter_layout_view));
            // Only selected chips are restyled here; unselected ones keep the inflated look.
            if (mClicks.get(index)){
                viewText.setTextColor(getResources().getColor(R.color.filter_color_background));
                viewTextLayout.setBackgroundColor(getResources().getColor(R.color.white_button_background));
            }
            viewText.setText(value.toString());
            final int position = index;
            viewTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click changes nothing. Otherwise the listener is
                    // called first and then the flag and colors flip, so it sees the state from
                    // before the click.
                    if (mSelectListener != null) {
                        mSelectListener.onGenreSelected(value, position);
                        if (!mClicks.get(position)){
                            viewText.setTextColor(getResources().getColor(R.color.filter_color_background));
                            viewTextLayout.setBackgroundColor(getResources().getColor(R.color.white_button_background));
                            mClicks.set(position, true);
                        } else {
                            viewTextLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            viewText.setTextColor(getResources().getColor(R.color.white_button_background));
                            mClicks.set(position, false);
                        }
                    }
                }
            });

            // Width is estimated from the text paint plus padding on both sides, not from a
            // measured view.
            float textWidth = viewText.getPaint().measureText(value.toString()) + (INNER_VIEW_PADDING * 2f);

            LayoutParams layoutParams = null;
            // verify if view fits in the current row
            if (layoutWidth <= totalWidth + textWidth + LAYOUT_WIDTH_OFFSET) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, HEIGHT_WC);
                layoutParams.setMargins(0, 0, 0, 0);
                // A new row goes below the previous row's first chip and, having no horizontal
                // rule, starts at the left edge.
                layoutParams.addRule(RelativeLayout.BELOW, rowStartId);
                layoutParams.topMargin = TAG_LAYOUT_TOP_MERGIN;
                totalWidth = getPaddingLeft() + getPaddingRight();
                rowStartId = lastId;
            } else {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, HEIGHT_WC);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, rowStartId);
                // Ids are consecutive, so lastId - 1 is the chip added just before this one.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, lastId - 1);
                // The first chip gets no left margin.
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
        // Only stores the size; chips already drawn keep their rows until drawTable runs again.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Clears all selections. Child i matches item i, as drawTable builds them; items not drawn yet
     * have no child and only lose their flag.
     */
    public void resetViews() {
        for (int a = 0; a< mItems.size(); a++) {
            mClicks.set(a, false);
            final View view = getChildAt(a);
            if (view == null) {
                continue;
            }
            final TextView viewText = ((TextView) view.findViewById(R.id.filter_text));
            final LinearLayout viewTextLayout = (LinearLayout) view.findViewById((R.id.filter_layout_view));

            viewTextLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            viewText.setTextColor(getResources().getColor(R.color.white_button_background));
        }
        refreshDrawableState();
    }

    public void setOnGenreSelectListener(OnGenreSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Called with the genre and its index in add order.
     */
    public interface OnGenreSelectListener {
        public void onGenreSelected(Genre genre, int position);
    }
}
