package com.brivadex.qm.net;

import com.brivadex.qm.DemoCache;

/**
 * The server addresses, from settings (system properties): qm.baseUrl (the backend, default
 * http://127.0.0.1:18080/), qm.devBaseUrl (the development backend, default qm.baseUrl),
 * qm.shareUrl / qm.devShareUrl (the H5 pages, default qm.baseUrl / qm.shareUrl). Base URLs end in
 * "/"; share URLs have no trailing "/", the callers append "/#/pages/...".
 * Usable without a Context: ConfigInfo's static fields call it.
 */
public class HttpUrl {
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    /** The server in use: the one chosen on the About screen (DemoCache, kept by PreferenceUrl), else production. */
    public static String getBaseUrl() {
        return DemoCache.getContext() != null ? DemoCache.getHttpBaseUrl() : BaseUrl();
    }

    /** 正式环境 */
    public static String BaseUrl() {
        return withSlash(System.getProperty("qm.baseUrl", DEFAULT_BASE_URL));
    }

    /** 开发环境 */
    public static String DevBaseUrl() {
        return withSlash(System.getProperty("qm.devBaseUrl", BaseUrl()));
    }

    public static String ShareUrl() {
        return noSlash(System.getProperty("qm.shareUrl", BaseUrl()));
    }

    public static String DevShareUrl() {
        return noSlash(System.getProperty("qm.devShareUrl", ShareUrl()));
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    private static String noSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
