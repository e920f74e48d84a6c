package cn.obdavio.sdk.wiiauth.util.dkble.tool;

import android.content.Context;

import cn.obdavio.sdk.wiiauth.util.dkble.IdCardInfo;

/**
 * The ID card data under the name the online-ID screens use; the same as IdCardInfo.
 */
public class IdCardData extends IdCardInfo {
    public IdCardData(byte[] text, Context context) {
        super(text, context);
    }
}
