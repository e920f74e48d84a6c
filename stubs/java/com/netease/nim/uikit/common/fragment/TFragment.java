// Stand-in for the NetEase NIM UIKit base fragment (com.netease.nim.uikit.common.fragment.TFragment).
package com.netease.nim.uikit.common.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public abstract class TFragment extends Fragment {
    private int containerId;
    private Handler handler;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
