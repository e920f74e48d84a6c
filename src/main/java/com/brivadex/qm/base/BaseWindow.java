/*
 * Base for popup windows built from a layout resource. The constructor sizes and configures a
 * PopupWindow around the inflated view, and subclasses fill it through setData. Show, dismiss and
 * listener calls pass through to that PopupWindow. Subclasses can send MESSAGE_HIDE to mHandler,
 * optionally delayed, to hide the window later.
 */
package com.brivadex.qm.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivadex.qm.util.DeviceUtils;

public abstract class BaseWindow {
    protected Activity mContext;
    protected PopupWindow mPopupWindow;
    protected View parent;
    /**
     * Static and shared by all windows, and read only in the constructor, so a change applies to
     * windows built afterwards.
     */
    public static boolean focusAble = true;

    protected static final int MESSAGE_HIDE = 1;
    protected static final int DELAY_MILLIS = 5000;
    protected static final int DELAY_PLAY = 10000;
    /**
     * Same values as ViewGroup.LayoutParams.WRAP_CONTENT and MATCH_PARENT.
     */
    public static final int WRAP_CONTENT = -2;
    public static final int MATCH_PARENT = -1;

    public BaseWindow(Activity context) {
        this(context, 0, 0, 0);
    }

    public BaseWindow(Activity context, int r_layout) {
        this(context, r_layout, 0, 0);
    }

    public BaseWindow(Activity context, int r_layout, int width, int height) {
        this.mContext = context;
        // A zero width or height is replaced by the display metrics, and the height gets the
        // status bar added. Example: 1080 x 2160 metrics with a 63 px status bar turn (0, 0) into
        // 1080 x 2223.
        if (width == 0 || height == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
            if (width == 0)
                width = dm.widthPixels;
            if (height == 0)
                height = dm.heightPixels + DeviceUtils.getStatusBarHeight(mContext);
        }

        // With r_layout 0 no PopupWindow is made. showLocation, showAsDropDown, setInputStyle and
        // isShowing then throw NullPointerException; dismiss and setOnDismissListener check for
        // null.
        if (r_layout != 0) {
            parent = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(r_layout, (ViewGroup)null);
            // A width and height of 1 both request a match-parent window instead of a 1 px one.
            if (height == 1 && width == 1) {
                mPopupWindow = new PopupWindow(parent, MATCH_PARENT, MATCH_PARENT);
            } else {
                mPopupWindow = new PopupWindow(parent, width, height);
            }

            mPopupWindow.setFocusable(focusAble);
            mPopupWindow.setOutsideTouchable(focusAble);
            mPopupWindow.setClippingEnabled(false);
            // A non-null background lets the outside-touch setting dismiss the window on older
            // platform versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    public void showLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void setInputStyle() {
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public void dismiss() {
        if (this.mPopupWindow != null) {
            this.mPopupWindow.dismiss();
        }

    }

    public void hide() {
        this.dismiss();
    }

    public boolean isShowing() {
        return this.mPopupWindow.isShowing();
    }

    public abstract void setData(Object data) ;

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (this.mPopupWindow != null) {
            this.mPopupWindow.setOnDismissListener(onDismissListener);
        }

    }


    /**
     * Built during construction with the no-argument Handler, so it is bound to the constructing
     * thread's Looper. MESSAGE_HIDE calls hide; other codes are ignored.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MESSAGE_HIDE:
                    BaseWindow.this.hide();
                    return;
                default:
            }
        }
    };
}
