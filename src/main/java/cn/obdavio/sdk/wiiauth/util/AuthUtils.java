/*
 * Static helpers for the authentication SDK. They check an incoming AuthRequestContent, send auth
 * and decode results through the SDK's LocalBroadcastManager, and build the app and device info
 * objects sent with requests. Each result is wrapped in a parcelable content object inside a
 * Bundle and sent under one of three fixed actions. When no message is given, getResultMessage
 * turns the code into text. checkRequest relies on isValidIdNumber, isDateValid and
 * isOperationValid, while both collection builders rely on getAppName and the device, network and
 * version helpers. The only mutable state is lastCallTime, which isDoubleClick reads and
 * overwrites.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.obdavio.sdk.wiiauth.WiiAuth;
import cn.obdavio.sdk.wiiauth.consts.WiiAuthPaths;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.entities.AuthResultContent;
import cn.obdavio.sdk.wiiauth.entities.DecodeResultContent;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IDAuthDataBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IdInfoEntity;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.CollectionInfo;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 认证相关工具类
 */

public class AuthUtils {


    /**
     * Measures with UNSPECIFIED specs on both axes, so the view reports the size its content wants
     * rather than a size limited by a parent; it works on a view that has not been laid out yet.
     */
    public static MeasuredSize measureView(View  v) {
        // 设置视图的MeasureSpec
        v.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 获取测量后的视图高度和宽度
        int mViewHeight = v.getMeasuredHeight();
        int mViewWidth = v.getMeasuredWidth();

        return new MeasuredSize(mViewWidth,mViewHeight);
    }

    /**
     * Immutable result of measureView; only the height has a getter, and the width is only
     * readable through toString.
     */
    public static class MeasuredSize{
        private final int width;
        private final int height;

        public MeasuredSize(int width, int height){
            this.width = width;
            this.height = height;
        }

        public int getHeight(){
            return this.height;
        }

        @Override
        public String toString() {
            return "MySize{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Sends the result under the WIIAUTH action, with the message derived from the code; for
     * example, retCode 4104 carries the timeout text. Receivers must read the parcelable under the
     * key "authResultContent", and only receivers registered with the SDK's LocalBroadcastManager
     * get it.
     */
    public static void broadcastAuthResult(String certToken, int retCode) {
        AuthResultContent authResultContent = new AuthResultContent();
        authResultContent.setCertToken(certToken);
        authResultContent.setRetCode(retCode);
        authResultContent.setRetMessage(getResultMessage(retCode));
        Bundle bundle = new Bundle();
        bundle.putParcelable("authResultContent", authResultContent);
        Intent intent = new Intent();
        intent.setAction("cn.zaltalor.sdk.android.WIIAUTH");
        intent.putExtras(bundle);
        WiiAuth.getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Same payload and action as the overload above, but the caller's message is used as given,
     * with no fallback to getResultMessage.
     */
    public static void broadcastAuthResult(String certToken, int retCode, String retMessage) {
        AuthResultContent authResultContent = new AuthResultContent();
        authResultContent.setCertToken(certToken);
        authResultContent.setRetCode(retCode);
        authResultContent.setRetMessage(retMessage);
        Bundle bundle = new Bundle();
        bundle.putParcelable("authResultContent", authResultContent);
        Intent intent = new Intent();
        intent.setAction("cn.zaltalor.sdk.android.WIIAUTH");
        intent.putExtras(bundle);
        WiiAuth.getLocalBroadcastManager().sendBroadcast(intent);
    }


    /**
     * Same payload as broadcastAuthResult but under the NIAWIIAUTH action; EnvironmentChecker
     * sends both actions so that listeners of either one see its failures.
     */
    public static void broadcastNiaAuthResult(String certToken, int retCode) {
        AuthResultContent authResultContent = new AuthResultContent();
        authResultContent.setCertToken(certToken);
        authResultContent.setRetCode(retCode);
        authResultContent.setRetMessage(getResultMessage(retCode));
        Bundle bundle = new Bundle();
        bundle.putParcelable("authResultContent", authResultContent);
        Intent intent = new Intent();
        intent.setAction("cn.zaltalor.sdk.android.NIAWIIAUTH");
        intent.putExtras(bundle);
        WiiAuth.getLocalBroadcastManager().sendBroadcast(intent);
    }

    public static void broadcastNiaAuthResult(String certToken, int retCode, String retMessage) {
        AuthResultContent authResultContent = new AuthResultContent();
        authResultContent.setCertToken(certToken);
        authResultContent.setRetCode(retCode);
        authResultContent.setRetMessage(retMessage);
        Bundle bundle = new Bundle();
        bundle.putParcelable("authResultContent", authResultContent);
        Intent intent = new Intent();
        intent.setAction("cn.zaltalor.sdk.android.NIAWIIAUTH");
        intent.putExtras(bundle);
        WiiAuth.getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * A null or empty message is replaced by the default text for retCode. The Bundle key comes
     * from WaUtils.getKeyDecodeResult, so receivers must look it up with the same key.
     */
    public static void broadcastDecodeResult(int retCode, String retMessage, IdInfoEntity idInfoEntity) {
        DecodeResultContent decodeResultContent = new DecodeResultContent();
        decodeResultContent.setRetCode(retCode);
        if (TextUtils.isEmpty(retMessage)) {
            retMessage = getResultMessage(retCode);
        }
        decodeResultContent.setRetMessage(retMessage);
        decodeResultContent.setIdInfoEntity(idInfoEntity);
        Bundle bundle = new Bundle();
        bundle.putParcelable(WaUtils.getKeyDecodeResult(), decodeResultContent);
        Intent intent = new Intent();
        intent.setAction("cn.zaltalor.sdk.android.WIIAUTH_DECODE");
        intent.putExtras(bundle);
        WiiAuth.getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Returns true only when the whole string reaches the fixed license file under LICENSE_DIR;
     * null or empty input returns false without touching the disk, and any IOException is printed
     * and reported as false.
     */
    public static boolean saveLicense(String licenseData) {
        if (TextUtils.isEmpty(licenseData)) {
            return false;
        }
        try {
            File dir = new File(WiiAuthPaths.LICENSE_DIR);
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();// 子目录可能创建失败，所以必须判断。
                if (!mkdirs) {
                    return false;
                }
            }
            File file = new File(dir, "Wa_SenseID_Liveness.lic");
            if (file.exists()) {
                boolean delete = file.createNewFile();
                if (!delete) {
                    return false;
                }
            }
            FileOutputStream fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, so the file bytes depend on that
            // charset.
            fos.write(licenseData.getBytes());
            fos.close();
            LogUtil.log(new Object[]{"save license success:"});
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A request with a business token in decode mode passes with no further checks, even without a
     * cert token. Every other request needs a non-empty cert token. Mode 18 also needs a name, a
     * valid 18-character ID and two 8-character dates. Mode 66 needs an accepted operation type,
     * plus a name and ID unless the type is OPERATION_DECODE_TAKE_PHOTO. Any other mode needs only
     * the cert token.
     */
    public static boolean checkRequest(AuthRequestContent request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.isEmpty(request.getBusinessToken()) && request.isDecodeModeEnable()) {
            // 解码模式-业务口令获取方式
            return true;
        }
        // 以下检查适用于其它场景
        boolean validateDate = false;
        boolean validateMode = false;
        boolean validateCert = !TextUtils.isEmpty(request.getCertToken());
        if (request.getMode() == 66 || request.getMode() == 18
                || request.getMode() == 144 || request.getMode() == 146
                || request.getMode() == 160 || request.getMode() == 162
                || request.getMode() == 192 || request.getMode() == 194) {
            validateMode = true;
        }
        boolean validateIdNum = false;
        boolean validateFullName = false;
        switch (request.getMode()) {
            case 18:
                validateIdNum = isValidIdNumber(request.getIdNum());
                validateFullName = !TextUtils.isEmpty(request.getFullName());
                // Dates are checked only by length: "20200101" passes, while "2020-01-01" (10
                // characters) fails.
                validateDate = isDateValid(request.getIdStartDate()) && isDateValid(request.getIdEndDate());
                return validateCert && validateMode && validateFullName && validateIdNum && validateDate;
            case 66:
                if (!isOperationValid(request.getMode(), request.getOperationType())) {
                    return false;
                }
                // By this point isOperationValid has already rejected unknown types, so only the
                // three listed types or an empty value reach here.
                if (!TextUtils.isEmpty(request.getOperationType()) && "OPERATION_DECODE_TAKE_PHOTO".equals(request.getOperationType())) {
                    return validateCert;
                }
                validateFullName = !TextUtils.isEmpty(request.getFullName());
                validateIdNum = isValidIdNumber(request.getIdNum());
                return validateCert && validateFullName && validateIdNum;
            default:
                // 其余模式只校验认证口令
                return validateCert;
        }
    }

    /**
     * Any 8 characters pass; the content is not parsed as a date.
     */
    private static boolean isDateValid(String date) {
        return !TextUtils.isEmpty(date) && (date.length() == 8);// 8位身份证日期
    }

    /**
     * Modes other than 66 accept any operation type. In mode 66, a null or empty type also counts
     * as valid.
     */
    private static boolean isOperationValid(int wiiAuthMode, String operationType) {
        if (wiiAuthMode != 66) {
            return true;
        }
        return TextUtils.isEmpty(operationType)
                || "OPERATION_INPUT_LIVENESS".equals(operationType)
                || "OPERATION_DECODE_TAKE_PHOTO".equals(operationType)
                || "OPERATION_INPUT_TAKE_PHOTO".equals(operationType);
    }

    /**
     * True for six mode codes; modes 18 and 66 are not among them. The request must be non-null,
     * since getMode is called on it directly.
     */
    public static boolean isDecodeMode(AuthRequestContent request) {
        return request.getMode() == 144
                || request.getMode() == 146
                || request.getMode() == 160
                || request.getMode() == 162
                || request.getMode() == 192
                || request.getMode() == 194;
    }

    /**
     * Returns null when the bundle is null or holds no request under the WaUtils key.
     */
    public static AuthRequestContent getAuthRequest(Bundle bundle) {
        return bundle != null ? bundle.getParcelable(WaUtils.getKeyRequest()) : null;
    }

    /**
     * Parses the JSON string stored under "idAuthAppResp". A parse exception is printed and the
     * method returns null; a missing string makes Gson return null as well.
     */
    public static IDAuthApplResp getAuthApplResp(Bundle bundle) {
        if (bundle != null) {
            String json = bundle.getString("idAuthAppResp");
            try {
                return new Gson().fromJson(json, IDAuthApplResp.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Codes not listed get the generic text. The default label sits mid-switch, but Java matches
     * cases by value, so its position does not change the result.
     */
    private static String getResultMessage(int retCode) {
        String retMessage = "";
        switch (retCode) {
            case 10000:
                retMessage = "认证完成，成功或者失败。前端返回结果仅做为认证结束的标志，本次认证的真实结果，需要依赖服务端的异步通知，或者主动获取。";
                break;
            case 4101:
                retMessage = "身份认证不通过";
                break;
            case 4102:
                retMessage = "不支持的认证模式";
                break;
            case 4103:
                retMessage = "身份认证服务异常";
                break;
            case 4104:
                retMessage = "认证接口调用超时";
                break;
            default:
                retMessage = "其他错误，详细信息请对照SDK接入说明文档";
                break;
            case 110:
                retMessage = "资源校验失败（0x11）";
                break;
            case 4109:
                retMessage = "非库内人员：该人员身份信息未收录，无法完成身份认证";
                break;
            case 10001:
                retMessage = "认证失败，未知异常";
                break;
            case 10004:
                retMessage = "网络错误，失去网络连接";
                break;
            case 10005:
                retMessage = "认证未完成，流程中断";
                break;
            case 10007:
                retMessage = "认证失败，网证相关错误";
                break;
            case 10008:
                retMessage = "未授予摄像头、存储权限，请授权";
                break;
            case 10009:
                retMessage = "未授予地理位置权限，请授权";
                break;
            case 10010:
                retMessage = "未授予蓝牙权限，请授权后继续操作";
                break;
            case 10011:
                retMessage = "活体检测授权未通过，缺少活体授权文件";
                break;
            case 10006:
                retMessage = "非法参数、无效的证件号码、未正确传参";
                break;
            case 10003:
                retMessage = "数据解析错误，请联系相关技术人员";
                break;
        }
        return retMessage;
    }

    /**
     * Static, so it is shared by every caller of isDoubleClick in the process.
     */
    private static long lastCallTime = 0;// 上一次执行onClick的时间戳

    /**
     * UI层判断是否用户双击。
     */
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // For example, calls at 5000 ms and then 5800 ms give 800 < 1000, so the second call
        // returns true. The first call compares against 0 and returns false. The timestamp is
        // updated on every call, so a steady run of quick taps keeps returning true.
        boolean isFastDoubleClick = (currentTime - lastCallTime) < 1000;// 1S内点击两次则视为双击
        lastCallTime = currentTime;// 记录上次点击时间戳
        return isFastDoubleClick;
    }

    /**
     * 去除字符串中的所有空格
     *
     * @param str 待处理字符串
     * @return 处理后的字符串
     */
    public static String removeSpaces(String str) {
        // Removes only the ASCII space character; tabs and other whitespace stay, and a null str
        // throws NullPointerException.
        return str.replace(" ", "");
    }

    /**
     * 生成指定长度的随机字符串
     *
     * @param length 待生成长度
     * @return 指定长度的随机字符串
     */
    public static String randomString(int length) {
        // Each position independently picks an uppercase letter, a lowercase letter or a digit
        // with equal chance; a length of zero or less returns "".
        Random random = new Random();
        String result = "";
        for (int i = 0; i < length; i++) {
            int intVal = random.nextInt(3);// 0-2
            switch (intVal) {
                case 0:// 大写字母
                    // Math.random()*25+65 spans [65, 90), and rounding gives 'A' through 'Z';
                    // because of the rounding, 'A' and 'Z' each come up about half as often as the
                    // other letters. The lowercase branch works the same way from 97.
                    result += (char) (Math.round(Math.random() * 25 + 65));
                    break;
                case 1:// 小写字母
                    result += (char) (Math.round(Math.random() * 25 + 97));
                    break;
                case 2:// 数字
                    Random rand = new Random();
                    int res = rand.nextInt(10);
                    result += res;
                    break;
                default:
                    continue;
            }
        }
        return result;
    }

    // 标准时间转换
    public static String formatDate(long timeMillis, DateFormat format) {
        // The output follows the pattern and time zone of the DateFormat the caller passes in.
        Date date = new Date(timeMillis);
        return format.format(date);
    }

    /**
     * 字节转换为16进制
     *
     * @param b 待转换的字节
     * @return 两位大写十六进制字符串
     */
    public static String byteToHex(byte b) {
        // b & 0xFF maps negative bytes to 0–255, so (byte)-1 becomes "ff" and then "FF", while 10
        // becomes "a", is padded to "0a" and ends as "0A".
        StringBuilder sb = new StringBuilder();
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = '0' + hex;
        }
        sb.append(hex.toUpperCase());
        return sb.toString();
    }

    /**
     * The coordinates (5, 5) are relative to the view, so the view must be larger than 5 px on
     * each side for the tap to land inside it.
     */
    public static void simulateTap(View view) {
        // 模拟点击
        final long downTime = SystemClock.uptimeMillis();
        // x，y需要在按钮的控件内进行点击
        // Down and up share one timestamp, so the view gets a tap with no hold time.
        view.dispatchTouchEvent(MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_DOWN,
                5,
                5,
                0
        ));

        view.dispatchTouchEvent(MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_UP,
                5,
                5,
                0
        ));
    }

    /**
     * 身份证验证
     */
    public static boolean isValidIdNumber(String id) {
        // Checks the 18-character ID checksum: digits 1–17 are multiplied by their weights, the
        // sum is taken mod 11, and the result indexes mods to get the expected last character. The
        // last character is compared case-insensitively, so 'x' matches 'X'. For example,
        // seventeen '1' digits give a weight sum of 100, and 100 % 11 = 1, so mods[1] = '0';
        // "111111111111111110" therefore passes. Trimming happens after the empty check, so
        // surrounding spaces are accepted.
        if (id == null || id.isEmpty()) {
            return false;
        }
        id = id.trim();
        if (id.length() != 18) {
            return false;
        }
        int[] weightis = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] mods = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        char[] idx = id.toCharArray();
        char checkCode = idx[17];
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting 48 maps the characters '0' through '9' to the values 0 through 9.
            int ch = idx[i] - 48;
            sum += ch * weightis[i];
        }
        int mode = sum % 11;
        // Java's % keeps the sign of the dividend, so a negative sum would give a negative index
        // into mods. A sum can only be negative when a character below '0' appears.
        if (mode < 0) {
            return false;
        }
        return Character.toUpperCase(checkCode) == mods[mode];
    }

    // IDCard Item keys
    public static String[] getIdInfoKeys() {
        // The order is ID number, full name, start date and end date.
        return new String[]{"idNum", "fullName", "idStartDate", "idEndDate"};
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Reads the label of the host app from the package manager of WiiAuth's context.
     */
    public static String getAppName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = WiiAuth.getContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(WiiAuth.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Returns Settings.Secure.ANDROID_ID; on Android 8.0 and later, this value differs for each
     * app signing key.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Hashes only the first signing certificate and returns it as lowercase MD5 hex; returns "" if
     * the package is not found.
     */
    public static String getAppSignatureMd5(Context context) {
        PackageInfo pi;
        try {
            pi = context.getPackageManager().
                    getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature sign = pi.signatures[0];
            return md5Hex(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Produces 32 lowercase hex characters, padding each byte to two digits; for example, byte
     * 0x0f is written as "0f". Unlike byteToHex, the output is lowercase. If MD5 is unavailable,
     * it returns "".
     */
    public static String md5Hex(byte[] b) {
        final StringBuilder md5StrBuff = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(b);
            byte[] mb = md5.digest();
            for (int i = 0; i < mb.length; i++) {
                int a = mb[i] & 0xFF;
                if (Integer.toHexString(a).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(a));
                } else {
                    md5StrBuff.append(Integer.toHexString(a));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    /**
     * 构建上报的设备信息
     */
    public static IDAuthDataBean.CollectionInfo buildIdAuthCollectionInfo() {
        IDAuthDataBean.CollectionInfo collectionInfo = new IDAuthDataBean.CollectionInfo();
        collectionInfo.setPlatform("Android");
        IDAuthDataBean.CollectionInfo.AppInfoBean appInfoBean = new IDAuthDataBean.CollectionInfo.AppInfoBean();
        appInfoBean.setAppName(getAppName());
        appInfoBean.setWiiauthHost("https://auth.example/enc/apiauth/");
        appInfoBean.setBuildType("release");
        appInfoBean.setVersionName("5.8.9");
        appInfoBean.setLvdtVer(SdkVersionInfo.getLivenessSdkVersion());
        appInfoBean.setReaderVer(SdkVersionInfo.getReaderVersion());
        appInfoBean.setVersionCode(String.valueOf(23));
        collectionInfo.setAppInfo(appInfoBean);
        IDAuthDataBean.CollectionInfo.PhoneInfoBean phoneInfoBean = new IDAuthDataBean.CollectionInfo.PhoneInfoBean();
        phoneInfoBean.setImei(DeviceUtil2.getImei());
        phoneInfoBean.setManufacturer(DeviceUtil2.getManufacturer());
        phoneInfoBean.setNetworkOperatorName(NetworkHelper.getNetworkOperatorName());
        phoneInfoBean.setNetworkType(NetworkHelper.getNetworkType().name());
        phoneInfoBean.setOsVersion(DeviceUtil2.getOsVersion());
        phoneInfoBean.setPhoneModel(DeviceUtil2.getPhoneModel());
        collectionInfo.setPhoneInfo(phoneInfoBean);
        collectionInfo.setLatestLocation(WiiAuth.getLatestLocation());
        return collectionInfo;
    }

    /**
     * 构建上报的设备信息（含位置坐标）
     */
    public static CollectionInfo buildCollectionInfo() {
        CollectionInfo collectionInfo = new CollectionInfo();
        collectionInfo.setPlatform("Android");
        CollectionInfo.AppInfoBean appInfoBean = new CollectionInfo.AppInfoBean();
        appInfoBean.setAppName(getAppName());
        appInfoBean.setWiiauthHost("https://auth.example/enc/apiauth/");
        appInfoBean.setBuildType("release");
        appInfoBean.setVersionName("5.8.9");
        appInfoBean.setLvdtVer(SdkVersionInfo.getLivenessSdkVersion());
        appInfoBean.setReaderVer(SdkVersionInfo.getReaderVersion());
        appInfoBean.setVersionCode(String.valueOf(23));
        collectionInfo.setAppInfo(appInfoBean);
        CollectionInfo.PhoneInfoBean phoneInfoBean = new CollectionInfo.PhoneInfoBean();
        phoneInfoBean.setImei(DeviceUtil2.getImei());
        phoneInfoBean.setManufacturer(DeviceUtil2.getManufacturer());
        phoneInfoBean.setNetworkOperatorName(NetworkHelper.getNetworkOperatorName());
        phoneInfoBean.setNetworkType(NetworkHelper.getNetworkType().name());
        phoneInfoBean.setOsVersion(DeviceUtil2.getOsVersion());
        phoneInfoBean.setPhoneModel(DeviceUtil2.getPhoneModel());
        collectionInfo.setPhoneInfo(phoneInfoBean);
        String latestLocation = WiiAuth.getLatestLocation();
        if (!TextUtils.isEmpty(latestLocation)) {
            collectionInfo.setLatestLocation(latestLocation);
            try {
                String[] split = latestLocation.split(",");
                collectionInfo.setLocationBean(new CollectionInfo.LocationBean(Double.valueOf(split[0]), Double.valueOf(split[1])));
            } catch (Exception ignored) {
            }
        }
        return collectionInfo;
    }
}
