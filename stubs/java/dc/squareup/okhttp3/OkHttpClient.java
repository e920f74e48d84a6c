// Stand-in for DCloud's repackaged OkHttp (dc.squareup.okhttp3, shipped inside the uni-MP SDK, which is not served):
// hands every call on to the real okhttp3.
package dc.squareup.okhttp3;

public class OkHttpClient {
    final okhttp3.OkHttpClient client;

    public OkHttpClient() {
        client = new okhttp3.OkHttpClient();
    }

    public Call newCall(Request request) {
        return new Call(client.newCall(request.request), request);
    }
}
