/*
 * Glide transformation that center-crops an image to the requested size and then redraws it with
 * rounded corners of a fixed pixel radius.
 */
package com.brivadex.qm.pingan.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 用于图片圆角显示的转换类
 */
public class RoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels for this instance.
     */
    private float radius;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public RoundTransform(Context context) {
        this(context, 4);
    }

    public RoundTransform(Context context, int dp) {
        // The radius is converted from dp using the system display density; e.g. a density of 3.0
        // and the default 4 dp give 12 px. The passed Context is not used.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pool bitmap of the cropped size when one is available, and otherwise allocates
        // a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source through the rounded rectangle, so pixels outside the
        // rounded corners are not drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // Builds an id from the class name followed by the rounded radius, e.g. the class name
        // followed by 12.
        return getClass().getName() + Math.round(radius);
    }

}
