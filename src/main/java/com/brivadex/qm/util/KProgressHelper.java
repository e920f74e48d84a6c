/*
 * Builds a KProgressHUD with a spinning indeterminate style that the user can cancel; the caller
 * still has to show it.
 */
package com.brivadex.qm.util;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 统一样式的加载框
 */
public class KProgressHelper {

    public static KProgressHUD createDefault(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }
}
