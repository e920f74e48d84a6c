/*
 * Keeps login state both in DemoCache fields and in the PreferencesToken store. saveLoginInfo
 * writes the token and user fields after a login, and exitLogin blanks the DemoCache fields and
 * clears the token, info and popup-time preference stores.
 */
package com.brivadex.qm.util;

import android.util.Log;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.preference.PreferenceInfo;
import com.brivadex.qm.preference.PreferencePopupTime;
import com.brivadex.qm.preference.PreferencesToken;

public class PreferenceSaveInfo {
 /**
    * 存储登录信息
    */
   public static void saveLoginInfo(UserTokenBean info) {

       // Nothing is written when the bean is null or has an empty token, so any earlier session
       // stays as it was.
       if (info == null || StringUtil.isEmpty(info.getAccess_token()))
           return;
       String access_token = info.getAccess_token();
       Log.i("qm", "保存access_token--------------WechatId=" + info.getWeChatId());
       // DemoCache gets only the token, id, phone and nickname here; the user name and WeChat id
       // go only to preferences.
       DemoCache.setAccess_token(access_token);
       DemoCache.setUserId(info.getId());
       DemoCache.setUserPhone(info.getPhone());
       DemoCache.setNickName(info.getNickname());

       PreferencesToken.saveAccessToken(access_token);
       PreferencesToken.saveExpiresIn(String.valueOf(info.getExpires_in()));
       PreferencesToken.saveRefreshToken(info.getRefresh_token());
       // The moment of saving is stored as epoch milliseconds in text, next to the expires_in
       // value, so the token's age can be measured from it.
       PreferencesToken.saveRefreshedTime(String.valueOf(System.currentTimeMillis()));
       PreferencesToken.saveId(info.getId());
       PreferencesToken.saveUserName(info.getUsername());
       PreferencesToken.saveUserPhone(info.getPhone());
       PreferencesToken.saveUserWechatId(info.getWeChatId());
       PreferencesToken.saveNickName(info.getNickname());
   }

    /**
     * Blanks more DemoCache fields than saveLoginInfo sets, including the user name, WeChat id and
     * image URL, so values set elsewhere are cleared too.
     */
    public static void exitLogin() {
        DemoCache.setAccess_token("");
        DemoCache.setUserId("");
        DemoCache.setUserPhone("");
        DemoCache.setUserName("");
        DemoCache.setUserWechatId("");
        DemoCache.setNickName("");
        DemoCache.setImageUrl("");
        PreferencesToken.clearAllData();
        PreferenceInfo.clearAllData();
        PreferencePopupTime.clearAllData();
    }
}
