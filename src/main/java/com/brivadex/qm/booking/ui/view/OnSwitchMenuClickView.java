/*
 * Callback that receives a menu switch click as an int position type.
 */
package com.brivadex.qm.booking.ui.view;

public interface OnSwitchMenuClickView {

    void onSwitchClick(int posType);
}
