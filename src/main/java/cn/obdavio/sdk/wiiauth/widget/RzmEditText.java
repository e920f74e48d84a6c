package cn.obdavio.sdk.wiiauth.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The auth code field; its cursor shows only while the SDK's keyboard is up.
 */
public class RzmEditText extends AppCompatEditText {

    public RzmEditText(Context context) {
        super(context);
    }

    public RzmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RzmEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCursor() {
        setCursorVisible(true);
    }

    public void hideCursor() {
        setCursorVisible(false);
    }
}
