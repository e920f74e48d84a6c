/*
 * Callbacks with no arguments for add, select and reduce actions on one good.
 */
package com.brivadex.qm.booking.iml;

public interface OnGoodDetailHandler {
    void onGoodAddClick();
    void onGoodSelect();
    void onGoodReduceClick();
}
