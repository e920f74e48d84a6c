package cn.obdavio.sdk.wiiauth.net;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import cn.obdavio.sdk.wiiauth.util.CryptoManager;
import cn.obdavio.sdk.wiiauth.util.WaUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs the bodies sent to the enc/apiauth URLs: header "X-Wa-Timestamp" holds the time in milliseconds and
 * "X-Wa-Sign" the Base64 SHA256withRSA signature (client key) of the timestamp followed by the body as sent.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null || !request.url().toString().startsWith(WaUtils.getWaHOST() + "enc/apiauth/")) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Buffer signed = new Buffer();
        signed.writeString(timestamp, StandardCharsets.UTF_8);
        signed.write(buffer.snapshot());
        try {
            byte[] sign = CryptoManager.getInstance().gaRsaSignData(signed.readByteArray());
            return chain.proceed(request.newBuilder()
                    .header("X-Wa-Timestamp", timestamp)
                    .header("X-Wa-Sign", Base64.encodeToString(sign, Base64.NO_WRAP))
                    .build());
        } catch (Exception e) {
            throw new IOException("request signing failed", e);
        }
    }
}
