/*
 * Supplies the splash for IDCUniMPAppSplashView: an empty FrameLayout, while a separate progress
 * HUD shows for 1200 ms. The HUD is not inside the frame, so removing the frame in onCloseSplash
 * does not dismiss it.
 */
package com.brivadex.qm.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivadex.qm.util.KProgressHelper;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * Summary: 重写关闭接口
 */
public class MySplashView implements IDCUniMPAppSplashView {
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String appId) {
        splashView = new FrameLayout(context);
        final KProgressHUD progressHUD = KProgressHelper.createDefault(context);
        progressHUD.show();
        // Bound to the calling thread's Looper; the dismissal runs about 1.2 s later whether or
        // not the splash is still shown.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                progressHUD.dismiss();

            }
        };
        handler.postDelayed(runnable, 1200);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup splashContainer) {
        if (splashContainer != null) {
            splashContainer.removeView(splashView);
        }
    }

}
