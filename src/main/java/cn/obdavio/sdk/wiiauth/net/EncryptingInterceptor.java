/*
 * Encrypts the bodies of POST and PUT requests whose URL starts with the auth host followed by
 * "enc/apiauth/", and lets every other request through unchanged. The body is read as text in its
 * declared charset (UTF-8 if none), encrypted by CryptoManager, Base64-encoded and put back under
 * the same content type. Multipart bodies, GET, DELETE and body-less requests skip encryption. Any
 * failure while encrypting becomes an IOException, so the call fails instead of being sent.
 */
package cn.obdavio.sdk.wiiauth.net;

import android.util.Base64;

import cn.obdavio.sdk.wiiauth.util.CryptoManager;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncryptingInterceptor implements Interceptor {


    public EncryptingInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request.Builder newBuilder;
        RequestBody newRequestBody = null;
        Charset charset = StandardCharsets.UTF_8;


        // Lower-cased and trimmed so the literal comparisons below match any casing the caller
        // used.
        String method = originalRequest.method().toLowerCase().trim();
        HttpUrl httpUrl = originalRequest.url();

        // Matched against the auth server's address setting, port included.
        String url = httpUrl.toString();



        if (!url.startsWith(WaUtils.getWaHOST() + "enc/apiauth/")){
            return chain.proceed(originalRequest);
        }

        // GET and DELETE carry no body to encrypt, so they skip encryption.
        if (method.equals("get") || method.equals("delete")) {
            return chain.proceed(originalRequest);
        } else { // post, put
            RequestBody body = originalRequest.body();
            MediaType contentType;

            // A null body skips encryption, and the request goes out as it was.
            if (body != null) {
                contentType = body.contentType();

                if (contentType != null) {
                    // Uses the charset declared in the content type, or keeps UTF-8 when there is
                    // none.
                    charset = contentType.charset(charset);

                    // Multipart bodies mix binary parts, so they are sent unencrypted.
                    if (contentType.type().toLowerCase().equals("multipart")) {
                        return chain.proceed(originalRequest);
                    }
                }

                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    String textParam = buffer.readString(charset).trim();
                    textParam = URLDecoder.decode(URLEncoder.encode(textParam, "utf-8"), "utf-8");


                    // getBytes() uses the platform default charset, which is UTF-8 on Android.
                    byte[] plainBytes = textParam.getBytes();


                    // 使用CryptoManager对请求数据进行加密，返回加密后的二进制数据
                    byte[] cipherBytes = CryptoManager.getInstance().encryptRequest(plainBytes);

                    // A null or empty result is treated as failure so that a blank body is never
                    // sent.
                    if (cipherBytes == null || cipherBytes.length == 0) {
                        throw new IOException("request encryption failed");
                    }

                    //Base64 编码
                    byte[] cipherBytes64 = Base64.encode(cipherBytes, Base64.NO_WRAP);

                    // The original content type, which may be null, is kept for the cipher text.
                    newRequestBody = RequestBody.create(contentType, cipherBytes64);
                    newBuilder = originalRequest.newBuilder();

                    // Only POST and PUT get the new body; any other method, such as PATCH, is
                    // rebuilt with its original body.
                    if ("post".equals(method)) {
                        newBuilder.post(newRequestBody);
                    } else if ("put".equals(method)) {
                        newBuilder.put(newRequestBody);
                    }


                    originalRequest = newBuilder.build();
                } catch (Exception e) {
                    Logger.error("", e);
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                    throw new IOException(e);
                }
            }

            return chain.proceed(originalRequest);
        }
    }

}
