// Stand-in for DCloud's repackaged OkHttp callback (dc.squareup.okhttp3).
package dc.squareup.okhttp3;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
