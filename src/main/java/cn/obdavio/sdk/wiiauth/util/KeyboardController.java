/*
 * Drives a KeyboardView as a custom keyboard for one EditText at a time. setup loads the key
 * layout, hides the view and routes each key press to type, which edits the field bound by
 * setConfig. attach has to come before setup, or the touch-to-hide listener on the root is never
 * installed. showKeyboard and hideKeyboard switch the view's visibility and tell the config's
 * listener.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.obdavio.sdk.wiiauth.R;

/**
 * The SDK's own on-screen keyboard (letters and digits) for its code fields, shown in the screen's KeyboardView
 * instead of the system keyboard. setConfig binds it to one field: touching the field shows the keyboard, keys type
 * into the field up to its maximum length.
 */
public class KeyboardController {
    private final KeyboardView keyboardView;
    /**
     * Null until attach. setup reads it only once, so calling attach later adds no touch hiding.
     */
    private View root;
    private KeyboardConfig config;

    public KeyboardController(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    /**
     * The layout the keyboard sits under; touching it outside the field hides the keyboard.
     */
    public void attach(View root) {
        this.root = root;
    }

    public void setup() {
        // The key layout comes from the wa_keyboard XML resource. Key previews are off, and the
        // view stays hidden until a bound field is touched.
        keyboardView.setKeyboard(new Keyboard(keyboardView.getContext(), R.xml.wa_keyboard));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.GONE);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Only onKey acts; the other callbacks are empty, so text keys and swipes change
                // nothing.
                type(primaryCode);
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        if (root != null) {
            root.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    hideKeyboard();
                }
                // Returning false leaves the touch unconsumed, so the root's own handling still
                // runs.
                return false;
            });
        }
    }

    private void type(int code) {
        // Keys pressed before setConfig are ignored.
        if (config == null) {
            return;
        }
        Editable text = config.editText.getText();
        // Edits always happen at the end of the text, not at the cursor. Delete removes the last
        // character and does nothing on an empty field. Done hides the keyboard. Any other code is
        // appended as its char while the length is under maxLength, so with maxLength 6 a seventh
        // key is dropped.
        if (code == Keyboard.KEYCODE_DELETE) {
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (code == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
        } else if (text.length() < config.maxLength) {
            text.append((char) code);
        }
    }

    public void setConfig(KeyboardConfig config) {
        this.config = config;
        // Turning off soft input keeps the system keyboard from opening on focus. The listener
        // shows this keyboard on finger up and returns false, so the field still handles the touch
        // itself.
        config.editText.setShowSoftInputOnFocus(false);
        config.editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showKeyboard();
            }
            return false;
        });
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
        // The listener is told on every call, even when the view was already visible.
        if (config != null && config.listener != null) {
            config.listener.onKeyboardShow();
        }
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        if (config != null && config.listener != null) {
            config.listener.onKeyboardHide();
        }
    }

    public void hide() {
        hideKeyboard();
    }

    /**
     * The view's visibility is the only record of whether the keyboard is showing.
     */
    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * The field the keyboard types into, its maximum length and who hears the keyboard come and go.
     */
    public static class KeyboardConfig {
        /**
         * maxLength caps what type appends; a value of 0 or less lets no character in.
         */
        private final EditText editText;
        private final int maxLength;
        private KeyboardListener listener;

        public KeyboardConfig(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
        }

        public void setListener(KeyboardListener listener) {
            this.listener = listener;
        }

        public interface KeyboardListener {
            void onKeyboardShow();

            void onKeyboardHide();
        }
    }
}
