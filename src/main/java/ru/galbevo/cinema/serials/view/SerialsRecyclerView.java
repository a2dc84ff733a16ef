/*
 * Snaps a vertical list so that one item ends up centered on the screen, in place of the normal
 * fling momentum. Both fling and onScrollStateChanged read the first and last visible children
 * from the layout manager. They work out how far to scroll to center either child, then pick one
 * from the child edge positions and, for flings, from the velocity. The results go into shared
 * fields that each call overwrites. The canScrolled flag gates the idle-time snap: it starts true,
 * is cleared after one idle snap, and must be set again through setCanScrolled before the next
 * idle snap.
 */
package ru.galbevo.cinema.serials.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import ru.galbevo.cinema.R;

public class SerialsRecyclerView extends RecyclerView{

    /**
     * Every fling or idle snap recomputes these fields. Despite the left/right names they are
     * vertical pixel positions: the left values come from the last visible child and the right
     * values from the first.
     */
    private int leftMargin;
    private int rightMargin;
    private int marginTop;
    private int leftEdge;
    private int rightEdge;
    private int scrollDistanceLeft;
    private int scrollDistanceRight;
    private GridLayoutManager linearLayoutManager;
    public static final String TAG = SerialsRecyclerView.class.getSimpleName();
    private int firstVisibleView;
    private int lastVisibleView;
    private int screenHeight;
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;
    private View firstView;
    private View lastView;
    private boolean canScrolled;

    public SerialsRecyclerView(Context context) {
        super(context);
        init();
    }

    public SerialsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SerialsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This is the full display height from system metrics, not this view's height, so all
        // centering is measured against the screen.
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        marginTop = getResources().getDimensionPixelOffset(R.dimen.serials_margin_top_recycler_views_layout);
        canScrolled = true;
    }

    public boolean isCanScrolled() {
        return canScrolled;
    }

    public void setCanScrolled(boolean canScrolled) {
        this.canScrolled = canScrolled;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The first and last visible views are used without a null check, so at least one child
        // must be laid out when a fling arrives.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        lastView = layoutManager.findViewByPosition(lastVisibleItemPosition);
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);

        // leftMargin is the top that a view of the last child's height needs in order to sit
        // centered. For example, a screen of 1920 and a height of 600 give 660; with the last
        // child's top at 1200, scrollDistanceLeft is 540, and scrolling by 540 centers that child.
        leftMargin = (screenHeight - lastView.getHeight()) / 2;
        // rightMargin is the matching centered bottom for the first child, so scrolling by
        // -scrollDistanceRight brings the first child to the center.
        rightMargin = (screenHeight - firstView.getHeight()) / 2 + firstView.getHeight();

        leftEdge = lastView.getTop();
        rightEdge = firstView.getBottom();

        scrollDistanceLeft = leftEdge - leftMargin;
        scrollDistanceRight = rightMargin - rightEdge;

        // A slow fling (under 1000 px/s) centers the first child if the last child's top is below
        // mid-screen, or the last child if the first child's bottom is above it, and uses
        // direction only as a tie-break. A fast fling follows the velocity alone, and a positive
        // velocity centers the last child.
        if (Math.abs(velocityY) < 1000) {

            if (leftEdge > screenHeight / 2) {
                smoothScrollBy(0, -scrollDistanceRight);
            } else if (rightEdge < screenHeight / 2) {
                smoothScrollBy(0, scrollDistanceLeft);
            }else {
                if (velocityY > 0) {
                    smoothScrollBy(0, -scrollDistanceRight);
                } else {
                    smoothScrollBy(0, scrollDistanceLeft);
                }
            }
        } else {
            if (velocityY > 0) {
                smoothScrollBy(0, scrollDistanceLeft);
            } else {
                smoothScrollBy(0, -scrollDistanceRight);
            }
        }
        // super.fling is never called, so returning true leaves the snap scroll above as the only
        // motion.
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // The snap starts its own scroll, which ends in another IDLE state; clearing canScrolled
        // at the end stops that second IDLE from snapping again.
        if (state == SCROLL_STATE_IDLE && canScrolled) {
            linearLayoutManager = (GridLayoutManager) getLayoutManager();

            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            lastView = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            firstView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);

            leftMargin = (screenHeight - lastView.getHeight()) / 2;
            rightMargin = (screenHeight - firstView.getHeight()) / 2 + firstView.getHeight();

            leftEdge = lastView.getTop();
            rightEdge = firstView.getBottom();

            scrollDistanceLeft = leftEdge - leftMargin;
            scrollDistanceRight = rightMargin - rightEdge;

            // Unlike fling, this uses the midpoint of the screen height minus marginTop, and if
            // neither edge crosses it no scroll is made.
            if (leftEdge > (screenHeight - marginTop) / 2) {
                smoothScrollBy(0, -scrollDistanceRight);
                Log.d(TAG, "-scrollDistanceBottom");
            } else if (rightEdge < (screenHeight - marginTop) / 2) {
                smoothScrollBy(0, scrollDistanceLeft);
                Log.d(TAG, "scrollDistanceBottom");
            }

            Log.d(TAG, "topEdge = " + leftEdge);
            Log.d(TAG, "bottomEdge = " + rightEdge);
            Log.d(TAG, "screenHeight = " + screenHeight);
            Log.d(TAG, "-------------------");

            canScrolled = false;
        }
    }
}
