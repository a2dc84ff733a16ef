/*
 * SeekBar that calls setSplitTrack(false) from every constructor, so the track is drawn
 * continuously under the thumb instead of leaving a gap around it.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Fix seek bar view
 */
public class FixSeekBar extends SeekBar {

    public FixSeekBar(Context context) {
        super(context);
        this.setSplitTrack(false);
    }

    public FixSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSplitTrack(false);
    }

    public FixSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setSplitTrack(false);
    }
}
