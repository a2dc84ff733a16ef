package ru.galbevo.cinema.utils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Helpers for the TV (dongle) screens, driven by the D-pad.
 */
public class DongleUtils {

    private DongleUtils() {
    }

    /**
     * A focused list scrolls by the D-pad's up and down a row at a time, even when its rows
     * cannot take focus.
     */
    public static void makeListViewScrollable(final ListView listView) {
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                int first = listView.getFirstVisiblePosition();
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && listView.getLastVisiblePosition() < listView.getCount() - 1) {
                    listView.smoothScrollToPosition(listView.getLastVisiblePosition() + 1);
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && first > 0) {
                    listView.smoothScrollToPosition(first - 1);
                    return true;
                }
                return false;
            }
        });
    }
}
