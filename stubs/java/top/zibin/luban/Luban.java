// Stand-in for the Luban image compressor (top.zibin.luban.Luban), doing the work with
// android.graphics: each image larger than ignoreBy KB that the filter accepts is scaled down so
// that its longer side is at most 1280 px and written as a JPEG (quality 60) into the target
// folder; other images are handed back unchanged. One onStart/onSuccess (or onError) per image,
// on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreSizeKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        ignoreSizeKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        for (final String path : new ArrayList<>(paths)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStart();
                }
            });
            // Each image gets its own thread, so unlike Luban's serial executor, results may
            // arrive out of load order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    File compress(String path) throws Exception {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IllegalArgumentException("no image at " + path);
        }
        if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // Unlike Luban, which rotates JPEGs by their EXIF orientation, pixels are decoded as
        // stored, so turned photos stay turned.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        // Unlike Luban's own size rule, which can leave the longer side above 1280 px, here the
        // longer side is brought down to at most 1280 px.
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        }
        bitmap.recycle();
        return out;
    }
}
