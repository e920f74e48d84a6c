package cn.obdavio.http.okhttp.callback;

import okhttp3.Response;

/**
 * Hands the answer's body on as text.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
