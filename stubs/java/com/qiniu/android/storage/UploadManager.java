// Stand-in for the Qiniu upload SDK's uploader (com.qiniu.android.storage.UploadManager). The
// Qiniu cloud cannot be reached here: the file is kept in a local store under its key (the folder
// of system property qm.uploadDir, else <tmpdir>/qiniu-store) and the answer carries the key and
// the file's SHA-1 as its hash, as the cloud's answer would. An upload without a token is refused
// with 401, like the cloud does. Answers arrive on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager {
    private final Configuration config;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config, int concurrency) {
        // The configuration is stored but never read in this stub, so its zone, timeouts and HTTPS
        // setting change nothing, whereas the Qiniu uploader applies them to its requests.
        this.config = config;
        this.executor = Executors.newFixedThreadPool(Math.max(1, concurrency));
    }

    public static File storeDir() {
        String dir = System.getProperty("qm.uploadDir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "qiniu-store");
    }

    /**
     * The params, mime type and CRC check carried in options are ignored here, while the Qiniu
     * uploader sends them with the upload.
     */
    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String reqId = UUID.randomUUID().toString().replace("-", "");
                ResponseInfo info;
                JSONObject response = null;
                String finalKey = key;
                if (token == null || token.isEmpty()) {
                    info = new ResponseInfo(401, reqId, "no upload token");
                } else if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    info = new ResponseInfo(-2, reqId, "cancelled by user");
                } else if (file == null || !file.isFile()) {
                    info = new ResponseInfo(-3, reqId, "file not found: " + file);
                } else {
                    try {
                        String hash = sha1(file);
                        if (finalKey == null) {
                            finalKey = hash;
                        }
                        File dir = storeDir();
                        dir.mkdirs();
                        copy(file, new File(dir, finalKey.replace('/', '_')));
                        response = new JSONObject();
                        response.put("key", finalKey);
                        response.put("hash", hash);
                        info = new ResponseInfo(200, reqId, null);
                    } catch (Exception e) {
                        info = new ResponseInfo(-1, reqId, e.toString());
                    }
                }
                final ResponseInfo answer = info;
                final JSONObject body = response;
                final String answerKey = finalKey;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is reported just once, at 1.0 and only after success, whereas
                        // the Qiniu uploader reports progress repeatedly while the upload runs.
                        if (answer.isOK() && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(answerKey, 1.0);
                        }
                        completionHandler.complete(answerKey, answer, body);
                    }
                });
            }
        });
    }

    private static String sha1(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void copy(File from, File to) throws Exception {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
