/*
 * Keeps flags, counters and free-form strings in the private file "QM_NoClearInfo", which no
 * method in this class empties. Booleans read false, ints read 0 and strings read null until they
 * are saved. All writes use apply, so a new value is visible to readers at once while the disk
 * write happens in the background. Several keys are prefixes: the popup-count and shop-tip
 * methods, and callers using ApplyFriendRemark_Key, append a caller-supplied suffix so that each
 * entry keeps its own value.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;

/**
 * APP配置持久化
 * 不执行清除操作
 */
public class PreferencesNoClear {

    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "QM_NoClearInfo";

    // 用户注册登录相关
    // 是否是第一次安装登录
    private static final String Frist_Used = "FristUsed";
    // 是否是首次加载引导
    private static final String First_Guide = "FirstGuide";
    // 是否是首次登录云信
    private static final String First_Login_Yunxin = "FristLoginYunxin";

    // 询问聊天及红包雨关闭电池优化
    private static final String Ask_BatteryInfo = "Ask_BatteryInfo";

    // 搜索用APP内是否首次更新上传通讯录
    private static final String First_Upload_Contacts = "UploadContacts";

    // 平安商城使用规则-是否首次弹框提示
    private static final String First_PinganMall_Rule_Tip = "PinganRuleTip";

    // 好友申请时输入的备注存入缓存
    public static final String ApplyFriendRemark_Key = "ApplyFriendRemark_";

    // 平安商城签到弹框出现次数
    private static final String PoputWindCount = "PoputWinCount_";

    /**
     * Prefix for the per-key flags set by saveShopShoppingNoTip, with the caller's key as the
     * suffix.
     */
    private static final String ShopShoppingTipAgain_tip = "ShopShoppingTip_";

    /*=============================保存======================================================*/
    /**
     * 保存第一次安装APP标志
     */
    public static void saveFirstUsed(boolean value) {
        saveBoolean(Frist_Used, value);
    }
    /**是否是第一次安装登录*/
    public static boolean getIsFristUsed() {
        // Returns false on a fresh install, before any save.
        return getBoolean(Frist_Used);
    }

    /**
     * 是否是首次加载引导
     */
    public static void saveFirstGuide(boolean value) {
        saveBoolean(First_Guide, value);
    }
    /**是否是首次加载引导*/
    public static boolean getIsFirstGuide() {
        return getBoolean(First_Guide);
    }

    /**
     * 是否是首次登录云信
     */
    public static void saveFirstLoginYunxin(boolean value) {
        saveBoolean(First_Login_Yunxin, value);
    }
    /**是否是首次登录云信 */
    public static boolean getIsFristLoginYunxin() {
        return getBoolean(First_Login_Yunxin);
    }

    /**
     * 保存询问聊天及红包雨关闭电池优化信息
     */
    public static void saveAskBatteryChatInfo(boolean value) {
        saveBoolean(Ask_BatteryInfo, value);
    }
    /**询问聊天及红包雨关闭电池优化*/
    public static boolean isAskBatteryChatInfo() {
        return getBoolean(Ask_BatteryInfo);
    }

    /**
     * 搜索用APP内是否首次更新上传通讯录
     */
    public static void saveFirstUploadContacts(boolean value) {
        saveBoolean(First_Upload_Contacts, value);
    }
    /**搜索用APP内是否首次更新上传通讯录*/
    public static boolean isFirstUploadContacts() {
        return getBoolean(First_Upload_Contacts);
    }

    /**
     * 平安商城使用规则是否首次弹框提示
     */
    public static void savePingAnRuleTip(boolean value) {
        saveBoolean(First_PinganMall_Rule_Tip, value);
    }
    /**是否首次弹出平安规则弹框*/
    public static boolean isFirstPinganRuleTip() {
        return getBoolean(First_PinganMall_Rule_Tip);
    }

    /**
     * 平安商城签到泡窗显示次数
     */
    public static void savePopupWindCount(String key, int value) {
        // The count is stored per suffix: key "7" writes under "PoputWinCount_7", so different
        // popups are counted separately.
        saveInt(PoputWindCount + key, value);
    }
    /**签到泡窗弹框出现次数*/
    public static int getPopupWindCount(String key) {
        // Reads 0 for a suffix that was never saved.
        return getInt(PoputWindCount + key);
    }
    /**优质门店*/
 //显示提示购物弹框后不再弹出
    public static void saveShopShoppingNoTip(String key) {
        // Only ever writes true, and no method here resets it, so isShopShoppingNotip returns true
        // for that key from then on.
        saveBoolean(ShopShoppingTipAgain_tip + key,true);
    }
 //判断是否继续在弹框提示
    public static boolean  isShopShoppingNotip(String key) {
         return getBoolean(ShopShoppingTipAgain_tip + key);
    }

    /**
     * 任意键值对保存的字符串值
     */
    public static void saveStringValue(String key, String value) {
        // When StringUtil.isEmpty reports the value as empty, the call does nothing and any
        // earlier value stays.
        if(StringUtil.isEmpty(value)){
            return;
        }
        saveString(key, value);
    }
    public static String getStringValue(String key){
        // An empty key returns "" without a read, while a non-empty key that was never saved
        // returns null, so callers handle both cases.
        if(StringUtil.isEmpty(key)){
            return "";
        }else {
            return getString(key);
        }
    }

    /*===============================基本存取方法================================================*/
    private static void saveString(String key, String value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk asynchronously, without
        // reporting failure.
        editor.apply();
    }

    private static String getString(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getString(key, null);
    }

    private static void saveInt(String key, int value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    private static int getInt(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getInt(key, 0);
    }

    /**
     * Shared by every flag setter above. The boolean flags can be overwritten with false here,
     * unlike the shop-tip and storage-permission setters, which only ever pass true.
     */
    private static void saveBoolean(String key, boolean value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    private static boolean getBoolean(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getBoolean(key, false);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
    }

    // 是否已询问过存储权限 (mall part)
    private static final String Ask_Storage_Permission = "AskStoragePermission";
    // 平安分享有礼规则-是否首次弹框提示
    private static final String First_PinganShare_Rule_Tip = "PinganShareRuleTip";

    /** 记录已询问过存储权限 */
    public static void saveAskStoragePermission() {
        // Only records true, so this flag cannot be reset through this class.
        saveBoolean(Ask_Storage_Permission, true);
    }
    /** 是否已询问过存储权限 */
    public static boolean iSHadAskStoragePermisson() {
        // Returns false until saveAskStoragePermission has run once.
        return getBoolean(Ask_Storage_Permission);
    }

    /** 分享有礼规则是否首次弹框提示 */
    public static void savePingAnShareRuleTip(boolean value) {
        saveBoolean(First_PinganShare_Rule_Tip, value);
    }
    /** 是否首次弹出分享有礼规则弹框 */
    public static boolean isFirstPinganShareRuleTip() {
        return getBoolean(First_PinganShare_Rule_Tip);
    }
}
