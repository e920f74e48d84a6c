/*
 * Startup task that configures and starts the DCloud uni-app mini-program SDK. run delegates to
 * initUni, which builds three custom menu entries, packs them with display settings into a
 * DCSDKInitConfig, and passes that config to initialize together with a callback. The result
 * arrives asynchronously and is only logged, so nothing here waits on it or reacts to it.
 */
package com.brivadex.qm.app.task;

import android.util.Log;

import com.brivadex.qm.app.launchstarter.task.Task;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.List;

public class InitUniTask extends Task {
    @Override
    public void run() {
        initUni();
    }

    private void initUni() {
        // Each item pairs a visible label with a short identifier string.
        MenuActionSheetItem aboutItem = new MenuActionSheetItem("关于", "gy");
        MenuActionSheetItem getCurrentPageUrlItem = new MenuActionSheetItem("获取当前页面url", "hqdqym");
        MenuActionSheetItem gotoTestPageItem = new MenuActionSheetItem("跳转到宿主原生测试页面", "gotoTestPage");

        // The items are added in a fixed order, and that order is the one handed to the config.
        List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<MenuActionSheetItem>();
        menuActionSheetItems.add(aboutItem);
        menuActionSheetItems.add(getCurrentPageUrlItem);
        menuActionSheetItems.add(gotoTestPageItem);

        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false) //是否开启智能胶囊菜单
                .setEnableBackground(false) //是否允许uni-app应用在后台运行
                .setMenuDefFontSize("16px")// 菜单字体大小
                .setMenuDefFontColor("#ff00ff")// 菜单项默认字体颜色
                .setMenuDefFontWeight("normal")//菜单字体粗细
                .setMenuActionSheetItems(menuActionSheetItems)// 设置自定义三方扩展菜单
                .build();

        //初始化完成之后的回调接口,可以在回调接口判断SDK的初始化状态
        DCUniMPSDK.getInstance().initialize(mContext, config, new DCUniMPSDK.IDCUNIMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
                //false表示初始化不成功
                Log.i("unimp", "onInitFinished----" + b);
            }
        });
    }
}
