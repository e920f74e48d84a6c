/*
 * Callback that passes a header ImageView to whoever implements it.
 */
package com.brivadex.qm.booking.iml;

import android.widget.ImageView;

public interface OnRecyclerHeaderImageHandler {
    void onHeaderImageView(ImageView img);
}
