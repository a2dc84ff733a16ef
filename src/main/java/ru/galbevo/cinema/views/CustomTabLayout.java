/*
 * Wraps TabLayout so that selecting and reselecting a tab both reach one click listener with the
 * tab's position. setTabs rebuilds the tabs from names, and setActiveTab selects a tab in code
 * while holding the listener aside, so no click is reported.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout filled from a list of names, reporting taps on a tab by position.
 */
public class CustomTabLayout extends TabLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private OnTabClickListener onTabClickListener;

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Reselection is reported too, so a tap on the tab already shown still counts as a click;
        // unselection is ignored.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                notifyClick(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                notifyClick(tab);
            }
        });
    }

    private void notifyClick(Tab tab) {
        if (onTabClickListener != null) onTabClickListener.onTabClick(tab.getPosition());
    }

    public void setTabs(String[] names) {
        removeAllTabs();
        for (String name : names) {
            // Passing false adds the tab without selecting it, so filling the tabs reports no
            // click.
            addTab(newTab().setText(name), false);
        }
    }

    /**
     * Selects the tab without reporting it as a click.
     */
    public void setActiveTab(int position) {
        Tab tab = getTabAt(position);
        if (tab == null) return;
        // The listener is detached for the select call, which reports at once, and put back
        // afterwards; an out-of-range position has already returned and changes nothing.
        OnTabClickListener listener = onTabClickListener;
        onTabClickListener = null;
        tab.select();
        onTabClickListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }
}
