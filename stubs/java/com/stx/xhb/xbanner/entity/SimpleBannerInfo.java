/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, JitPack only): base class of the app's banner entries.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public abstract Object getXBannerUrl();
}
