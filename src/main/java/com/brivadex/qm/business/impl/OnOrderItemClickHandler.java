package com.brivadex.qm.business.impl;

import com.brivadex.qm.business.bean.BusiOrderInfoBean;

/**
 * Actions on a single order row. Each callback gets the whole order bean rather than a position,
 * so a handler never has to look the order up again.
 */
public interface OnOrderItemClickHandler {
    /**
     * 呼叫用户
     * @param info
     */
    public void onCallUserClick(BusiOrderInfoBean info);

    /**
     * 查看地图
     * @param info
     */
    public void onCheckMapClick(BusiOrderInfoBean info);

    /**
     * 联系用户
     * @param info
     */
    public void onSendMsgUserClick(BusiOrderInfoBean info);

    /**
     * 复制地址
     * @param info
     */
    public void onCopyClick(BusiOrderInfoBean info);

    /**
     * 配送商品
     * @param info
     */
    public void onDeliveryGoodClick(BusiOrderInfoBean info);

    /**
     * 接受订单
     * @param info
     */
    public void onRecieverOrder(BusiOrderInfoBean info);

    /**
     * 拒绝订单
     * @param info
     */
    public void onRefuseReceiverOrder(BusiOrderInfoBean info);

    /**
     * 打印
     */
    public void onPrintClick(BusiOrderInfoBean info);

    /**
     * 展开
     */
    public void onDisplayClick(BusiOrderInfoBean info);

}
