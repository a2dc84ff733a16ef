package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that does not scroll by itself to bring a focused child into view; the screen
 * scrolls it (smoothScrollTo) as the D-pad moves.
 */
public class NonFocusableScrollView extends ScrollView {

    public NonFocusableScrollView(Context context) {
        super(context);
    }

    public NonFocusableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonFocusableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
