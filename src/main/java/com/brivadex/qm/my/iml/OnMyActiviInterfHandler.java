/*
 * Click callbacks from an activity list row, each passing that row's MyActivityBean: item, share,
 * pending payment, nearby activities and contact-leader actions.
 */
package com.brivadex.qm.my.iml;

import com.brivadex.qm.my.bean.MyActivityBean;

public interface OnMyActiviInterfHandler {

    //item点击
    public void onItemClick(MyActivityBean myActivityBean);

    //分享点击
    public void onShareClick(MyActivityBean myActivityBean);

    //待支付点击
    public void paymentClick(MyActivityBean myActivityBean);

    //周边活动点击
    public void arroundActiClick(MyActivityBean myActivityBean);

    //联系领队点击
    public void contactLeaderClick(MyActivityBean myActivityBean);

}
