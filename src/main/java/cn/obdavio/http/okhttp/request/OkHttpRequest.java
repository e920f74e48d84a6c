/*
 * Holds the parts every request shares and fills an OkHttp Request.Builder with the url, tag and
 * headers in the constructor. The body and the method are left to subclasses. They are produced
 * only when generateRequest runs, which RequestCall.buildCall does each time it makes a Call.
 */
package cn.obdavio.http.okhttp.request;

import java.util.Map;

import cn.obdavio.http.okhttp.utils.Exceptions;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request to send: url, tag (for OkHttpUtils.cancelTag), query params, headers and an id handed to the
 * callback. Subclasses give the body and the method.
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    /**
     * One builder per request; generateRequest reuses it, so the url, tag and headers set here
     * carry into every generated Request.
     */
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        builder.url(url).tag(tag);
        // Headers are collected in map order and installed all at once, replacing any headers set
        // earlier on the builder.
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headerBuilder.add(header.getKey(), header.getValue());
            }
        }
        builder.headers(headerBuilder.build());
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        // Called after construction so that subclasses can use their own fields, which are not yet
        // assigned while the base constructor runs.
        return buildRequest(buildRequestBody());
    }

    public int getId() {
        return id;
    }
}
