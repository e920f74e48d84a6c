package com.brivadex.qm.business.face.model;

/**
 * Result of matching a liveness image against the identity on record: code 0 with data true is a
 * match.
 */
public class LivenessVsIdcardResult {
    int code;
    String msg;
    boolean data;

    public LivenessVsIdcardResult(int code, String msg, boolean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }

    @Override
    public String toString() {
        return "LivenessVsIdcardResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
