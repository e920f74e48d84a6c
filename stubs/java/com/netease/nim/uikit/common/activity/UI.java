// Stand-in for the NetEase NIM UIKit base activity (com.netease.nim.uikit.common.activity.UI).
package com.netease.nim.uikit.common.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class UI extends AppCompatActivity {

    protected Context mContext;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Lets the content draw under a transparent status bar. */
    protected void translucentStatus() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(0x00000000);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Shows the options' title on the bar with that id; its back arrow closes the screen. */
    public void setToolBar(int toolBarId, ToolBarOptions options) {
        View bar = findViewById(toolBarId);
        if (bar == null || options == null) {
            return;
        }
        CharSequence title = options.titleId != 0 ? getString(options.titleId) : options.titleString;
        // The Toolbar is not made the support action bar here, unlike the UIKit activity, which
        // calls setSupportActionBar on it.
        if (bar instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) bar;
            if (title != null) {
                toolbar.setTitle(title);
            }
            if (options.logoId != 0) {
                toolbar.setLogo(options.logoId);
            }
            if (options.isNeedNavigate) {
                if (options.navigateId != 0) {
                    toolbar.setNavigationIcon(options.navigateId);
                }
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        } else if (bar instanceof TextView && title != null) {
            ((TextView) bar).setText(title);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (isShow) {
            View focus = getCurrentFocus();
            if (focus != null) {
                imm.showSoftInput(focus, 0);
            }
        } else if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void showKeyboardDelayed(final View focus) {
        if (focus != null) {
            focus.requestFocus();
        }
        getHandler().postDelayed(() -> {
            if (focus == null || focus.isFocused()) {
                showKeyboard(true);
            }
        }, 200);
    }
}
