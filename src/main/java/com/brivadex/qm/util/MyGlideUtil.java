/*
 * A GlideUrl whose cache key is the image address cut off at the first "?e=", "&e=" or
 * "?imageView" marker. URLs that differ only in what follows the marker therefore share one Glide
 * cache entry.
 */
package com.brivadex.qm.util;

import com.bumptech.glide.load.model.GlideUrl;
import com.netease.nim.uikit.common.util.string.StringUtil;

/**
 *Des:去掉图片地址中的签名/处理参数后作为Glide缓存键
 */
public class MyGlideUtil extends GlideUrl{
    private String mUrl;
    public MyGlideUtil(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        return findCacheKey();
    }

    private String findCacheKey(){
        if (StringUtil.isEmpty(mUrl)){
            return "";
        }

        int index;
        // Markers are tried in this order: "a/p.jpg?imageView2&e=5" has no "?e=", so it is cut at
        // "&e=" and becomes "a/p.jpg?imageView2".
        if (mUrl.contains("?e=")){
            index = mUrl.indexOf("?e=");
        }else if (mUrl.contains("&e=")){
            index = mUrl.indexOf("&e=");
        }
        else {
            index = mUrl.indexOf("?imageView");
        }

        String cacheKey = mUrl;
        if (index != -1) {
            cacheKey = mUrl.substring(0,index);
        }
        // When none of these markers is found, the key is the whole URL.
        return StringUtil.isEmpty(cacheKey)?"":cacheKey;
    }

}
