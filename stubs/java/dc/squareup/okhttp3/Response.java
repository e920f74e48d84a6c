// Stand-in for DCloud's repackaged OkHttp response (dc.squareup.okhttp3): wraps okhttp3.Response.
package dc.squareup.okhttp3;

import okhttp3.ResponseBody;

public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public ResponseBody body() {
        return response.body();
    }
}
