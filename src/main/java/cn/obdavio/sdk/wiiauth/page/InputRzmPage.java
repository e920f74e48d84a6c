/*
 * Collects an 8-character code that the user types twice and hands the confirmed value to a
 * ResultCallback. A TextWatcher on the code field drives the flow. The first full entry is stored;
 * unless the page is locked, the container shakes, the title asks for the code again, the next
 * button appears and the page slides in for a second entry. The second full entry enables the
 * button, and onClick either passes the matching code on or shakes and resets the page. Once
 * lock() has run, the first entry alone is passed on. setKeyboardController must be called before
 * any typing, because the watcher and the click handler use the controller without a null check.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BaseActivity;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.callback.ResultCallback;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.KeyboardController;
import cn.obdavio.sdk.wiiauth.widget.RzmEditText;
import cn.obdavio.sdk.wiiauth.widget.ShakeAnimation;
import cn.obdavio.sdk.wiiauth.widget.animation.AnimationCallback;

public class InputRzmPage extends BasePage implements View.OnClickListener {

    private TextView titleView;
    private TextView explainView;
    private RzmEditText codeEditText;
    private Button nextButton;
    private KeyboardController keyboardController;
    private ResultCallback<String> nextListener;
    /**
     * True while the page waits for the first 8-character entry. It turns false once that entry is
     * stored, and resetInput and init set it back to true.
     */
    private boolean firstInputPending = true;
    private String firstInput;
    private String secondInput;
    /**
     * Set only when the two entries match, just before it is passed to the listener.
     */
    private String confirmedCode;
    /**
     * Set only by lock(); nothing here clears it, so init leaves a locked page locked.
     */
    private boolean isLocked;
    /**
     * The title captured before it is replaced for the second entry, so resetInput can put it
     * back.
     */
    private CharSequence firstTitle;

    public InputRzmPage(Context context) {
        this(context, null);
    }

    public InputRzmPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputRzmPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getInflateView() {
        return R.layout.wa_page_input_rzm;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        titleView = findViewById(R.id.tv_title);
        explainView = findViewById(R.id.tx_rzm_explain);
        codeEditText = findViewById(R.id.edt_rzm);
        nextButton = findViewById(R.id.btn_next);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Redraws the custom field after every edit, including deletions and clears.
                codeEditText.invalidate();
                // Only an exact length of 8 counts as a full entry. With 7 characters, for
                // example, control goes to the else branch, which only toggles the button.
                if (editable.toString().length() == 8) {
                    if (firstInputPending) {
                        firstInput = editable.toString();
                        firstInputPending = false;
                        // In locked mode one entry is enough: hide the keyboard and hand
                        // firstInput to the listener straight away, with no second entry or button
                        // press.
                        if (isLocked) {
                            keyboardController.hideKeyboard();
                            if (isLocked) {
                                if (nextListener != null) {
                                    nextListener.onResult(firstInput);
                                }
                            }
                        } else {
                            // The retitle and slide-in wait until the shake finishes, because they
                            // run in its callback.
                            playShakeAnimation(new AnimationCallback() {
                                @Override
                                public void run() {
                                    keyboardController.hideKeyboard();
                                    firstTitle = titleView.getText();
                                    titleView.setText("请再次输入认证码*");
                                    nextButton.setVisibility(View.VISIBLE);
                                    playTranslateAnimation(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                            // Clearing fires afterTextChanged with length 0. Since
                                            // firstInputPending is already false, that disables
                                            // the next button before the second entry starts.
                                            codeEditText.getText().clear();
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // Taps the field in code once the slide ends, so the
                                            // second entry can start without the user touching it.
                                            AuthUtils.simulateTap(codeEditText);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        // Only stored here; the comparison with firstInput waits for the next
                        // button click.
                        secondInput = editable.toString();
                        codeEditText.hideCursor();
                        keyboardController.showKeyboard();
                        nextButton.setEnabled(true);
                        keyboardController.hideKeyboard();
                    }
                } else {
                    // A shorter text disables the button only in locked first-entry mode or during
                    // the second entry. This stops a stale secondInput from being confirmed after
                    // the user deletes characters.
                    if (firstInputPending) {
                        if (isLocked) {
                            nextButton.setEnabled(false);
                        }
                    } else {
                        nextButton.setEnabled(false);
                    }
                }
            }
        };
        codeEditText.addTextChangedListener(textWatcher);
        nextButton.setOnClickListener(this);
    }

    private void playTranslateAnimation(Animation.AnimationListener listener) {
        // Y runs from -1 to 0 of the view's own height, so the parent slides down from one height
        // above into place over 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(400);
        translateAnimation.setAnimationListener(listener);
        ((View) getParent()).startAnimation(translateAnimation);
    }

    private void playShakeAnimation(final AnimationCallback callback) {
        // The shake runs on the grandparent container, while the slide runs on the direct parent.
        View page = (View) getParent();
        View pageContainer = (View) page.getParent();
        ShakeAnimation shakeAnimation = new ShakeAnimation();
        shakeAnimation.setAnimationCallback(callback);
        pageContainer.startAnimation(shakeAnimation);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            keyboardController.hideKeyboard();
            // In locked mode the button passes on firstInput and skips the comparison.
            if (isLocked) {
                if (nextListener != null) {
                    nextListener.onResult(firstInput);
                }
                return;
            }
            if (firstInput.equals(secondInput)) {
                // Disabled before the callback so a second tap cannot report the code twice.
                nextButton.setEnabled(false);
                confirmedCode = secondInput;
                nextListener.onResult(confirmedCode);
            } else {
                // resetInput only starts a shake; its state reset runs when the animation ends, so
                // the mismatch tip appears before the fields are cleared.
                resetInput();
                showMismatchTip();
            }
        }
    }

    private void showMismatchTip() {
        Context context = getContext();
        // Unwraps one ContextWrapper layer before checking for BaseActivity. Any other context
        // gets a short Toast with the same mismatch text.
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showConfirmDialog("两次输入的认证码不一致，请重新输入", null, null, null, null
                    , false, true);
        } else {
            Toast.makeText(getContext(), "两次输入的认证码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    private void resetInput() {
        playShakeAnimation(new AnimationCallback() {
            @Override
            public void run() {
                codeEditText.getText().clear();
                nextButton.setVisibility(GONE);
                titleView.setText(firstTitle);
                // Returns to first-entry state; firstTitle is restored, so any retitle done by
                // setTips earlier stays.
                firstInputPending = true;
                firstInput = "";
                secondInput = "";
                confirmedCode = "";
                nextButton.setEnabled(false);
                keyboardController.showKeyboard();
                codeEditText.hideCursor();
                // The page slides in again and the field is tapped in code, as after the first
                // entry.
                playTranslateAnimation(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        AuthUtils.simulateTap(codeEditText);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Ready for a first entry: empty field, no stored entries, next button hidden until a second entry is due.
     */
    public void init() {
        // Unlike resetInput, this runs at once with no animation and leaves the title and isLocked
        // untouched.
        firstInputPending = true;
        firstInput = "";
        secondInput = "";
        confirmedCode = "";
        codeEditText.getText().clear();
        nextButton.setVisibility(GONE);
        nextButton.setEnabled(false);
    }

    public void setBtnText(int txResId) {
        nextButton.setText(txResId);
    }

    public void setKeyboardController(KeyboardController keyboardController) {
        this.keyboardController = keyboardController;
        // Binds the keyboard configuration to the code field. The listener mirrors keyboard
        // visibility into the field's cursor.
        KeyboardController.KeyboardConfig keyboardConfig = new KeyboardController.KeyboardConfig(codeEditText, 11);
        keyboardConfig.setListener(new KeyboardController.KeyboardConfig.KeyboardListener() {
            @Override
            public void onKeyboardShow() {
                codeEditText.showCursor();
            }

            @Override
            public void onKeyboardHide() {
                codeEditText.hideCursor();
            }
        });
        this.keyboardController.setConfig(keyboardConfig);
    }

    public void setNextListener(ResultCallback<String> nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * After this, the first full entry goes straight to the listener and the next button stays
     * hidden.
     */
    public void lock() {
        this.isLocked = true;
        nextButton.setEnabled(false);
        nextButton.setVisibility(GONE);
    }

    /**
     * Replaces the title; firstTitle later captures whatever text is shown at that moment.
     */
    public void setTips(String str) {
        titleView.setText(str);
    }
}
