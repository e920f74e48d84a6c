/*
 * Callback pair reporting an image download: a Bitmap on success, nothing on failure.
 */
package com.brivadex.qm.my.iml;

import android.graphics.Bitmap;

public interface ImageDownLoadCallBack {

    public void onDownLoadSuccess(Bitmap bitmap);

    public void onDownLoadFailed();

}
