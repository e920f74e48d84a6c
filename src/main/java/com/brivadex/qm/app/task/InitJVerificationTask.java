/*
 * Startup task that starts the JVerification SDK without debug logging and records in DemoCache
 * whether its asynchronous initialisation succeeded.
 */
package com.brivadex.qm.app.task;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.launchstarter.task.Task;

public class InitJVerificationTask extends Task {

    @Override
    public void run() {
        //初始化认证
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(mContext, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {

                // Only the exact success code sets the flag to true; every other code stores
                // false, so the flag follows the most recent result.
                if (code == DemoCache.JVerification_Init_Success_Code) {
                    DemoCache.setJVerifInit_Success(true);
                } else {
                    DemoCache.setJVerifInit_Success(false);
                }
            }
        });
    }

}
