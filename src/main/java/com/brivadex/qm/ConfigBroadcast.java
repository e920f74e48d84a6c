package com.brivadex.qm;

/**
 * 【广播标记】
 */
public class ConfigBroadcast {

    /**
     * 修改收货地址,请求合并订单
     */
    public static final String BroadcastReceiver_Change_ReceiverAddress = "com.brivadex.ChangeReceiverAddress";

    /**
     * 支付方式 设置 订单信息的修改
     */
    public static final String BroadcastReceiver_PayUserInfo_Change = "com.brivadex.PayUserInfoChange";

    /**
     * 从微信认证的界面返回，微信认证成功
     */
    public static final String BroadcastReceiver_Wechat_Autord_Success = "com.brivadex.WechantAuthordSuccess";

    /**
     * 实名认证成功
     */
    public static final String BroadcastReceiver_Success_SetRealName = "com.brivadex.SetRealName";


    /**
     * 人脸在线认证成功
     */
    public static final String BroadcastReceiver_Success_FaceOnlineVerify = "com.brivadex.faceOnlineVerify";

    /**
     * 充值 或者 提现 或者 转账 成功
     */
    public static final String BroadcastReceiver_Success_Recharge_Or_GetCash = "com.brivadex.RechargeOrGetcashOrTransferSuccess";

    /**
     * UserOrderInfo 订单信息的修改
     */
    public static final String BroadcastReceiver_UserOrder_Change = "com.brivadex.UserOrderChange";

    /**
     * 绑定手机号码成功
     */
    public static final String BroadcastReceiver_Success_BindPhone = "com.brivadex.BindPhone";

    /**
     * 获取短信验证结果的返回
     */
    public static final String BroadcastReceiver_Success_CheckPhone_Result = "com.brivadex.BindSuccessAndPay";


    /**
     * 商家后台点击推送管理员跳转
     * ”com.brivadex.ManagerSendNotice“
     */
    public static final String BroadcastReceiver_Manager_Send_Notification = "com.brivadex.ManagerSendNotice";


    /**
     * 快捷支付 订单信息 的修改 ：PayQuickSuccess
     */
    public static final String BroadcastReceiver_Success_Pay_Success = "com.brivadex.PayQuickSuccess";

    /**
     * 更新顾客 绑定 银行卡成功:
     * Refresh_BindCard_Success
     */
    public static final String BroadcastReceiver_Refresh_Bind_BankCard_Success = "com.brivadex.Refresh_BindCard_Success";

    /**
     * 解绑银行卡成功
     */
    public static final String BroadcastReceiver_Success_Unbind_bankCard = "com.brivadex.unbindBankCard";


    /**
     * 更新头像
     * com.brivadex.qm.refresh_avatar
     */
    public static final String BroadcastReceiver_Refresh_Avatar = "com.brivadex.qm.refresh_avatar";

    /**
     * 刷新商城 购物车 商品购买
     * com.brivadex.qm.refresh_ShopCart_Buy
     */
    public static final String BroadcastReceiver_Refresh_Shop_Cart_Buy = "com.brivadex.qm.refresh_ShopCart_Buy";


    /**
     * 输入邀请码成功
     * com.brivadex.inputInviteCode
     */
    public static final String BroadcastReceiver_Success_Input_Invite_Code = "com.brivadex.inputInviteCode";


    /**
     * 刷新动态发布
     * com.brivadex.qm.Refresh_DY_Publish
     */
    public static final String BroadcastReceiver_Refresh_Dy_Publish = "com.brivadex.qm.Refresh_DY_Publish";

}
