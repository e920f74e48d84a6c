package com.brivadex.qm.net;

/**
 * The server addresses. They come from settings (system properties) that point at this machine, so
 * no run calls an address written in the code: qm.baseUrl (the backend), qm.devBaseUrl (the
 * development backend, default the same), qm.shareUrl / qm.devShareUrl (the H5 pages, default the
 * backend). Base URLs end in "/"; share URLs have no trailing "/", the callers append "/#/pages/...".
 * Usable without a Context: ConfigInfo's static fields call it.
 */
public class HttpUrl {
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    public static String getBaseUrl() {
        return withSlash(System.getProperty("qm.baseUrl", DEFAULT_BASE_URL));
    }

    /** 正式环境 */
    public static String BaseUrl() {
        return getBaseUrl();
    }

    /** 开发环境 */
    public static String DevBaseUrl() {
        return withSlash(System.getProperty("qm.devBaseUrl", getBaseUrl()));
    }

    public static String ShareUrl() {
        return noSlash(System.getProperty("qm.shareUrl", getBaseUrl()));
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
