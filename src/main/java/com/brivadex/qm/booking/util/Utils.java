package com.brivadex.qm.booking.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class Utils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
