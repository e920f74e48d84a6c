// Stand-in for the NetEase NIM SDK response codes (com.netease.nimlib.sdk.ResponseCode).
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EUIDPASS = 302;
    public static final int RES_FORBIDDEN = 403;
    public static final int RES_ENONEXIST = 404;
    public static final int RES_ETIMEOUT = 408;
    public static final int RES_EPARAM = 414;
    public static final int RES_EUNEXIST = 416;
    public static final int RES_ENOTLOGIN = 508;
    public static final int RES_ETEAM_ENACCESS = 802;
    public static final int RES_ETEAM_EALREADY = 809;
    public static final int RES_EXCEPTION = 1000;
}
