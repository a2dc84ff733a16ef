/*
 * Builds four focusable, equally wide text tabs in a horizontal row and turns focus into
 * selection: a tab that gains focus and is not the current one records its index and calls the
 * matching listener method. currentFocusedTab is the shared state that stops repeats, and focusTab
 * sets it before requesting focus, so focus moved in code calls no listener. saveCurrentFocusedTab
 * and updateCurrentFocusedTab work as a pair: the first copies the index, the second focuses that
 * tab.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.galbevo.cinema.R;

/**
 * The TV flow's row of top tabs: feed, search, serials and profile. A tab is selected when it
 * gains focus; the host hears of it through OnTabSelectListener.
 */
public class ToolbarTabsLinearLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onNewsFeedSelect();

        void onSearchSelect();

        void onSerialsSelect();

        void onProfileSelect();

        void showToolbar();

        void hideToolbar();

        void setGoneToolbar();

        void setVisibleToolbar();
    }

    /**
     * These indices match the order in which the constructor adds the titles, and so the child
     * order that getChildAt uses.
     */
    private static final int TAB_NEWS_FEED = 0;
    private static final int TAB_SEARCH = 1;
    private static final int TAB_SERIALS = 2;
    private static final int TAB_PROFILE = 3;

    private OnTabSelectListener onTabSelectListener;
    private int currentFocusedTab = TAB_NEWS_FEED;
    private int savedFocusedTab = TAB_NEWS_FEED;

    public ToolbarTabsLinearLayout(Context context) {
        this(context, null);
    }

    public ToolbarTabsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarTabsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Each title's position in this array becomes its child index, so reordering the titles
        // changes which listener method each tab calls.
        int[] titles = {R.string.title_feed, R.string.search, R.string.title_serials, R.string.title_profile};
        for (int i = 0; i < titles.length; i++) {
            addView(createTab(context, titles[i], i));
        }
    }

    private TextView createTab(Context context, int title, final int index) {
        TextView tab = new TextView(context);
        tab.setText(title);
        tab.setFocusable(true);
        tab.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives each of the four tabs a quarter of the row.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        tab.setLayoutParams(params);
        tab.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus leaving the row does not change the index, so focus coming back to the
                // same tab selects nothing.
                if (hasFocus && index != currentFocusedTab) {
                    currentFocusedTab = index;
                    selectTab(index);
                }
            }
        });
        return tab;
    }

    private void selectTab(int index) {
        // Without a listener the index has still been recorded by the focus handler; only the
        // callback is skipped.
        if (onTabSelectListener == null) return;
        switch (index) {
            case TAB_NEWS_FEED:
                onTabSelectListener.onNewsFeedSelect();
                break;
            case TAB_SEARCH:
                onTabSelectListener.onSearchSelect();
                break;
            case TAB_SERIALS:
                onTabSelectListener.onSerialsSelect();
                break;
            case TAB_PROFILE:
                onTabSelectListener.onProfileSelect();
                break;
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * Moves focus to a tab without selecting it again; the caller shows that tab itself.
     */
    private void focusTab(int index) {
        // Setting the index first makes the focus handler see index == currentFocusedTab and skip
        // selectTab.
        currentFocusedTab = index;
        getChildAt(index).requestFocus();
    }

    public void setCurrentFocusedNewsFeed() {
        focusTab(TAB_NEWS_FEED);
    }

    public void setCurrentFocusedSearch() {
        focusTab(TAB_SEARCH);
    }

    /**
     * Remembers the selected tab while the toolbar is hidden.
     */
    public void saveCurrentFocusedTab() {
        savedFocusedTab = currentFocusedTab;
    }

    /**
     * Gives focus back to the tab remembered by saveCurrentFocusedTab.
     */
    public void updateCurrentFocusedTab() {
        focusTab(savedFocusedTab);
    }
}
