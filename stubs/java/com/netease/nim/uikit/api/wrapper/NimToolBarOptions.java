// Stand-in for the NetEase NIM UIKit default title-bar options (com.netease.nim.uikit.api.wrapper.NimToolBarOptions).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {
    public NimToolBarOptions() {
        isNeedNavigate = true;
    }
}
