// Stand-in for the Qiniu upload SDK's answer (com.qiniu.android.http.ResponseInfo).
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String reqId;
    public final String xvia;
    public final String error;

    public ResponseInfo(int statusCode, String reqId, String error) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        // Fixed "local" here; Qiniu fills xvia from response headers.
        this.xvia = "local";
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", reqId:" + reqId + ", xvia:" + xvia + ", error:" + error + "}";
    }
}
