// Stand-in for the NetEase NIM SDK file storage (com.netease.nimlib.sdk.nos.NosService).
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

public interface NosService {
    /** Stores the file and answers the URL it can be fetched from. */
    AbortableFuture<String> upload(File file, String mimeType);

    /** Fetches url into path. */
    AbortableFuture<Void> download(String url, Object thumbParam, String path);
}
