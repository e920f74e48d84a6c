/*
 * Routes a banner or scanned link to an in-app screen. Text of the form qmyy:type:relatedId is
 * split on its colon. Any other text is read as a URL, and URLRequest pulls its type and relatedId
 * query parameters after TruncateUrlPage cuts off everything up to the first '?'. Both paths end
 * in doQrCodeOption, which picks a screen or action by the type string and passes it relatedId,
 * the full link or the merchant name. Nothing is kept between calls; every method is static and
 * needs only a Context that can start activities.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.booking.ui.SceneActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.business.ui.VerifyCouponActivity;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.myenum.UserRoleEnum;
import com.brivadex.qm.pingan.ui.SearchActivity;
import com.brivadex.qm.shopmall.ui.PingAnShopMallActivity;
import com.brivadex.qm.util.UniUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 轮播图 banner 的跳转链接
 */
public class BannerLinkUtil {

    /**
     * 跳转链接
     */
    public static void doBannerQmyyUrl(Context context, String qmyyUrl) {
        // Delegates with an empty merchant name, so a type 0 link opens the pay screen without a
        // MerchantName extra.
        doBannerQmyyUrl(context, qmyyUrl, "");
    }

    /**
     * 跳转链接
     */
    public static void doBannerQmyyUrl(Context context, String qmyyUrl, String merchantName) {
        // Null or empty input does nothing, instead of falling through to the query parser.
        if (StringUtil.isEmpty(qmyyUrl)) {
            return;
        }

        // The ASCII colon wins whenever it is present. The full-width colon is used only when the
        // text has no ASCII colon at all, so mixed text is split on the ASCII one.
        String split = ":"; //匹配符
        if (!qmyyUrl.contains(split)) {  //为中文符号时 使用中文冒号分割
            if (qmyyUrl.contains("：")) {
                split = "：";
            }
        }
        // Only text starting with "qmyy" followed by the separator is read as an in-app link.
        // Everything else goes to the query-string parser.
        if (qmyyUrl.startsWith("qmyy" + split)) { // app 内部链接
            // String.split takes a regex, but both separators are literal characters in it. For
            // example, qmyy:6:123 gives [qmyy, 6, 123], so type is 6 and relatedId is 123; any
            // parts after the third are ignored.
            String[] urlArr = qmyyUrl.split(split);
            // Links with fewer than three parts, such as qmyy:6, are dropped without notice.
            if (urlArr.length > 2) {
                String type = urlArr[1];
                String relatedId = urlArr[2];
                String qmyyLike = urlArr[0];
                if ("qmyy".equals(qmyyLike)) {
                    // User roles are passed as null here, so a type 5 link reaching this path
                    // always shows the no-permission toast.
                    doQrCodeOption(context, qmyyUrl, type, relatedId, merchantName, null);
                }
            }
        } else {                                        // http 链接
            doHttpsQrCode(context, qmyyUrl, null);
        }
    }

    /**
     * Handles links that carry type and relatedId as query parameters. The userRoles argument
     * matters only for type 5.
     */
    public static void doHttpsQrCode(Context context, String originalUrl, List<String> userRoles) {
        if(StringUtil.isEmpty(originalUrl)){
            return;
        }
        Map params = URLRequest(originalUrl);
        Object type = params.get("type");
        Object relatedId = params.get("relatedId");
        if (type == null || relatedId == null) {
            return;
        }
        // A query link carries no merchant name, so an empty one is passed.
        doQrCodeOption(context, originalUrl, type.toString(), relatedId.toString(), "", userRoles);
    }

    /**
     * Dispatches on the exact type string; any type not handled below returns without effect.
     */
    private static void doQrCodeOption(Context context, String originalUrl, String type, String relatedId, String merchantName, List<String> userRoles) {
        if ("0".equals(type)) {
            Intent intent = new Intent(context, MerchantPaysActivity.class);
            intent.putExtra("MerchantId", relatedId);
            if (!StringUtil.isEmpty(merchantName)) {
                intent.putExtra("MerchantName", merchantName);
            }
            context.startActivity(intent);
        } else if ("1".equals(type)) {

        } else if ("2".equals(type)) {   //二维码核销
            Intent intent = new Intent(context, VerifyCouponActivity.class);
            // The verify screen receives the whole original link, not just relatedId.
            intent.putExtra("OrderConsumptionCode", originalUrl);
            context.startActivity(intent);
        } else if ("3".equals(type)) {

        } else if ("4".equals(type)) {   //添加亲友
            AddFriendInfoActivity.start(context, relatedId);

        } else if ("5".equals(type)) {   //果盒核销
            // Permission requires the caller's role list to contain the entitlement_card enum
            // name; a null list counts as no permission.
            if (userRoles != null && userRoles.contains(UserRoleEnum.entitlement_card.toString())) {
                // The session token and relatedId, as cardNo, are joined into the page path as
                // they are.
                UniUtil.openUniPage(context, "/pages/card/card-scan?token=" + DemoCache.getToken() + "&cardNo=" + relatedId);
            } else {
                Toast.makeText(context, "没有核销权限", Toast.LENGTH_SHORT).show();
            }
        } else if ("6".equals(type)) {   //企盟逛店
            ShopDetailInfoActivity.start(context, relatedId, "3");
        } else if ("7".equals(type)) {   //案例分享
            Intent intent = new Intent(context, SceneActivity.class);
            intent.putExtra("SceneId", relatedId);
            context.startActivity(intent);
        } else if ("8".equals(type)) { //平安视频搜索
            // An empty relatedId is only logged, and no screen opens.
            if (StringUtil.isEmpty(relatedId)) {
                Log.i("qm", "平安视频搜索内容为空：" + relatedId);
            } else {
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("SearchVideoContent", relatedId);
                context.startActivity(intent);
            }

        } else if ("12".equals(type)) { //平安商城
            PingAnShopMallActivity.Companion.start(context);
        } else if ("13".equals(type)) {

        } else if ("14".equals(type)) {   //帮助中心
            Intent intent = new Intent(context, WebDetailActivity.class);
            // The page URL is the configured help base link with relatedId appended directly.
            intent.putExtra("WebDetailUrl", ConfigInfo.Help_Link_WebUrl+relatedId);
            context.startActivity(intent);
        }
    }

    //解析出url参数中的键值对，放入到Map集合中
    public static Map URLRequest(String URL) {
        // Always returns a map, which is empty when the text has no query part. Values are kept as
        // raw strings with no decoding.
        Map<String, String> mapRequest = new HashMap<>();
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        String[] arrSplit = strUrlParam.split("[&]");
        // For example, type=5&relatedId=ab&flag gives type->5, relatedId->ab and flag->''. A
        // repeated key keeps its last value.
        for (String strSplit : arrSplit) {
            // Only the text between the first and second '=' is kept as the value, so a=b=c maps a
            // to b. The segment a= splits to just [a] because split drops trailing empty strings,
            // so a maps to ''.
            String[] arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // Empty segments, such as those from && or a trailing &, are skipped.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，值设为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    //去掉url中的路径，留下请求参数部分
    private static String TruncateUrlPage(String strURL) {
        // Returns the text between the first and second '?', or null when there is none.
        String strAllParam = null;
        String[] arrSplit = null;

        // Trimming first keeps surrounding spaces out of the last parameter value.
        strURL = strURL.trim();

        arrSplit = strURL.split("[?]");
        // Input of a single character yields null, even when that character is '?'.
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }
}
