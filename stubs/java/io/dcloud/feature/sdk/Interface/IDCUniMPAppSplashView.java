// Stand-in for the DCloud uni-MP SDK's IDCUniMPAppSplashView (io.dcloud.feature.sdk.Interface): the host's splash
// shown while a mini-program starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appId);

    void onCloseSplash(ViewGroup splashContainer);
}
