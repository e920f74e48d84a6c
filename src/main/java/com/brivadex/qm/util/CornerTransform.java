/*
 * Glide bitmap transformation that center-crops the image to the target size and draws it through
 * a shader-backed paint as a rounded rectangle. It then paints square patches over any corners
 * marked as excepted. The radius is fixed at construction, and the four corner flags come from
 * setExceptCorner. Set those flags before the transform is handed to Glide, because the disk cache
 * key, equals and hashCode are all built from the same five values.
 */
package com.brivadex.qm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角转换，可指定某几个角不做圆角
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBotoom;

    /**
     * The Context argument is not used; only radius is kept.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 传 true 的角保持直角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBotoom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the shader's bitmap match the output size, so the rounded rect
        // covers the whole image. For example, a 400x300 input with a 200x200 output gives a
        // 200x200 source.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel, so the area outside the rounded rect can stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints each canvas point with the source pixel at the same place. That is why
        // the corner patches drawn later with this same paint show the image rather than a flat
        // color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不要圆角的角补上直角
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            // Each patch is a radius-by-radius square at its corner. With radius 20 on a 200x200
            // bitmap, this one spans x from 180 to 200 and y from 0 to 20.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBotoom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key has to change whenever any of the five values changes; otherwise Glide could
        // reuse disk-cached output made with different corners.
        String key = "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBotoom;
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBotoom == other.exceptRightBotoom;
    }

    @Override
    public int hashCode() {
        return ("CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBotoom).hashCode();
    }
}
