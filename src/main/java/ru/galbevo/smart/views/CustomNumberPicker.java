/*
 * Adapts the platform NumberPicker's value-change callback to a listener that receives the
 * CustomNumberPicker type itself, so callers reach subclass members without casting.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker whose change listener is told this picker.
 */
public class CustomNumberPicker extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(CustomNumberPicker picker, int oldVal, int newVal);
    }

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overloads rather than overrides the platform setter, and both fill one listener slot,
     * so the last call wins and null clears it.
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(CustomNumberPicker.this, oldVal, newVal));
    }
}
