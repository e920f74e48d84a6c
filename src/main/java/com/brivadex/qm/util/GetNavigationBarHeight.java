/*
 * Gives the navigation bar height in pixels for an activity, or 0. isHad looks through the direct
 * children of the window's decor view for one whose resource entry name is
 * navigationBarBackground. Only when that is found is the system dimension navigation_bar_height
 * read.
 */
package com.brivadex.qm.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class GetNavigationBarHeight {
    /**
     * 获取底部虚拟按键栏的高度，如果没有则返回0
     * @param activity active
     * @return height
     */
    public static int getNavigationBarHeight(Activity activity) {

        if (isHad(activity)) {
            Resources resources = activity.getResources();
            // getIdentifier returns 0 when the platform has no such dimension, which falls through
            // to 0.
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                int height = resources.getDimensionPixelSize(resourceId);
                return height;
            }
        }
        return 0;

    }

    /**
     * 判断是否有虚拟按键（navigation bar）
     */
    private static boolean isHad(Activity activity) {
        ViewGroup decensorview = (ViewGroup) activity.getWindow().getDecorView();

        if (decensorview!= null){
            for (int i = 0; i < decensorview.getChildCount(); i++) {
                decensorview.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped because getResourceEntryName throws for an id
                // that names no resource.
                if (decensorview.getChildAt(i).getId() != View.NO_ID) {
                    String resourceName = activity.getResources().getResourceEntryName
                            (decensorview.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
