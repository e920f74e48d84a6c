// Stand-in for DCloud's repackaged OkHttp call (dc.squareup.okhttp3): hands on to okhttp3.Call.
package dc.squareup.okhttp3;

import java.io.IOException;

public class Call {
    private final okhttp3.Call call;
    private final Request request;

    Call(okhttp3.Call call, Request request) {
        this.call = call;
        this.request = request;
    }

    public void enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                // Unlike OkHttp, this closes the response once onResponse returns; read the body
                // there.
                try (okhttp3.Response r = response) {
                    callback.onResponse(Call.this, new Response(r));
                }
            }
        });
    }
}
