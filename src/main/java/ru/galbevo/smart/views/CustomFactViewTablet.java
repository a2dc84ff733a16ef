/*
 * Lays out genres as clickable chips that flow left to right and wrap into rows, each chip
 * toggling its own selected state. Callers add genres with their initial state through add. The
 * first global layout marks the view initialized and runs drawTable once, which inflates one chip
 * per genre and places it with RelativeLayout rules keyed on chip ids 1 to n. mItems and mClicks
 * are parallel lists indexed by position, and the wrapping width comes from onSizeChanged. Genres
 * added after the first layout appear only after a later explicit drawTable call.
 */
package ru.galbevo.smart.views;

import android.content.Context;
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

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Genre;

public class CustomFactViewTablet extends RelativeLayout {
	
	private static final int INNER_VIEW_PADDING = 30;
	private static final int TAG_LAYOUT_TOP_MERGIN = 10;
	private static final int TAG_LAYOUT_LEFT_MERGIN = 10;
	private static final int LAYOUT_WIDTH_OFFSET = 70;

	private static final int HEIGHT_WC = -2;

	private int mWidth;
	private int mHeight;

	private Display mDisplay;
	private LayoutInflater mInflater;

	private OnGenreSelectListener mSelectListener;

	private ViewTreeObserver mViewTreeObserber;
	private boolean mInitialized = false;
	private ArrayList<Genre> mItems = new ArrayList<Genre>();
	private ArrayList<Boolean> mClicks = new ArrayList<Boolean>();

	public CustomFactViewTablet(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		initialize(ctx, attrs, 0);
	}

	public CustomFactViewTablet(Context ctx, AttributeSet attrs, int defStyleAttr) {
		super(ctx, attrs, defStyleAttr);
		initialize(ctx, attrs, defStyleAttr);
	}

	private void initialize(Context ctx, AttributeSet attrs, int defStyleAttr) {
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDisplay = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		mViewTreeObserber = getViewTreeObserver();

		// The flag limits the build to the first layout pass; later passes, including those
		// triggered by addView inside drawTable, skip it.
		mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (!mInitialized) {
					mInitialized = true;
					drawTable();
				}
			}
		});

		mItems = new ArrayList<Genre>();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mWidth = w;
		mHeight = h;
	}

	/**
	 * Keeps both lists the same length, which drawTable and the click handlers rely on when they
	 * index mClicks by position.
	 */
	public void add(Genre value, boolean isClicked) {
		mItems.add(value);
		mClicks.add(isClicked);
	}


	/**
	 * Clears every selection flag and restores the unselected colors, skipping chips that
	 * drawTable hasn't built yet; child index equals item index because drawTable adds one child
	 * per item in order.
	 */
	public void resetViews() {
		for (int i = 0; i < mItems.size(); i++) {
			mClicks.set(i, false);
			View v = getChildAt(i);
			if (v == null) {
				continue;
			}
			TextView t = (TextView) v.findViewById(R.id.filter_text);
			LinearLayout l = (LinearLayout) v.findViewById(R.id.filter_layout_view);

			l.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			t.setTextColor(getResources().getColor(R.color.white_button_background));
		}
		refreshDrawableState();
	}

	/**
	 * Does nothing before the first layout pass, then rebuilds all chips from scratch.
	 */
	public void drawTable() {
		if (!mInitialized) {
			return;
		}
		removeAllViews();

		int time = 0;

		// rowLength tracks the width used in the current row, starting from the horizontal
		// padding; rowId is the id the next chip gets and rowBottomViewId the id of the first chip
		// in the current row.
		float rowLength = (getPaddingLeft() + getPaddingRight()) * 1.0f;
		int rowId = 1;
		int rowBottomViewId = 1;

		for (final Genre item : mItems) {

			View view = mInflater.inflate(R.layout.item_filter, null);
			view.setId(rowId);

			final int time_index = time;
			final TextView textView = ((TextView) view.findViewById(R.id.filter_text));
			final LinearLayout layoutView = (LinearLayout) view.findViewById(R.id.filter_layout_view);

			// Chips flagged at add time start with the selected colors.
			if (mClicks.get(time_index)) {
				textView.setTextColor(getResources().getColor(R.color.filter_color_background));
				layoutView.setBackgroundColor(getResources().getColor(R.color.white_button_background));
			}

			textView.setText(item.toString());

			// Clicks toggle only when a listener is set; the listener runs before mClicks flips,
			// so reading the flag inside it gives the value from before the click.
			layoutView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mSelectListener != null) {
						mSelectListener.onGenreSelected(item, time_index);
						if (!mClicks.get(time_index)) {
							textView.setTextColor(getResources().getColor(R.color.filter_color_background));
							layoutView.setBackgroundColor(getResources().getColor(R.color.white_button_background));
							mClicks.set(time_index, true);
						} else {
							layoutView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
							textView.setTextColor(getResources().getColor(R.color.white_button_background));
							mClicks.set(time_index, false);
						}
					}

				}
			});

			time++;
			// Chip width is estimated as the text width plus 30 px of padding on each side.
			float widthInScreen = (textView.getPaint().measureText(item.toString()) + INNER_VIEW_PADDING * 2) * 1.0f;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(HEIGHT_WC, HEIGHT_WC);
			lp.setMargins(0, 0, 0, 0);

			// Wraps when the chip plus the 70 px offset would not fit. With width 600, no padding
			// and chips 200 wide, the first fits (270) and the second fits right of it (470, then
			// rowLength 410 after its 10 px margin). The third reaches 680 and wraps below the
			// first chip, with rowLength reset.
			if (mWidth <= rowLength + widthInScreen + LAYOUT_WIDTH_OFFSET) {
				lp.addRule(BELOW, rowBottomViewId);
				rowId = rowId + 1;
				// After the increment this is the id just given to the wrapping chip, so later
				// chips in the row align to its top and the next wrap goes below it.
				rowBottomViewId = rowId - 1;
				lp.topMargin = TAG_LAYOUT_TOP_MERGIN;
				rowLength = (getPaddingLeft() + getPaddingRight()) * 1.0f;
			} else {
				lp.addRule(ALIGN_TOP, rowBottomViewId);
				lp.addRule(RIGHT_OF, rowId - 1);
				// The first chip gets no left margin.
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

	public interface OnGenreSelectListener {
		public abstract void onGenreSelected(Genre genre, int position);
	}

	public void setOnGenreSelectListener(OnGenreSelectListener listener) {
		mSelectListener = listener;
	}
}
