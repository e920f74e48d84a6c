/*
 * Receives the favourite entry whose list item was clicked.
 */
package com.brivadex.qm.my.iml;

import com.brivadex.qm.my.bean.MyFavStrBean;

public interface OnMyFavItemClickHandler {

    public void onItemClick(MyFavStrBean.MyFavBean myFavBean);

}
