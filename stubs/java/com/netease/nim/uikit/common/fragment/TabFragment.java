// Stand-in for the NetEase NIM UIKit tab page fragment (com.netease.nim.uikit.common.fragment.TabFragment).
package com.netease.nim.uikit.common.fragment;

public abstract class TabFragment extends TFragment {
    /** Called by the tab host when this page becomes the selected one. */
    public void onCurrent() {
    }
}
