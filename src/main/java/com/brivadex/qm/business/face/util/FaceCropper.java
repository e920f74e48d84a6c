package com.brivadex.qm.business.face.util;

import android.graphics.Rect;

/**
 * Cuts a rectangle out of an ARGB pixel array.
 */
public class FaceCropper {

    /**
     * @param argb  pixels, row after row, of an image {@code width} pixels wide
     * @param width the image width
     * @param rect  the part to keep; it must lie inside the image
     * @return the rect's pixels, row after row, rect.width() pixels a row
     */
    public static int[] crop(int[] argb, int width, Rect rect) {
        int w = rect.width();
        int h = rect.height();
        int[] out = new int[w * h];
        for (int row = 0; row < h; row++) {
            System.arraycopy(argb, (rect.top + row) * width + rect.left, out, row * w, w);
        }
        return out;
    }
}
