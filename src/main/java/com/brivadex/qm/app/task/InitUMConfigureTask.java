/*
 * Startup task that initialises Umeng analytics for phone devices with a fixed app key and channel
 * string and no push secret, then switches page collection to automatic mode.
 */
package com.brivadex.qm.app.task;

import com.brivadex.qm.app.launchstarter.task.Task;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计初始化
 */
public class InitUMConfigureTask extends Task {

    @Override
    public void run() {
        UMConfigure.init(mContext,
                // 开发者需要自己替换为自己申请的APP_KEY
                "YOUR_UMENG_APP_KEY",
                // 开发者需要自己替换为渠道信息
                "Channel_Android_UM",
                UMConfigure.DEVICE_TYPE_PHONE,
                // 选填，使用Push服务时必需，您可以在该参数中传递Push Secret
                null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
