/*
 * Click callbacks for a person's page: follow, avatar by user id, private message, and opening or
 * deleting a dynamic entry.
 */
package com.brivadex.qm.my.iml;

import com.brivadex.qm.explore.bean.DyInfoBean;

public interface OnPersonHClickHandler {

    public void onAttenClick();

    public void onHeaderIconClick(String userId);

    public void onPrivateMsgClick();

    public void onItemClick(DyInfoBean dyInfoBean);

    public void onDeleteClick(DyInfoBean dyInfoBean);

}
