/*
 * Makes a ViewPager wrap around by treating its first and last pages as edge copies. After a page
 * is selected, the pager jumps without animation from page 0 to the second-to-last page, and from
 * the last page to page 1. The caller must register the handler as the pager's page-change
 * listener; the constructor only starts the pager at page 1. Events are passed to an optional
 * listener with positions shifted down by one, so that listener sees the real content starting at
 * 0.
 */
package ru.galbevo.cinema.utils;

import androidx.viewpager.widget.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {
    /**
     * Milliseconds between a selection and the wrap-around jump.
     */
    public static final int SET_ITEM_DELAY = 300;

    private ViewPager mViewPager;

    private ViewPager.OnPageChangeListener mListener;

    public CircularViewPagerHandler(final ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.setCurrentItem(1, false);
    }

    /**
     * With a count of 5 (pages 0 to 4), selecting 0 jumps to 3 and selecting 4 jumps to 1. Other
     * positions are left alone. The adapter must already be set, since its count is read here.
     */
    private void handleSetCurrentItem(final int position) {
        int lastPosition = mViewPager.getAdapter().getCount() - 1;

        if (position == 0) {
            mViewPager.setCurrentItem(lastPosition - 1, false);
        } else if (position == lastPosition) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private void handleSetCurrentItemWithDelay(final int position) {
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleSetCurrentItem(position);
            }
        }, SET_ITEM_DELAY);
    }

    private void invokeOnPageScrollStateChanged(final int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Shifted by one, so while page 0 is scrolled the listener receives -1.
     */
    private void invokeOnPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }
    }

    private void invokeOnPageSelected(final int position) {
        if (mListener != null) {
            mListener.onPageSelected(position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        invokeOnPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        invokeOnPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * The jump is posted for later, but the listener is told at once. An edge position is
     * therefore forwarded, shifted, before the delayed jump runs.
     */
    @Override
    public void onPageSelected(final int position) {
        handleSetCurrentItemWithDelay(position);
        invokeOnPageSelected(position);
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }
}
