/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, JitPack only): page-switch effects; Default slides the pages, Alpha
 * fades them.
 */
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default,
    Alpha;

    /**
     * null for Default: the ViewPager's own slide.
     */
    public ViewPager.PageTransformer toPageTransformer() {
        if (this == Alpha) {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
                }
            };
        }
        return null;
    }
}
