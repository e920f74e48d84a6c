/*
 * Draws QR codes and Code 128 barcodes as Bitmaps. ZXing writers produce a BitMatrix, and toBitmap
 * turns each module into a black or white pixel. The logo variant builds a QR code at the highest
 * error-correction level and paints a scaled logo over its centre. Empty content or a writer
 * failure gives null.
 */
package com.brivadex.qm.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码、条形码图片
 */
public class QrCodeUtil {

    /**
     * Converts the matrix to ARGB pixels one to one, so the bitmap has the matrix's size.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The array is row-major: pixel (x, y) sits at y*width + x, which is the layout
                // setPixels expects with stride width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static Bitmap createQr(String content, int width, int height, ErrorCorrectionLevel level) {
        // Rejects empty content and non-positive sizes up front, returning null instead of an
        // exception.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, level);
            // The margin is a one-module quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            // The writer scales the matrix to the requested size, but may return a larger matrix
            // if the content needs more modules.
            return toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints));
        } catch (Exception e) {
            // Encoding failures, such as content too long for the level, return null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 二维码，内容为空时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Level M, the medium error-correction level.
        return createQr(content, width, height, ErrorCorrectionLevel.M);
    }

    /**
     * 条形码（Code 128）
     */
    public static Bitmap creatBarcode(String content, int width, int height) {
        // Only content is checked here; widths and heights go to the writer unchecked.
        if (content == null || content.length() == 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Margin 0 leaves no quiet zone, so the bars reach the bitmap edges.
            hints.put(EncodeHintType.MARGIN, 0);
            return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 中间带 logo 的二维码，logo 占边长的五分之一
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        // Level H tolerates the most damage, which is what lets the covered centre still decode.
        Bitmap qr = createQr(content, size, size, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            // A failed QR code gives null, and a missing logo gives the plain code.
            return qr;
        }
        // For size 500 the logo is 100×100 and is drawn at (200, 200), covering 1/25 of the area.
        int logoSize = size / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
        // The logo is drawn on a copy, so qr itself stays without it.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        return result;
    }
}
