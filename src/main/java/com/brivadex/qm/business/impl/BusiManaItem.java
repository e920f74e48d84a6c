/*
 * String keys for the business-management entries, all sharing the Busi_Mana_ prefix, so callers
 * can refer to an entry by a shared name instead of repeating the literal.
 */
package com.brivadex.qm.business.impl;

/**
 * Fields in an interface are implicitly public static final, so the modifiers written on each
 * constant change nothing.
 */
public interface BusiManaItem {

    public static final String Item_Shop = "Busi_Mana_Shop";           //商家

    public static final String Item_Wechat = "Busi_Mana_Wechat";         //微信

    public static final String Item_Yewu = "Busi_Mana_Yewu";           //业务办理

    public static final String Item_Good = "Busi_Mana_Good";      //商品管理

    public static final String Item_Sort = "Busi_Mana_Sort";      //分类管理

    public static final String Item_PingAndou = "Busi_Mana_PingAndou";      //评价与投诉

    public static final String Item_Scene = "Busi_Mana_Scene";      //场景管理

    public static final String Item_Authorize = "Busi_Mana_Authorize";      //员工管理

    public static final String Item_Order_Notify_Set = "Busi_Mana_OrderNotifySet";      //订单通知设置

}
