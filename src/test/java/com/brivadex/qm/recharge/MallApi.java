/*
 * Sends one HTTP request to the local Backend as the logged-in user, with the token from DemoCache
 * in the Authorization header. It returns the reply body parsed into a Gson JsonObject, so tests
 * can reach the API without going through a screen.
 */
package com.brivadex.qm.recharge;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.testing.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A call of the logged-in user to the backend stand-in. */
public final class MallApi {
    private MallApi() {
    }

    /**
     * The path is appended directly to the Backend base URL, as in "biz/app/recharge/phone/order";
     * a null json sends no body at all.
     */
    public static JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", DemoCache.getToken());
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For status 400 and above the body is read from the error stream, since
            // getInputStream throws there; that way a refused call still returns its JSON with the
            // code.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (java.io.IOException e) {
            // Wrapping IOException in an unchecked exception spares callers a throws clause and
            // fails the test on any transport error.
            throw new IllegalStateException(e);
        }
    }
}
