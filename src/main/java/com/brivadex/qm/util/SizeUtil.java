/*
 * Converts dp to pixels by density, rounding half up: 3 dp at density 1.5 gives 4.5 + 0.5, which
 * is 5.
 */
package com.brivadex.qm.util;

import android.content.Context;

public class SizeUtil {

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
