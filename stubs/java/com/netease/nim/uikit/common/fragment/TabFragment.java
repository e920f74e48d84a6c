// Stand-in for the NetEase NIM UIKit tab page fragment (com.netease.nim.uikit.common.fragment.TabFragment).
package com.netease.nim.uikit.common.fragment;

public abstract class TabFragment extends TFragment {
    private boolean current;

    public boolean isCurrent() {
        return current;
    }

    /** Called by the tab host when this page becomes the selected one. */
    public void onCurrent() {
        current = true;
    }

    /** Called by the tab host when another page is selected. */
    public void onLeave() {
        current = false;
    }
}
