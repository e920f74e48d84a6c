/*
 * Startup task that initialises the WiiAuth SDK with the task's context.
 */
package com.brivadex.qm.app.task;

import cn.obdavio.sdk.wiiauth.WiiAuth;

import com.brivadex.qm.app.launchstarter.task.Task;

public class InitWiiAuthTask extends Task {
    @Override
    public void run() {
        WiiAuth.initSDK(mContext);
    }
}
