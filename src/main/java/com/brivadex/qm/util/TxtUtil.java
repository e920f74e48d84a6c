/*
 * Helpers for text: one copies a string to the system clipboard, the other trims trailing zeros
 * from a decimal price string.
 */
package com.brivadex.qm.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.netease.nim.uikit.common.util.string.StringUtil;

public class TxtUtil {


    /**
     * 复制文本参数
     * @param context
     * @param content
     */
    public static void  copyString(Context context,String content){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager)context.getSystemService(context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 传入数据字符串，显示价格,去掉小数点后能判断位多余的0
     * @param srcNum
     */
    public static String replacePrice(String srcNum) {
        String replacePrice = "";
        if (!StringUtil.isEmpty(srcNum)){
            // A dot at index 0, as in ".50", fails this test, so such strings keep their zeros.
            if (srcNum.indexOf(".")>0){
                //正则表达 去0
                srcNum = srcNum.replaceAll("0+?$","");
                //如小数点后面全是零则去掉小数点
                srcNum = srcNum.replaceAll("[.]$","");
            }
        }
        // A null input yields an empty string rather than null.
        replacePrice = srcNum==null?"":srcNum;
        return replacePrice;
    }
}
