/*
 * Holds an image address and, through a method named like the class, wraps it in a MyGlideUtil or
 * returns null when the address is empty.
 */
package com.brivadex.qm.util;

import com.netease.nim.uikit.common.util.string.StringUtil;

/**
 *Des:把图片地址包装成MyGlideUtil，地址为空时返回null
 */
public class MySelfGlideUrl{
    String mUrl;
    public MySelfGlideUrl(String imageUrl) {
        mUrl = imageUrl;
    }


    public MyGlideUtil MySelfGlideUrl(){

        if (StringUtil.isEmpty(mUrl))
            return null;
        return new MyGlideUtil(mUrl);
    }
}
