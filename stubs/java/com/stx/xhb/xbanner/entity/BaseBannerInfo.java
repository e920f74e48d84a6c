/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, JitPack only): what a banner entry gives the banner.
 */
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}
