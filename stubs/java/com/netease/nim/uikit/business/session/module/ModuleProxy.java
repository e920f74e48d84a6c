// Stand-in for the NetEase NIM UIKit session-screen callbacks (com.netease.nim.uikit.business.session.module.ModuleProxy).
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage message);
}
