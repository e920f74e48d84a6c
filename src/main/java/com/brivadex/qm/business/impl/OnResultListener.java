package com.brivadex.qm.business.impl;

import com.brivadex.qm.business.face.exception.FaceException;

/**
 * Generic request callback. Results arrive through onResult and failures through onError as a
 * FaceException.
 */
public  interface OnResultListener<T> {

    /**
     * 接口的回调，根据不同的情况执行
     *
     * @param t
     */
    void onResult(T t);

    /**
     * 接口请求发生错误的回调
     *
     * @param e
     */
    void onError(FaceException e);

}
