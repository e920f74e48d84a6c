/*
 * Startup task that initialises JPush push messaging with the task's context, with SDK debug
 * logging turned off.
 */
package com.brivadex.qm.app.task;

import cn.jpush.android.api.JPushInterface;

import com.brivadex.qm.app.launchstarter.task.Task;

public class InitJPushTask extends Task {

    @Override
    public void run() {
        //极光推送
        JPushInterface.setDebugMode(false);       // 关闭调试日志
        JPushInterface.init(mContext);            // 初始化 JPush
    }

}
