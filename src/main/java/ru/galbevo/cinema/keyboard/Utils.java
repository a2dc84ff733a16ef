package ru.galbevo.cinema.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helpers for the screens typed into with the app's keyboard.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Hides the keyboard that the focused view opened.
     */
    public static void closeKeyboard(View focus, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
