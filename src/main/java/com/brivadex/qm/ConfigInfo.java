/*
 * Holds shared constants (links, numeric limits and string type codes) that other classes read
 * directly. Fields whose value is a literal are compile-time constants and get copied into the
 * classes that use them, so changing one means rebuilding those classes too. Fields built from
 * HttpUrl.ShareUrl() are not compile-time constants: they are computed once, when ConfigInfo is
 * first initialized, and keep that value for the rest of the process. Most type codes are Strings,
 * so callers must compare them with equals rather than ==.
 */
package com.brivadex.qm;

import com.brivadex.qm.net.HttpUrl;

/**
 * 【配置信息】
 */
public class ConfigInfo {


    /**
     * uni 小程序 appid
     */
    public static final String Uni_Appid = "__UNI__YOUR_APP_ID";

    /**
     * 友盟 渠道
     */
    public static final String UM_CHANNEL_ANDROID = "Channel_Android_UM";


    /**
     * 极光推送类型
     */
    public static final String Push_JiGuang_USER_ORDER_PAYMENT_SUCCESS = "0";
    /**
     * Push type codes run from "0" to "3" as Strings, so a type read from a message has to match
     * the text exactly, with no numeric parsing.
     */
    public static final String Push_JiGuang_USER_ORDER_APPLY_REFUND = "1";
    public static final String Push_JiGuang_MERCHANT_MALL_NEW_ORDER = "2";
    public static final String Push_JiGuang_SCAN_PAY_TO_MERCHANT = "3";


    /**
     * 版本职务
     */
    public static final String Police_APP_DEVELOP = "APP_DEVELOPER_MODE";  //app 开发者
    /**
     * All role identifiers use the Police_ prefix, including the plain-user and merchant values.
     * Each value is a distinct string, so a role string maps to at most one constant.
     */
    public static final String Police_ROLE_ADMIN = "ROLE_ADMIN";  //管理员
    public static final String Police_OperationManager = "OperationsManager"; //运营管理员
    public static final String Police_Normal_user = "normal_user"; //普通用户
    public static final String Police_Merchant_user = "merchant_user"; //商家管理者
    public static final String Police_Domicile = "domicile_police_user";  //居家民警
    public static final String Police_User = "police_user";  //网安民警
    public static final String Police_Entitlement_card = "entitlement_card";



    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour. The product is computed as an int, which
     * is well within range, and then widened to long.
     */
    public static final long PopupWinTimeLimit_Hours = 60 * 60 * 1000;


    /**
     * A fixed literal, unlike the many links below that are built from ShareUrl().
     */
    public static final String QMYY_LOGO_URL = "http://static.example/qmyyicon87.png";


    /**
     * 微信公众号
     */
    public static final String Wechant_GZH_Url = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1321729557086081025";


    /**
     * 用户协议
     */
    public static final String User_Agreement_Url = "https://h5.example/#/pages/userAgreement/index";


    /**
     * 关于 QmYy
     */
    public static final String About_Us_Qmyy = "https://h5.example/#/pages/about/about";


    /**
     * 下载 QMYY
     */
    public static final String Download_Qmyy_url = "https://download.example/#/";


    /**
     * "隐私政策"
     */
    public static final String Privacy_Policy_Url = "https://h5.example/#/pages/privacy/index";


    /**
     * 在线联系
     */
    public static final String Compance_Kefu_ChatId = "1307255062984134658";


    /**
     * 客服电话
     */
    public static final String Compance_Kefu_PhoneNumber = "0000-0000000";

    /**
     * These two ids are held as strings, and nothing in this class picks between this one and the
     * _Test one.
     */
    public static final String PingAnMerchantMenuId = "1392665755434094594";
    public static final String PingAnMerchantMenuId_Test = "1376377556269273090";


    /**
     * Ends with "token=", so a caller appends the token value. Nothing here encodes that value.
     */
    public static final String Business_Join_Url = "https://h5.example/#/pages/settled/index?token=";


    /**
     * 精选平安商城商品详情的跳转链接头
     */
    public static final String PingAn_GoodDetail_Header = "https://h5.example/#/pages/dou-mall/dou-goods?";


    /**
     * 跳转到单位资质认证
     */
    public static final String Business_Qualification_Unit_Path = "pages/businessQualification/businessQualification/businessQualification?type=2&token=";


    /**
     * 邀请好友
     */
    public static final String Invite_Gift = "https://h5.example/#/pages/invite/index";
    /**
     * Starts with "&", so it only adds a parameter when appended to a link that already has a
     * query string after "?".
     */
    public static final String Invite_Friend_PingAnMall_End = "&type=beanStore";

    /**
     * 发布动态图片的最大数量
     */
    public static final int Publish_Picture_Dy_Count_Limit = 9;


    /**
     * 上传到七牛的图片最大大小
     */
    public static final int Upload_To_QiNiu_Picture_Max_Size = 1024;


    /**
     * 分享的 链接
     */
    public static final String Share_LinkUrl_qm = "https://h5.example/#/pages/sport/index/index";
    /**
     * Computed at class initialization from ShareUrl(). This and the next link carry no query, so
     * callers add any parameters themselves.
     */
    public static final String Share_LinkUrl_Video = HttpUrl.ShareUrl() + "/#/pages/information/video-share";
    public static final String Share_LinkUrl_Article = HttpUrl.ShareUrl() + "/#/pages/information/article-share";


    /**
     * 网页跳转到应用内页面的链接头
     */
    public static final String WebToActivity_Header_Path = "qmyy://deeplink.example/qmy";


    /**
     * 二维码链接头 及其参数名
     */
    public static final String QrCode_Https_Header = "https://h5.example/#/pages/codeUrl/index?";
    /**
     * Parameter names for QrCode_Https_Header, which already ends in "?". For example, header +
     * "type=6&relatedId=" + id builds a merchant-jump link.
     */
    public static final String QrCode_Https_Tab_Type = "type";
    public static final String QrCode_Https_Tab_RelatedId = "relatedId";


    /**
     * “商家认证更多帮助”
     */
    public static final String Business_Cer_HelpUrl = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1326803075238727682";


    /**
     * 完整的二维码 ： qmyy:0:xxxxx
     */
    public static final String QrCode_Key_Prefix = "qmyy:0:";


    /**
     * 验证类型
     */
    public static final int Verify_BindPhone_Code = 1;
    /**
     * Verification codes run 1 to 4: bind phone, real name, face check, sign contract. They are
     * ints, unlike most type keys here.
     */
    public static final int Verify_RealName_Code = 2;
    public static final int Verify_FaceOnline_Code = 3;
    public static final int Verify_SignContract_Code = 4;

    /**
     * 二维码类型
     */
    public static final String QRCODE_TYPE_KEY_HEADER = "qmyy";
    /**
     * Type keys are the Strings "0" to "15" with "9" unused, and no two keys share a value. The
     * middle field of QrCode_Key_Prefix, "qmyy:0:", equals QrCode_Type_Key_Business.
     */
    public static final String QrCode_Type_Key_JUMP_MERCHANT = "6";
    public static final String QrCode_Type_Key_Search_PingAn_Video = "8";
    public static final String QrCode_Type_Key_Business = "0";
    public static final String QrCode_Type_Key_PinganCard = "5";
    public static final String QrCode_Type_Key_PersonHome = "4";
    public static final String QrCode_Type_Key_PinganShopMall = "12";
    public static final String QrCode_Type_Key_GroupBuy = "10";
    public static final String QrCode_Type_Key_Scene = "7";
    public static final String QrCode_Type_Key_PingMall_GoodDetail = "15";
    public static final String QrCode_Type_Key_PushWebLink = "14";
    public static final String QrCode_Type_Key_Popup = "13";
    public static final String QrCode_Type_Key_Schdule = "2";
    public static final String QrCode_Type_Key_ActivitesSign = "3";
    public static final String QrCode_Type_Key_MerchantShop = "11";
    public static final String QrCode_Type_Key_User = "1";


    /**
     * 平安豆的兑换比例
     */
    public static final int Rate_PingAnDou = 10;


    /**
     * 纠纷退款凭证照片的最大数量
     */
    public static final int Refund_Picture_Count_Limit = 8;


    /**
     * An int count, unlike the String codes that follow.
     */
    public static final int Size_banner_Size = 10;


    /**
     * Visibility codes "0" to "4". The same strings are reused by the author-type and
     * delivery-method codes, so a bare value does not show which field it belongs to.
     */
    public static final String Dy_Visible_Type_All = "0";
    public static final String Dy_Visible_Type_MySelf = "1";
    public static final String Dy_Visible_Type_part = "2";
    public static final String Dy_Visible_Type_Refuse = "3";
    public static final String Dy_Visible_Type_Friend = "4";




    /**
     * Author type of a dynamic post: "0" for a user and "1" for a merchant.
     */
    public static final String Dy_Type_USER = "0";
    public static final String Dy_Type_MERCHANT = "1";


    /**
     * Page size used when requesting dynamic posts.
     */
    public static final int Size_Per_Page_Dy = 25;
    public static final int Surplus_Size_Load = 3;

    /**
     * 高德 省市区 行政区划接口
     */
    public static final String REQUEST_PROVINCE_CITY_URL = "https://restapi.amap.com/v3/config/district?keywords=%E4%B8%AD%E5%9B%BD&subdistrict=3&key=YOUR_AMAP_KEY";


    /**
     * 订单中的 订单类型
     */
    public static final String Order_Status_RESERVATION = "1";  //预约
    /**
     * Order types "1" to "7" and "11" match the Pay_Style codes of the same names, so one code
     * means the same kind of order in both sets.
     */
    public static final String Order_Status_VENUE_MALL = "2";
    public static final String Order_Status_MERCHANT_MALL = "3";
    public static final String Order_Status_ACTIVE = "4";
    public static final String Order_Status_TRANSFER = "5";
    public static final String Order_Status_SCAN_PAY_TO_MERCHANT = "6";
    public static final String Order_Status_SCAN_PAY_TO_USER = "7";
    public static final String Order_Status_GROUP_BUY = "11"; //团购


    /**
     * 支付方式
     */
    public static final String Pay_Method_WECHATPAY_MINIPROGRAM_ORG = "WECHATPAY_MINIPROGRAM_ORG";   //微信小程序支付
    /**
     * Values are upper-case identifiers and not always equal to the field name:
     * Pay_Method_ALIPAY_SYB holds SCAN_ALIPAY_ORG, so search the code by value as well as by name.
     */
    public static final String Pay_Method_GATEWAY_VSP = "GATEWAY_VSP";
    public static final String Pay_Method_ALIPAY_SYB = "SCAN_ALIPAY_ORG"; //支付宝扫码
    public static final String Pay_Method_SCAN_UNIONPAY_ORG = "SCAN_UNIONPAY_ORG"; //银联扫码
    public static final String Pay_Method_BALANCE = "BALANCE"; //余额
    public static final String Pay_Method_QUICKPAY_VSP = "QUICKPAY_VSP"; //快捷支付
    public static final String Pay_Method_CREATE_NEW_CARD = "CREATE_NEW_CARD"; //绑定新的卡


    /**
     * 支付的标识
     */
    public static final String Pay_Style_RESERVATION = "1";  //预约
    /**
     * Repeats the order-type codes under the same names and adds "8" (deposit), "9" (withdraw) and
     * "12" (invite), which have no Order_Status counterpart.
     */
    public static final String Pay_Style_VENUE_MALL = "2";
    public static final String Pay_Style_MERCHANT_MALL = "3";
    public static final String Pay_Style_ACTIVE = "4";
    public static final String Pay_Style_TRANSFER = "5";
    public static final String Pay_Style_SCAN_PAY_TO_MERCHANT = "6";
    public static final String Pay_Style_SCAN_PAY_TO_USER = "7";
    public static final String Pay_Style_DEPOSIT = "8"; //保证金
    public static final String Pay_Style_WITHDRAW = "9"; //提现
    public static final String Pay_Style_GROUP_BUY = "11"; //团购
    public static final String Pay_Style_InVite_Act = "12"; //邀请活动


    /**
     * 收货 配送方式 类型
     */
    public static final String Type_deliveryMethod_MERCHANT = "0"; //商家配送
    public static final String Type_deliveryMethod_SELF = "1";  //自提
    public static final String Type_deliveryMethod_COURIER = "2"; //快递
    public static final String Type_deliveryMethod_SHOP_CONSUMPTION = "3"; //店内消费


    /**
     * 支付结果 类型
     */
    public static final String Order_Pay_Success_Status = "success";


    /**
     * The empty-string piece adds nothing, so the result is ShareUrl() followed by the path. It
     * ends in "userId=", and the caller appends the id.
     */
    public static final String Invite_Firend_QrCode_Url = HttpUrl.ShareUrl() + "" + "/#/pages/invitation/inviteNewPeople/inviteNewPeopleBean?userId=";

    /**
     * 协议书   入驻协议，商家注册协议
     */
    public static final String Contract_agreement_Url = HttpUrl.ShareUrl() + "/#/pages/admin/shop/contract";
    /**
     * Like the other ShareUrl()-based links, this is fixed once the class is initialized. If
     * ShareUrl() later returned a different host, this value would not follow.
     */
    public static final String Business_SignUp_Agreement = HttpUrl.ShareUrl() + "/#/pages/settlementRules/settlementRules";


    /**
     * “关于我们”
     */
    public static final String Setting_About_TeBieShengM = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1327087637688750082";
    public static final String Setting_About_Fuction = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1327087828147900418";
    public static final String Setting_About_TouSu = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1327087952584511490";
    public static final String Setting_About_ContactUs = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1327088110915293186";


    /**
     * 分享店铺的链接
     */
    public static final String Share_Shop_Info_Url = HttpUrl.ShareUrl() + "/#/pages/shareShop/index?merchantId=";


    /**
     * 帮助中心 ，问题处理的分享链接
     */
    public static final String Help_Center_What_Is_Qmyy = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1369524218026266625";
    /**
     * These help links repeat the same "mingShare?dataId=" prefix that Help_Link_WebUrl holds,
     * each spelled out in full.
     */
    public static final String Help_Center_What_Is_PingAnDou = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1369529095188123650";
    public static final String Help_Center_How_To_Get_PingAnDou = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1369528774290313218";
    public static final String Help_Center_What_Is_Rule_of_PingAnDou = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1369497735941591041";
    public static final String Help_Center_How_To_Use_PingAnDou = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1369527099152404482";
    public static final String Rule_PingAn_ShopMall_Rule = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=1382239294898311170";

    /**
     * Must stay declared above Rule_PingAn2_ShopMall_Explain. Static initializers run in text
     * order, and using this field by its simple name before its declaration is an illegal forward
     * reference that will not compile. Callers append a dataId to it.
     */
    public static final String Help_Link_WebUrl = HttpUrl.ShareUrl() + "/#/pages/information/mingShare?dataId=";


    /**
     * 平安商城2 使用说明
     */
    public static final String Rule_PingAn2_ShopMall_Explain = Help_Link_WebUrl + "1382239294898311171";


    /**
     * 我的收益 规则说明
     */
    public static final String Rule_MY_Revenue_Rule = HttpUrl.ShareUrl() + "/#/pages/rule/revenue";

    /**
     * 平安豆 分享邀请 规则说明
     */
    public static final String Rule_PingAn_Share_New_rule = HttpUrl.ShareUrl() + "/#/pages/rule/pinganShare";

}
