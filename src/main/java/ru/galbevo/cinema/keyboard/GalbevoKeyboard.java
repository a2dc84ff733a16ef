/*
 * An on-screen keyboard view that builds its keys from string tables, with one string per row and
 * one character per key, and acts on key clicks by switching layouts or by calling a
 * GalbevoKeyboardListener. init inflates the layout, binds the views, reads key dimensions and
 * builds the first layout. changeLayout records the previous layout, rebuilds every key through
 * initKeyboard and refocuses a key. The key handlers call galbevoKeyboardListener directly, so it
 * must be set before keys are clicked or focused. The left and right buttons broadcast their view
 * id locally instead of going through the listener.
 */
package ru.galbevo.cinema.keyboard;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.R;

public class GalbevoKeyboard extends FrameLayout {

    // Key rows: ← backspace, ↑/↓ case switch, ➀ symbols, ۞ language switch, Ⓐ back to letters, ☻ empty cell
    private static final String[] ENG = {" abcdefghijklmn", "opqrstuvwxyz,.←", "➀↑۞"};
    private static final String[] ENG_UPPER = {" ABCDEFGHIJKLMN", "OPQRSTUVWXYZ,.←", "➀↓۞"};
    private static final String[] RUS = {" абвгдеёжзийклмнопр", "стуфхцчшщъыьэюя,.←", "➀↑۞"};
    private static final String[] RUS_UPPER = {" АБВГДЕЁЖЗИЙКЛМНОПР", "СТУФХЦЧШЩЪЫЬЭЮЯ,.←", "➀↓۞"};
    private static final String[] SYMBOLS = {" 1234567890+-/", ":;()$@[]?!<>{}%№#\\•←", "Ⓐ"};
    /**
     * A single row padded with spacers; it must contain '1' because focusFirstLetter looks that
     * key up by tag in this layout.
     */
    private static final String[] NUMERIC = {"☻☻☻1☻2☻3☻←☻☻☻4☻5☻6☻☻☻☻☻7☻8☻9☻☻☻☻☻☻☻0☻☻☻☻"};

    @Bind(R.id.keyboard_buttons_layout)
    LinearLayout keyboardButtons;
    @Bind(R.id.keyboard_right_button)
    Button rightButton;
    @Bind(R.id.hide_keyboard_button)
    View hideKeyboardButton;
    @Bind(R.id.keyboard_left_button)
    Button leftButton;

    /**
     * Holds a KeyLayout constant; lastLayout is where the Ⓐ key returns to.
     */
    private int currentLayout = KeyLayout.RUS;
    private int lastLayout = currentLayout;

    private int keyboardHeight;
    private int keyboardDefaultWidth;
    private int keyboardRusWidth;
    private int keySize;

    private GalbevoKeyboardListener galbevoKeyboardListener;

    public GalbevoKeyboard(Context context) {
        super(context);
        init();
    }

    public GalbevoKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setGalbevoKeyboardListener(GalbevoKeyboardListener galbevoKeyboardListener) {
        this.galbevoKeyboardListener = galbevoKeyboardListener;
    }

    /**
     * Works only when the view's context is a KeyboardService; any other context makes the cast
     * throw ClassCastException.
     */
    private KeyboardService getService() {
        return (KeyboardService) getContext();
    }

    /**
     * Returns the shared static arrays themselves, and any value that is not a KeyLayout constant
     * falls back to ENG.
     */
    public String[] getLayout(int key) {
        switch (key) {
            case KeyLayout.ENG:
                return ENG;
            case KeyLayout.ENG_UPPER:
                return ENG_UPPER;
            case KeyLayout.RUS:
                return RUS;
            case KeyLayout.RUS_UPPER:
                return RUS_UPPER;
            case KeyLayout.SYMBOLS:
                return SYMBOLS;
            case KeyLayout.NUMERIC:
                return NUMERIC;
        }
        return ENG;
    }

    public String[] getCurrentLayout() {
        return getLayout(currentLayout);
    }

    /**
     * Example: from RUS, pressing ➀ sets lastLayout to RUS and currentLayout to SYMBOLS; Ⓐ then
     * calls changeLayout(RUS), which sets lastLayout to SYMBOLS. Asking for the current layout
     * returns early and leaves lastLayout unchanged.
     */
    public void changeLayout(int newLayout) {
        if (newLayout == currentLayout) {
            return;
        }
        lastLayout = currentLayout;
        currentLayout = newLayout;
        // Focus moves to a visible side button before initKeyboard removes every key view, so it
        // does not stay on a removed key; focusFirstLetter then moves it back onto the new keys.
        if (leftButton.getVisibility() == VISIBLE) {
            leftButton.requestFocus();
        } else if (rightButton.getVisibility() == VISIBLE) {
            rightButton.requestFocus();
        } else if (hideKeyboardButton.getVisibility() == VISIBLE) {
            hideKeyboardButton.requestFocus();
        }
        initKeyboard();
        focusFirstLetter();
    }

    /**
     * The order matters: views must be bound and keySize read before initKeyboard, which uses
     * keyboardButtons and sizes every key with keySize.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.view_galbevo_keyboard, this);
        // inflate with this as root returns this keyboard, so the @Bind fields are filled on this
        // instance.
        ButterKnife.bind(root);

        this.keyboardHeight = getResources().getDimensionPixelOffset(R.dimen.keyboard_height);
        this.keyboardDefaultWidth = getResources().getDimensionPixelOffset(R.dimen.keyboard_keys_default_width);
        this.keyboardRusWidth = getResources().getDimensionPixelOffset(R.dimen.keyboard_keys_rus_width);
        this.keySize = getResources().getDimensionPixelOffset(R.dimen.keyboard_key_size);

        initKeyboard();
    }

    /**
     * Null or empty text hides the button with GONE, so it takes no space and changeLayout passes
     * over it when choosing where to move focus.
     */
    public void setLeftButtonText(String text) {
        if (TextUtils.isEmpty(text)) {
            leftButton.setVisibility(GONE);
        } else {
            leftButton.setText(text);
            leftButton.setVisibility(VISIBLE);
        }
    }

    public void setRightButtonText(String text) {
        if (TextUtils.isEmpty(text)) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setText(text);
            rightButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Only shows the button; nothing in this class hides it again.
     */
    public void showHideButton() {
        hideKeyboardButton.setVisibility(VISIBLE);
    }

    /**
     * Child 0 is the first row container rather than a key, so requestFocus on it passes focus to
     * a focusable key in that row; the NUMERIC row starts with spacers, so it targets the '1' key
     * by its Character tag instead.
     */
    private void focusFirstLetter() {
        if (keyboardButtons.getChildAt(0) != null) {
            if(currentLayout != KeyLayout.NUMERIC) {
                keyboardButtons.getChildAt(0).requestFocus();
            } else {
                keyboardButtons.findViewWithTag('1').requestFocus();
            }
        }
    }

    /**
     * Rebuilds every key from scratch; each row gets height 0 with weight 1, so the rows split the
     * container's height equally.
     */
    public void initKeyboard() {
        keyboardButtons.removeAllViews();

        boolean isRus = currentLayout == KeyLayout.RUS || currentLayout == KeyLayout.RUS_UPPER;

        String[] layout = getCurrentLayout();
        for (int i = 0; i < getCurrentLayout().length; i++) {
            String s = layout[i];
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Only the three-row letter and symbol layouts reach index 2; NUMERIC has a single row
            // and gets no bottom-line styling.
            if (i == 2) {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_bottom_line_background));
                linearLayout.setPadding(14,0,14,0);
                linearParams.setMargins(0,16,0,0);
            }
            keyboardButtons.addView(linearLayout, linearParams);

            for (int j = 0; j < s.length(); j++) {
                View keyView = null;
                switch (s.charAt(j)) {
                    case '☻':
                        // spacer
                        keyView = new Space(getContext());
                        linearLayout.addView(keyView, new LinearLayout.LayoutParams(keySize, ViewGroup.LayoutParams.WRAP_CONTENT));
                        break;
                    case '←':
                        // remove letter
                        keyView = addKeyImageView(linearLayout, R.drawable.backspace_arrow);
                        break;
                    // The label depends on the language, but the tag stays ' ', so a click commits
                    // a single space.
                    case ' ': // space
                        LayoutInflater vi = LayoutInflater.from(getContext());
                        keyView = vi.inflate(R.layout.view_keyboard_key, null);
                        TextView spaceButton = (TextView) keyView;
                        spaceButton.setText(isRus ? getContext().getString(R.string.space_rus) : getContext().getString(R.string.space));
                        spaceButton.setTextSize(14);
                        spaceButton.setTextColor(getResources().getColor(android.R.color.white));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        linearLayout.addView(keyView, layoutParams);
                        keyView.setPadding(10,0,10,0);
                        keyView.setBackgroundResource(R.drawable.space_bg);
                        break;
                    case '۞': // change language
                        keyView = addKeyImageView(linearLayout, R.drawable.change_language);
                        break;
                    case '↑': //all upper case
                        keyView = addKeyImageView(linearLayout, R.drawable.to_upper_case);
                        break;
                    case '↓': //all lower case
                        keyView = addKeyImageView(linearLayout, R.drawable.to_lower_case);
                        break;
                    case '➀': //to symbols
                        keyView = addKeyTextView(linearLayout, "123");
                        break;
                    case 'Ⓐ': //to alphabet
                        keyView = addKeyTextView(linearLayout, "abc");
                        break;
                    case '◄': //left
                        keyView = addKeyImageView(linearLayout, R.drawable.left_arrow);
                        break;
                    case '►': //right
                        keyView = addKeyImageView(linearLayout, R.drawable.right_arrow);
                        break;
                    // Any character without a special case becomes a text key labelled with
                    // itself, and clicking it commits that character.
                    default:
                        keyView = addKeyTextView(linearLayout, String.valueOf(s.charAt(j)));
                        break;
                }
                // Keys are tagged with their Character, which onKeyClick converts back to a
                // one-character string. Spacers are disabled and unfocusable so directional
                // navigation skips them.
                if (keyView != null) {
                    if (s.charAt(j) != '☻') {
                        keyView.setTag(s.charAt(j));
                        keyView.setOnClickListener(onKeyClick);
                        keyView.setOnFocusChangeListener(onFocusChangeListener);
                        // The first key of each row sends left navigation to the left side button.
                        if (j == 0) {
                            keyView.setNextFocusLeftId(R.id.keyboard_left_button);
                        }
                    } else {
                        keyView.setFocusable(false);
                        keyView.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Image keys are square, keySize on each side, and focusable so they can be reached by
     * directional navigation.
     */
    private View addKeyImageView(LinearLayout linearLayout, int drawableId) {
        View keyView;
        keyView = new ImageView(getContext());
        ((ImageView)keyView).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ((ImageView)keyView).setImageResource(drawableId);
        keyView.setBackgroundResource(R.drawable.bg_key);
        keyView.setFocusable(true);
        linearLayout.addView(keyView, new LinearLayout.LayoutParams(keySize, keySize));
        return keyView;
    }

    /**
     * Multi-character labels such as "123" and "abc" get 16sp white text; single characters keep
     * the styling from view_keyboard_key. Every text key is keySize wide.
     */
    private View addKeyTextView(LinearLayout linearLayout, String text) {
        TextView keyView;
        LayoutInflater vi = LayoutInflater.from(getContext());
        keyView = (TextView) vi.inflate(R.layout.view_keyboard_key, null);
        keyView.setText(text);
        if (text.length() > 1) {
            keyView.setTextSize(16);
            keyView.setTextColor(getResources().getColor(android.R.color.white));
        }
        linearLayout.addView(keyView, new LinearLayout.LayoutParams(keySize, ViewGroup.LayoutParams.WRAP_CONTENT));
        return keyView;
    }

    /**
     * The tag string chooses the action: control symbols switch layouts or delete, and any other
     * tag is committed as text.
     */
    private OnClickListener onKeyClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            String text = String.valueOf(view.getTag());
            switch (text) {
                case "←":
                    galbevoKeyboardListener.onRemoveLastSymbol();
                    break;
                // Anything other than ENG goes to RUS_UPPER; ↑ appears only in ENG and RUS, so RUS
                // maps to RUS_UPPER.
                case "↑":
                    if (currentLayout == KeyLayout.ENG) { //eng
                        changeLayout(KeyLayout.ENG_UPPER);
                    } else {
                        changeLayout(KeyLayout.RUS_UPPER);
                    }
                    break;
                case "↓":
                    if (currentLayout == KeyLayout.ENG_UPPER) {
                        changeLayout(KeyLayout.ENG);
                    } else {
                        changeLayout(KeyLayout.RUS);
                    }
                    break;
                case "➀":
                    changeLayout(KeyLayout.SYMBOLS);
                    break;
                case "◄":
                case "►":
                    break;
                // ۞ appears only in the four letter layouts, so the final branch handles ENG_UPPER
                // and keeps upper case when the language changes.
                case "۞":
                    if (currentLayout == KeyLayout.ENG) {
                        changeLayout(KeyLayout.RUS);
                    } else if (KeyLayout.RUS == currentLayout) {
                        changeLayout(KeyLayout.ENG);
                    } else if (KeyLayout.RUS_UPPER == currentLayout) {
                        changeLayout(KeyLayout.ENG_UPPER);
                    } else {
                        changeLayout(KeyLayout.RUS_UPPER);
                    }
                    break;
                case "Ⓐ":
                    changeLayout(lastLayout);
                    break;
                default:
                    galbevoKeyboardListener.onCommitText(text);
                    break;
            }
        }
    };

    /**
     * Fires on both gaining and losing focus, and only for the layout and case switching keys;
     * letters, space and ← do not notify the listener.
     */
    private OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            String text = String.valueOf(view.getTag());
            switch (text) {
                case "۞":
                case "↑":
                case "↓":
                case "➀":
                case "Ⓐ":
                    galbevoKeyboardListener.onHasFous();
                    break;
            }
        }
    };

    /**
     * Both side buttons send the same action, and receivers tell them apart by the view id stored
     * in EXTRA_BUTTON; the generated binder attaches this handler.
     */
    @OnClick({R.id.keyboard_left_button, R.id.keyboard_right_button})
    void onButtonClick(View view) {
        Intent intent = new Intent(KeyboardService.ACTION_KEYBOARD);
        intent.putExtra(KeyboardService.EXTRA_BUTTON, view.getId());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Integer keys for getLayout and the values held in currentLayout and lastLayout.
     */
    public static class KeyLayout {
        public static final int ENG = 0;
        public static final int ENG_UPPER = 1;
        public static final int RUS = 2;
        public static final int RUS_UPPER = 3;
        public static final int SYMBOLS = 4;
        public static final int NUMERIC = 5;
    }

    /**
     * onRemoveLastSymbol serves the ← key, onCommitText serves every character key including
     * space, and onHasFous serves focus changes on control keys.
     */
    public interface GalbevoKeyboardListener {

        void onRemoveLastSymbol();
        void onCommitText(String text);
        void onHasFous();
    }
}
