package ru.galbevo.cinema.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.keyboard.GalbevoKeyboard;
import ru.galbevo.cinema.keyboard.KeyboardService;

/**
 * Text field for the TV flow, typed into with the app's own input method (KeyboardService). While
 * it has focus it hands the keyboard its side-button texts and key layout, and turns the side
 * buttons' broadcasts into OnKeyboardAction calls.
 */
public class DongleEditText extends AppCompatEditText {

    /**
     * What the keyboard's side buttons do for this field; both do nothing unless overridden.
     */
    public static class OnKeyboardAction {
        public void onLeftButtonClick() {
        }

        public void onRightButtonClick() {
        }
    }

    private String leftButtonText;
    private String rightButtonText;
    private int keyLayout = GalbevoKeyboard.KeyLayout.RUS;
    private OnKeyboardAction onKeyboardAction;
    private OnFocusChangeListener customOnFocusChangeListener;
    private boolean isInErrorState;

    private final BroadcastReceiver keyboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (onKeyboardAction == null) return;
            int button = intent.getIntExtra(KeyboardService.EXTRA_BUTTON, 0);
            if (button == R.id.keyboard_left_button) {
                onKeyboardAction.onLeftButtonClick();
            } else if (button == R.id.keyboard_right_button) {
                onKeyboardAction.onRightButtonClick();
            }
        }
    };

    public DongleEditText(Context context) {
        super(context);
        init();
    }

    public DongleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DongleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
                // Only the focused field answers the side buttons.
                if (hasFocus) {
                    broadcastManager.registerReceiver(keyboardReceiver, new IntentFilter(KeyboardService.ACTION_KEYBOARD));
                    configureKeyboard();
                } else {
                    broadcastManager.unregisterReceiver(keyboardReceiver);
                }
                if (customOnFocusChangeListener != null) {
                    customOnFocusChangeListener.onFocusChange(view, hasFocus);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(keyboardReceiver);
        super.onDetachedFromWindow();
    }

    private void configureKeyboard() {
        KeyboardService.configureKeyboard(getContext(), leftButtonText, rightButtonText, keyLayout);
    }

    public void setOnKeyboardAction(OnKeyboardAction onKeyboardAction) {
        this.onKeyboardAction = onKeyboardAction;
    }

    /**
     * Focus changes go to this listener; the field keeps its own focus handling.
     */
    public void setCustomOnFocusChangeListener(OnFocusChangeListener listener) {
        this.customOnFocusChangeListener = listener;
    }

    public void setLeftButtonText(String text) {
        leftButtonText = text;
        if (hasFocus()) configureKeyboard();
    }

    public void setRightButtonText(String text) {
        rightButtonText = text;
        if (hasFocus()) configureKeyboard();
    }

    /**
     * One of GalbevoKeyboard.KeyLayout.
     */
    public void setKeyLayout(int keyLayout) {
        this.keyLayout = keyLayout;
        if (hasFocus()) configureKeyboard();
    }

    /**
     * The error state shows through the activated state of the background.
     */
    public void setIsInErrorState(boolean isInErrorState) {
        this.isInErrorState = isInErrorState;
        setActivated(isInErrorState);
    }

    /**
     * As setIsInErrorState, and the field is also marked selected so the warning shows.
     */
    public void setIsInErrorStateWithWar(boolean isInErrorState) {
        setIsInErrorState(isInErrorState);
        setSelected(isInErrorState);
    }

    public boolean isInErrorState() {
        return isInErrorState;
    }
}
