/*
 * Gathers the parts of a text POST through chained setters and turns them into a RequestCall with
 * build; nothing is checked until build hands them to PostStringRequest.
 */
package cn.obdavio.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.obdavio.http.okhttp.request.PostStringRequest;
import cn.obdavio.http.okhttp.request.RequestCall;
import okhttp3.MediaType;

/**
 * Collects a text POST: url, tag, headers, content and its media type.
 */
public class PostStringBuilder {
    private String url;
    private Object tag;
    private Map<String, String> headers;
    private String content;
    private MediaType mediaType;
    /**
     * Stays 0 unless id is called; it is passed back to every callback method.
     */
    private int id;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostStringBuilder id(int id) {
        this.id = id;
        return this;
    }

    public PostStringBuilder addHeader(String key, String value) {
        // Created on the first header only; insertion order is kept, and a repeated key replaces
        // its earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        // No query params are passed; each build makes a new request from the current values.
        return new PostStringRequest(url, tag, null, headers, content, mediaType, id).build();
    }
}
