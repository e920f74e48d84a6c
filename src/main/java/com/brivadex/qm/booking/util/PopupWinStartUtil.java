/*
 * Decides whether one of the cached popups should be shown for a page location and starts
 * PopupWinActivity for it. displayPopupWin picks the first cached popup whose first show flag
 * equals the location and that has not yet been shown in this session. startPopupWind then applies
 * a one-hour cooldown per popup id and a per-id display count kept in preferences.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;
import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.bean.PopupInfoBean;
import com.brivadex.qm.preference.PreferencePopupTime;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.window.activity.PopupWinActivity;

import java.util.List;

/**
 *  描述：弹窗启动工具类
 */

public class PopupWinStartUtil {

    /**
     * Location codes compared with the first entry of a popup's show flag list.
     */
    public static final String PopupWin_Location_business = "0";           //  商家
    public static final String PopupWin_Location_Video    = "2";            //  视频
    public static final String PopupWin_Location_Queue    = "4";            //  排队

    public static final String PopupWin_Location_Activity = "5";            //  活动
    public static final String PopupWin_Location_Msg      = "6";            //  消息页


    /**显示弹窗*/
    public static void displayPopupWin(Context context, String showFlag) {
        List<PopupInfoBean> list = DemoCache.getmPopupInfoList();
        if (list == null || list.isEmpty()) {
            return;
        }

        for (PopupInfoBean data : list) {
            if ((data == null) || (data.getShowFlag() == null) || data.getShowFlag().isEmpty()){
                continue;
            }

            // Only the first show flag is compared, so a popup listing several locations is
            // considered only for the first one.
            String locationFlag = data.getShowFlag().get(0);
            if (!data.isHadDisplay() && showFlag.equals(locationFlag)) {
                startPopupWind(context, data);
                // At most one popup is tried per call, even when startPopupWind declines it.
                return;
            }
        }
    }


    /**
     * 判断是否满足弹窗条件
     * @param context
     * @param bean
     */
    private static void startPopupWind(Context context, PopupInfoBean bean) {
        if ((bean == null) || bean.isHadDisplay()) {
            return;
        }

        long time = PreferencePopupTime.getPopupWinPreInfo(bean.getId());
        long nowtime = System.currentTimeMillis() - time;
        // 3600000 ms is one hour; a popup whose last recorded time is less than an hour old is
        // skipped.
        if (nowtime < 3600000L) {
            Log.i("qm", "-----大于一小时-------");
            return;
        }

        int count = PreferencesNoClear.getPopupWindCount(bean.getId());
        // The timestamp is saved before the frequency check, so a declined popup still restarts
        // its one-hour cooldown.
        PreferencePopupTime.savePopupWinPreference(bean.getId(), System.currentTimeMillis());
        // A negative frequency means no limit and zero means never; a positive one caps total
        // shows, e.g. frequency 3 with stored count 2 allows one more show and then stores 3.
        boolean startFlag = (bean.getShowFrequency() < 0) || ((bean.getShowFrequency() > 0) && (count < bean.getShowFrequency()));
        if (!startFlag) {
            return;
        }

        // Marking the bean keeps displayPopupWin from picking it again while the cache lives.
        bean.setHadDisplay(true);
        if (bean.getShowFrequency() > 0 ) {
            PreferencesNoClear.savePopupWindCount(bean.getId(), (count + 1));
        }
        PopupWinActivity.Companion.start(context, bean);
    }


}
