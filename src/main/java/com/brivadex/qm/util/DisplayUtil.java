/*
 * Converts dp to pixels by multiplying by the screen density and adding 0.5 so the cast rounds: 10
 * dp at density 2.75 gives 27.5 + 0.5, which is 28.
 */
package com.brivadex.qm.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2Pix(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
