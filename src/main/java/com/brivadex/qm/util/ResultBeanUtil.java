/*
 * Turns a failed Retrofit response into a ResultBean. It parses the error body as JSON when there
 * is one; otherwise it builds a bean carrying the HTTP reason phrase. The HTTP status code is set
 * on the bean in every case.
 */
package com.brivadex.qm.util;

import com.brivadex.qm.base.ResultBean;
import com.google.gson.Gson;

import retrofit2.Response;

/**
 * 非2xx响应时从错误体中解析 code、msg，并带上 HTTP 状态码
 */
public class ResultBeanUtil {

    public static ResultBean getErrorJson(Response<?> response) {
        ResultBean bean = null;
        try {
            if (response.errorBody() != null) {
                // string() consumes the body, so it can be read only once; later reads of
                // errorBody get nothing.
                bean = new Gson().fromJson(response.errorBody().string(), ResultBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers a missing body, an empty body (Gson gives null) and a parse failure.
        if (bean == null) {
            bean = new ResultBean();
            bean.setMsg(response.message());
        }
        bean.setHttpCode(response.code());
        return bean;
    }
}
