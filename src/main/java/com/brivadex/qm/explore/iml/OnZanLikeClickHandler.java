package com.brivadex.qm.explore.iml;

/**
 * Like tap on a Dy item; the position lets handlers update only that row.
 */
public interface OnZanLikeClickHandler {
    void onZanLikeClick(String dyId, int position);
}
