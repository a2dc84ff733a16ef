/*
 * A SeekBar that turns off split-track drawing on API 21 and later in all three constructors. The
 * track is then drawn continuously under the thumb instead of being cut around it.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class FixSeekBar extends SeekBar {

    public FixSeekBar(Context context) {
        super(context);
        // setSplitTrack exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setSplitTrack(false);
    }

    public FixSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setSplitTrack(false);
    }

    public FixSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setSplitTrack(false);
    }
}
