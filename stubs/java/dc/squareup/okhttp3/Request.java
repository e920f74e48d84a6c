// Stand-in for DCloud's repackaged OkHttp request (dc.squareup.okhttp3): wraps okhttp3.Request.
package dc.squareup.okhttp3;

/**
 * Only url, get and addHeader of OkHttp's Request.Builder are offered here.
 */
public class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder get() {
            builder.get();
            return this;
        }

        public Builder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}
