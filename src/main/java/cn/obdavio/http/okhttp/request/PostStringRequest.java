/*
 * Turns a text and an optional media type into a POST body on the base builder.
 */
package cn.obdavio.http.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is the given text; plain text when no media type is given.
 */
public class PostStringRequest extends OkHttpRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final String content;
    private final MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                             String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        // A null media type falls back to plain text in UTF-8, which is parsed once into
        // MEDIA_TYPE_PLAIN.
        this.mediaType = mediaType == null ? MEDIA_TYPE_PLAIN : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null content is sent as an empty body rather than failing.
        return RequestBody.create(mediaType, content == null ? "" : content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // post sets the method on the shared base builder, so every generated request is a POST
        // carrying this body.
        return builder.post(requestBody).build();
    }
}
