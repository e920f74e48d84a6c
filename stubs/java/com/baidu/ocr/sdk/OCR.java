// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR): the cloud recogniser and its licence
// cannot be had here. Authorisation with a licence file is always refused, and recognition finds no
// card, so the user types the card number by hand.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The licence cannot be checked with the vendor here, so it is refused. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, final String licenseFile, Context context) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(OCRError.ErrorCode.LICENSE_REFUSED,
                        "licence " + licenseFile + " is not accepted"));
            }
        });
    }

    /** No recogniser is available: every image gives "no card found". */
    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        final String name = params.getImageFile() == null ? "no image" : params.getImageFile().getName();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(OCRError.ErrorCode.NOT_RECOGNIZED, "no bank card recognised in " + name));
            }
        });
    }
}
