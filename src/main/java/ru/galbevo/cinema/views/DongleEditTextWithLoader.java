/*
 * Stacks a DongleEditText and a small progress spinner in one frame, with the spinner pinned to
 * the end edge and hidden until setLoader(true); callers reach the field through
 * getDongleEditText.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A DongleEditText with a small progress spinner over its end, shown while a request runs.
 */
public class DongleEditTextWithLoader extends FrameLayout {

    private DongleEditText dongleEditText;
    private ProgressBar loader;

    public DongleEditTextWithLoader(Context context) {
        this(context, null);
    }

    public DongleEditTextWithLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DongleEditTextWithLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner field is built from this layout's XML attributes so that it takes their
        // styling, then drops its id so it does not share an id copied from those attributes with
        // this wrapper.
        dongleEditText = new DongleEditText(context, attrs);
        dongleEditText.setId(View.NO_ID);
        addView(dongleEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loader = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams loaderParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loaderParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(loader, loaderParams);
        // setLoader switches the spinner only between VISIBLE and GONE.
        loader.setVisibility(GONE);
    }

    public DongleEditText getDongleEditText() {
        return dongleEditText;
    }

    public void setLoader(boolean show) {
        loader.setVisibility(show ? VISIBLE : GONE);
    }
}
