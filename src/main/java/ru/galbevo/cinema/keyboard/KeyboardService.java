/*
 * Fields configure the keyboard along two paths. onStartInputView picks a layout from the editor's
 * input type, and configureKeyboard sends a local broadcast whose extras the registered receiver
 * copies into the button texts and the layout. Both paths end in updateKeyboard, which reaches the
 * view only after onCreateInputView has created it. While the view is shown, D-pad presses are
 * swallowed on key down and handled on key up, either moving focus between key views or clicking
 * the focused one. The view's callbacks become commits and deletions on the current input
 * connection.
 */
package ru.galbevo.cinema.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An input method that switches GalbevoKeyboard layouts and moves focus across its keys with the
 * D-pad.
 */
public class KeyboardService extends InputMethodService implements GalbevoKeyboard.GalbevoKeyboardListener {

    public static final String ACTION_KEYBOARD = "action_keyboard";
    /**
     * configureKeyboard builds broadcasts with this action and the three private extras below, and
     * editTextReceiver reads them back.
     */
    private static final String ACTION_EDIT_TEXT = "action_edit_text";
    public static final String EXTRA_BUTTON = "extra_button";
    private static final String EXTRA_RIGHT_BUTTON = "extra_right_button";
    private static final String EXTRA_LEFT_BUTTON = "extra_left_button";
    private static final String EXTRA_KEY_LAYOUT = "extra_key_layout";
    private String leftButtonText, rightButtonText;
    private GalbevoKeyboard galbevoKeyboard;
    /**
     * RUS is used for non-number fields and NUMERIC for TYPE_CLASS_NUMBER.
     */
    private int keyLayout = GalbevoKeyboard.KeyLayout.RUS;
    /**
     * True from onStartInputView until onFinishInputView; D-pad interception happens only in that
     * window.
     */
    private boolean isKeyboardShown;
    /**
     * A missing text extra sets the button text to null, while a missing layout extra keeps the
     * current layout. A layout set here lasts only until the next onStartInputView replaces it
     * based on the input type.
     */
    private BroadcastReceiver editTextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            leftButtonText = intent.getStringExtra(EXTRA_LEFT_BUTTON);
            rightButtonText = intent.getStringExtra(EXTRA_RIGHT_BUTTON);
            keyLayout = intent.getIntExtra(EXTRA_KEY_LAYOUT,
                    keyLayout);

            updateKeyboard();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's whole lifetime and unregistered in onDestroy, so settings
        // arrive even while no view is shown and are applied once one exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(editTextReceiver,
                new IntentFilter(ACTION_EDIT_TEXT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editTextReceiver);
    }

    @Override
    public View onCreateInputView() {
        // A new view is created each time the framework asks, and this service becomes its
        // listener so key actions come back to it.
        galbevoKeyboard = new GalbevoKeyboard(this);
        galbevoKeyboard.setGalbevoKeyboardListener(this);
        return galbevoKeyboard;
    }

    @Override
    public void onCommitText(String text) {
        // A newCursorPosition of 1 places the cursor just after the committed text.
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void onRemoveLastSymbol() {
        // Removes the character before the cursor.
        getCurrentInputConnection().deleteSurroundingText(1, 0);
    }

    /**
     * A mode key took or lost focus: the field is left as it is.
     */
    @Override
    public void onHasFous() {
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);

        // This is an exact match, so a number type with variation or flag bits set differs from
        // plain TYPE_CLASS_NUMBER and gets RUS.
        if (attribute.inputType != InputType.TYPE_CLASS_NUMBER) {
            keyLayout = GalbevoKeyboard.KeyLayout.RUS;
        } else {
            keyLayout = GalbevoKeyboard.KeyLayout.NUMERIC;
        }

        updateKeyboard();

        isKeyboardShown = true;
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        isKeyboardShown = false;
    }

    /**
     * Skipped until onCreateInputView has run. The fields keep their values so a later call can
     * apply them.
     */
    private void updateKeyboard() {
        if (galbevoKeyboard != null) {
            galbevoKeyboard.setLeftButtonText(leftButtonText);
            galbevoKeyboard.setRightButtonText(rightButtonText);
            galbevoKeyboard.changeLayout(keyLayout);
        }
    }

    // Отключает полноэкранный режим извлечения текста
    @Override
    public void onUpdateExtractingVisibility(EditorInfo ei) {
        // The flag is set before calling super so the base implementation sees it when it decides
        // on extract mode.
        ei.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        super.onUpdateExtractingVisibility(ei);
    }

    /**
     * The broadcast is local and not kept, so it reaches the service only while its receiver is
     * registered.
     */
    public static void configureKeyboard(Context context,
                                         String leftButtonText, String rightButtonText, int keyLayout) {
        final Intent editTextIntent = new Intent(ACTION_EDIT_TEXT);
        editTextIntent.putExtra(EXTRA_RIGHT_BUTTON, rightButtonText);
        editTextIntent.putExtra(EXTRA_LEFT_BUTTON, leftButtonText);
        editTextIntent.putExtra(EXTRA_KEY_LAYOUT, keyLayout);
        LocalBroadcastManager.getInstance(context).sendBroadcast(editTextIntent);
    }

    /**
     * The five D-pad keys this service handles itself while its keyboard is shown.
     */
    private ArrayList<Integer> keyCodes = new ArrayList<>(
            Arrays.asList(
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_UP
            ));

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming key down keeps the app's focused view from acting on the press, so the action
        // happens once, on key up.
        if (keyCodes.contains(keyCode) && galbevoKeyboard != null && isKeyboardShown) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCodes.contains(keyCode) && galbevoKeyboard != null && isKeyboardShown) {

            // If no key view has focus, the event falls through to default handling even though
            // its key down was consumed.
            View focusedKeyView = galbevoKeyboard.findFocus();

            if (focusedKeyView != null) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        focusNextView(focusedKeyView, View.FOCUS_UP);
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        focusNextView(focusedKeyView, View.FOCUS_LEFT);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        focusNextView(focusedKeyView, View.FOCUS_RIGHT);
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        focusNextView(focusedKeyView, View.FOCUS_DOWN);
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // Center activates the focused key with a click instead of moving focus.
                        focusedKeyView.performClick();
                        break;
                }

                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    private void focusNextView(View view, int focusDirection) {

        // focusSearch looks for the next focusable view in that direction. When it returns null,
        // as it can at an edge, focus stays where it is.
        View nextFocus = view.focusSearch(focusDirection);

        if (nextFocus != null) {
            nextFocus.requestFocus();
        }
    }
}
