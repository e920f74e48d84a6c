/*
 * Forwards loading, hide-loading and error calls to an MvpView, doing nothing when the view is
 * null.
 */
package com.brivadex.qm.util;

import com.brivadex.qm.base.MvpView;

public class ViewDisplayUtil {
    public static void showLoading(MvpView v){
        if (null!=v){
            v.showLoading();
        }
    }
    public static void hideLoading(MvpView v){
        if (null!=v){
            v.hideLoading();
        }
    }

    public static void onError(MvpView v){
        if (null!=v){
            v.onError();
        }
    }
}
