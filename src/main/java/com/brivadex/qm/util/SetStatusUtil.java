/*
 * Adds the status bar height to a view's existing top padding; each call adds it again, so calling
 * twice on the same view doubles the gap.
 */
package com.brivadex.qm.util;

import android.content.Context;
import android.view.View;

/**
 * 沉浸式状态栏下，页面顶部让出状态栏的高度
 */
public class SetStatusUtil {

    public static void setStatusHeight(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        int statusHeight = DeviceUtils.getStatusBarHeight(context);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
