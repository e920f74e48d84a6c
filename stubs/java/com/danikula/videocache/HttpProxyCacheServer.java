// Stand-in for AndroidVideoCache (com.danikula:videocache), not served: a local caching proxy for video URLs.
// This one runs no proxy: getProxyUrl hands the URL on unchanged, so the player streams from the source.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

public class HttpProxyCacheServer {

    private final FileNameGenerator fileNameGenerator;

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void shutdown() {
    }

    public static final class Builder {
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            this.fileNameGenerator = ProxyCacheUtils::computeMD5;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
