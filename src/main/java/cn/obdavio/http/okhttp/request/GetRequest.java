/*
 * Builds an HTTP GET from the settings held by the OkHttpRequest base class, with no request body,
 * so any body passed into buildRequest is ignored.
 */
package cn.obdavio.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // GET carries no payload, so null is returned as the body.
        return null;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // Uses the builder inherited from the superclass, which is assumed to already carry the
        // URL, tag and headers; get() fixes the method.
        return builder
                .get()
                .build();
    }


}
