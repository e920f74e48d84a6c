/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method maps one server
 * endpoint to an HTTP verb, a path, and the query, path, form or body parameters that fill the
 * request. Retrofit builds the implementation at runtime, and the converter on the Retrofit
 * instance turns each response into the declared bean type. Almost every method returns a Call,
 * which sends nothing until execute() or enqueue() is called, and each Call instance can run only
 * once. login and getToken return an RxJava Observable instead, which sends the request when
 * subscribed and needs an RxJava call adapter registered on the Retrofit instance. Most paths have
 * no leading slash and resolve under the base URL's path, while the few that start with "/"
 * resolve from the host root. The only state is the constant header string; no method depends on
 * another being called first.
 */
package com.brivadex.qm.net;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.IsHadFavBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.SceneDetailSchduleBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.AddressPostBean;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.booking.model.entity.BannerStrBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.model.entity.DoSceneSchduleOrderBean;
import com.brivadex.qm.booking.model.entity.ExpressLogiSubBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entity.LoadMyFavSubBean;
import com.brivadex.qm.booking.model.entity.PayMerchantPerSubBean;
import com.brivadex.qm.booking.model.entity.RequestOrderParBean;
import com.brivadex.qm.booking.model.entity.SceneSchduleBean;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.model.entity.merchantDistanceSubBean;
import com.brivadex.qm.booking.model.entitystr.AddCartSuccessStrBean;
import com.brivadex.qm.booking.model.entitystr.AppPageConfigStrBean;
import com.brivadex.qm.booking.model.entitystr.CustomerServiceStrBean;
import com.brivadex.qm.booking.model.entitystr.LocationDistrictStrBean;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;
import com.brivadex.qm.booking.model.entitystr.BusiShopInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.GoodInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.LogisticInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.MerDistanceStrBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.model.entitystr.PayMerchantPerStrBean;
import com.brivadex.qm.booking.model.entitystr.PopupInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;
import com.brivadex.qm.booking.model.entitystr.RefundConsulHistoryStrBean;
import com.brivadex.qm.booking.model.entitystr.RefundInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.SceneSchedueStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopDetailInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyStrBean;
import com.brivadex.qm.booking.model.entitystr.SubmitOrderParStrBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.business.bean.BusiIncomeTodayBean;
import com.brivadex.qm.business.bean.BusiOrderDetailStrBean;
import com.brivadex.qm.business.bean.FaceVerifyBean;
import com.brivadex.qm.business.bean.MerchantWaitDoBean;
import com.brivadex.qm.business.model.entity.AddVenueSiteBean;
import com.brivadex.qm.business.model.entity.BusiRefuseOrderSubBean;
import com.brivadex.qm.business.model.entity.FaceVerifySubBean;
import com.brivadex.qm.business.model.entity.IdsSchduleBean;
import com.brivadex.qm.business.model.entity.IdsStatusBean;
import com.brivadex.qm.business.model.entity.OrderRefundDoSubBean;
import com.brivadex.qm.business.model.entity.RequestOrderBean;
import com.brivadex.qm.business.model.entity.VenueSortBean;
import com.brivadex.qm.business.model.entity.VenueSortProSubBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDataStrBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.business.model.entitystr.BusiVenueCateStrBean;
import com.brivadex.qm.business.model.entitystr.MerchantListStrBean;
import com.brivadex.qm.explore.bean.CreateActivityResultBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.explore.model.entity.CreateNewActiBean;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.explore.model.entity.LoadActivityInfoBean;
import com.brivadex.qm.explore.model.entity.LoadArroundPerSubBean;
import com.brivadex.qm.explore.model.entity.PublishDyBean;
import com.brivadex.qm.explore.model.entitystr.ActivityDetailStrBean;
import com.brivadex.qm.explore.model.entitystr.ActivityInfoStrBean;
import com.brivadex.qm.explore.model.entitystr.ArroundPersonStrBean;
import com.brivadex.qm.explore.model.entitystr.BusiMerchantInfStrBean;
import com.brivadex.qm.explore.model.entitystr.DyInfoReturnStrBean;
import com.brivadex.qm.message.chat.main.model.entity.ContactsInfoStrBean;
import com.brivadex.qm.mvp.bean.CheckAccessTokenBean;
import com.brivadex.qm.mvp.login.bean.BindThirdAccountBean;
import com.brivadex.qm.mvp.login.bean.LoginWechatSubBean;
import com.brivadex.qm.mvp.login.bean.ReCodeSignBean;
import com.brivadex.qm.mvp.login.bean.RegisterBusiSubBean;
import com.brivadex.qm.mvp.login.bean.SendCodeBean;
import com.brivadex.qm.mvp.model.entity.BindWechatBean;
import com.brivadex.qm.mvp.model.entity.LoginInfoBean;
import com.brivadex.qm.mvp.model.entity.UserDeviceInfoBean;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.my.bean.AttenIsBean;
import com.brivadex.qm.my.bean.BindCardSendStrBean;
import com.brivadex.qm.my.bean.DyCommentInfoStrBean;
import com.brivadex.qm.my.bean.DyStatisticCountBean;
import com.brivadex.qm.my.bean.MyActivityInfoStrBean;
import com.brivadex.qm.my.bean.MyFavStrBean;
import com.brivadex.qm.my.bean.PayOrderQuickStrBean;
import com.brivadex.qm.my.bean.PolicePingAnRankBean;
import com.brivadex.qm.my.bean.SignContractBean;
import com.brivadex.qm.my.bean.UploadFileStrBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.model.SubBusiCerInfoSubBean;
import com.brivadex.qm.my.model.entity.AddFavSubBean;
import com.brivadex.qm.my.model.entity.BindCardSendSubBean;
import com.brivadex.qm.my.model.entity.BindCardSubBean;
import com.brivadex.qm.my.model.entity.DyCommentSubBean;
import com.brivadex.qm.my.model.entity.GetCashSubBean;
import com.brivadex.qm.my.model.entity.GongAnFaceSubBean;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.my.model.entity.LoadSignUpInfoSubBean;
import com.brivadex.qm.my.model.entity.PageConditionBean;
import com.brivadex.qm.my.model.entity.PayBillSubBean;
import com.brivadex.qm.my.model.entity.PayOrderQuickSubBean;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.model.entity.PingAnRankSubBean;
import com.brivadex.qm.my.model.entity.ReportSubBean;
import com.brivadex.qm.my.model.entity.ShoperSignUpBean;
import com.brivadex.qm.my.model.entity.UserPushDeviceBean;
import com.brivadex.qm.my.model.entity.WriteDyCommentBean;
import com.brivadex.qm.my.model.entitystr.BankCardInfoStrBean;
import com.brivadex.qm.my.model.entitystr.BankInfoStrBean;
import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean;
import com.brivadex.qm.my.model.entitystr.CouponCodeStrBean;
import com.brivadex.qm.my.model.entitystr.DyCommentAddResultStrBean;
import com.brivadex.qm.my.model.entitystr.DyDetailInfoStrBean;
import com.brivadex.qm.my.model.entitystr.GetCashInBankStrBean;
import com.brivadex.qm.my.model.entitystr.LoadCerTokenStrBean;
import com.brivadex.qm.my.model.entitystr.MyAppConfigStrBean;
import com.brivadex.qm.my.model.entitystr.OrderInfoStrBean;
import com.brivadex.qm.my.model.entitystr.PayBillStrBean;
import com.brivadex.qm.my.model.entitystr.PayMethodStrBean;
import com.brivadex.qm.my.model.entitystr.PolicePingAnRankingInfoStrBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.model.entitystr.RealNameStrBean;
import com.brivadex.qm.my.model.entitystr.ShoperSignUpStrBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.pingan.bean.ArticleStrBean;
import com.brivadex.qm.pingan.bean.ArticleSubBean;
import com.brivadex.qm.pingan.bean.CountSubBean;
import com.brivadex.qm.pingan.bean.HistoryStrBean;
import com.brivadex.qm.pingan.bean.HistorySubBean;
import com.brivadex.qm.pingan.bean.ReadSettingSubBean;
import com.brivadex.qm.pingan.bean.SearchDataSubBean;
import com.brivadex.qm.pingan.bean.TaskProcessBean;
import com.brivadex.qm.pingan.bean.VideoResultBean;
import com.brivadex.qm.pingan.bean.VideoStrBean;
import com.brivadex.qm.pingan.bean.VideoSubBean;
import com.brivadex.qm.shopmall.bean.MallProGoodDetailStrBean;
import com.brivadex.qm.shopmall.bean.ShopMallActInfoBean;
import com.brivadex.qm.shopmall.model.entity.ExchangeInviteSubBean;
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean;
import com.brivadex.qm.shopmall.model.entity.MallPromotionGoodSubBean;
import com.brivadex.qm.shopmall.model.entity.QueryMallInfoSubBean;
import com.brivadex.qm.shopmall.model.entity.QueryUserInActSubBean;
import com.brivadex.qm.shopmall.model.entitystr.ExchangeInviteInfoStrBean;
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean;
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionGoodListStrBean;
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionStrBean;
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionTypeStrBean;
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean;
import com.brivadex.qm.shopmall.model.entitystr.QueryMallActGoodUserStrBean;
import com.brivadex.qm.shopmall.model.entitystr.ShopMallActivityStrBean;
import com.brivadex.qm.shopmall.model.entitystr.UserInviteActInfoStrBean;

import io.reactivex.Observable;

import java.util.List;
import com.brivadex.qm.my.model.entity.MyRevenueSubBean;
import com.brivadex.qm.my.model.entitystr.MyRevenueInfosStrBean;
import com.brivadex.qm.my.model.entitystr.MyRevenueTotalStrBean;
import java.util.Map;

import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderInfoStrBean;
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStatusPageStrBean;
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStrBean;
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderSubBean;
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfoStrBean;
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfosBean;
import com.brivadex.qm.hotel.model.entity.HotelDiscountSubBean;
import com.brivadex.qm.hotel.model.entity.HotelOrderSubBean;
import com.brivadex.qm.hotel.model.entity.SearchHotelSubBean;
import com.brivadex.qm.hotel.model.entitystr.HotelDateInfoStrBean;
import com.brivadex.qm.hotel.model.entitystr.HotelDetailsStrBean;
import com.brivadex.qm.hotel.model.entitystr.HotelListInfoStrBean;
import com.brivadex.qm.hotel.model.entitystr.HotelOrderDiscountStrBean;
import com.brivadex.qm.hotel.model.entitystr.HotelOrderInfoStrBean;
import com.brivadex.qm.recharge.bean.RechargePlaceBean;
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean;
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean;
import com.brivadex.qm.recharge.bean.entity.RechargeVideoRecordSubBean;
import com.brivadex.qm.recharge.bean.entity.RechargeVideoSubBean;
import com.brivadex.qm.recharge.bean.entity.electricityInventoryRequestBodyModel;
import com.brivadex.qm.recharge.bean.entitystr.EleRechargeAreaInfoStrBean;
import com.brivadex.qm.recharge.bean.entitystr.RechargeElectricityInventoryBean;
import com.brivadex.qm.recharge.bean.entitystr.RechargeMealInfoStrBean;
import com.brivadex.qm.recharge.bean.entitystr.RechargeRecordInfoStrBean;
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoInfoStrBean;
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoRecordInfoStrBean;
import com.brivadex.qm.shopmall.bean.FreightDataBean;
import com.brivadex.qm.shopmall.model.entity.AddShopCartSubBean;
import com.brivadex.qm.shopmall.model.entity.ChangeAllCheckedSubBean;
import com.brivadex.qm.shopmall.model.entity.ChangeShopCartSubBean;
import com.brivadex.qm.shopmall.model.entity.LoadFreightSubBean;
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean;
import com.brivadex.qm.shopmall.model.entity.Ping2OrderSubBean;
import com.brivadex.qm.shopmall.model.entity.ShareGiftSubBean;
import com.brivadex.qm.shopmall.model.entity.ShareGiftTitleSubBean;
import com.brivadex.qm.shopmall.model.entity.ShopCartListSubBean;
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean;
import com.brivadex.qm.shopmall.model.entitystr.ChangeShopCartResultStrBean;
import com.brivadex.qm.shopmall.model.entitystr.GoodSkuStrBean;
import com.brivadex.qm.shopmall.model.entitystr.GoodsDetailStrBean;
import com.brivadex.qm.shopmall.model.entitystr.MallInviteUserStrBean;
import com.brivadex.qm.shopmall.model.entitystr.Pin2GoodsInfoStrBean;
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean;
import com.brivadex.qm.shopmall.model.entitystr.Ping2CategoryStrBean;
import com.brivadex.qm.shopmall.model.entitystr.ShareGiftTitlesStrBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import com.brivadex.qm.cinema.model.entity.FilmSeatLockSubBean;
import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean;
import com.brivadex.qm.cinema.model.entitystr.CityAreaStrBean;
import com.brivadex.qm.cinema.model.entitystr.FilmInfoStrBean;
import com.brivadex.qm.cinema.model.entitystr.FilmOrderInfoStrBean;
import com.brivadex.qm.cinema.model.entitystr.FilmPlanTimeStrBean;
import com.brivadex.qm.cinema.model.entitystr.FilmSeatLockReStrBean;
import com.brivadex.qm.cinema.model.entitystr.FilmTicketTimeStrBean;
import com.brivadex.qm.cinema.model.entitystr.SeatInfoStrBean;
import com.brivadex.qm.cinema2.bean.BiddingPriceBean;
import com.brivadex.qm.cinema2.model.entity.RecordFilmTickSubBean;
import com.brivadex.qm.cinema2.model.entitystr.Cinema2InfosStrBean;
import com.brivadex.qm.cinema2.model.entitystr.City2InfoStrBean;
import com.brivadex.qm.cinema2.model.entitystr.Film2CinemaInfoStrBean;
import com.brivadex.qm.cinema2.model.entitystr.Film2InfosStrBean;
import com.brivadex.qm.cinema2.model.entitystr.Film2OrderInfoStrBean;
import com.brivadex.qm.cinema2.model.entitystr.Film2PlanTimeStrBean;
import com.brivadex.qm.cinema2.model.entitystr.RecordFilmTicketStrBean;
import com.brivadex.qm.cinema2.model.entitystr.Seat2InfoStrBean;

/**
 * 请求的具体数据
 */

public interface NetService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @Headers(HEADER_API_VERSION)
    @FormUrlEncoded
    @POST("api/TokenAuth/Authenticate")
    Observable<UserInfoBean> login(@Field("userNameOrEmailAddress") String username, @Field("password") String password);

    //获取token
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<UserTokenBean> getToken(@Field("username") String username, @Field("password") String password, @Field("scope") String scope, @Field("grant_type") String grantType);

    /**
     * Posts the refresh token as a form field together with the grant type, to the same path that
     * loginByPassword uses; only the submitted grant_type and fields tell the two requests apart.
     * This path differs from getToken's "oauth/token" only by its "auth/" prefix. Returning a Call
     * means the caller can run it synchronously with execute() or asynchronously with enqueue(),
     * and a retry needs clone() because each Call executes once. The reply is read into the same
     * UserTokenBean that the password login returns.
     */
    @FormUrlEncoded
    @POST("auth/oauth/token")
    Call<UserTokenBean> getRefreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refresh_token);

    //获取用户角色
    @GET("admin/app/user/role")
    Call<UserRoleBean> getUserRole();

    //退出登录
    @HTTP(hasBody = true, method = "DELETE", path = "auth/token/logout")
    Call<ResultBean> logout();

    /**
     * Sends the access token as the "token" query parameter of a GET, so the value appears in the
     * request URL instead of a body. Retrofit URL-encodes the value, and if accessToken is null it
     * drops the parameter and sends the request without it. Whatever the server reports about the
     * token comes back in CheckAccessTokenBean.
     */
    @GET("auth/oauth/check_token")
    Call<CheckAccessTokenBean> checkAccessToken(@Query("token") String accessToken);

    //短信验证码登陆
    @POST("admin/login/sendtextcode")
    Call<SendCodeBean> sendCode(@Body Map body);

    @POST("admin/login/validCode")
    Call<LoginInfoBean> loginByCode(@Body ReCodeSignBean signBodyBean);

    //账号密码验证码登陆
    @FormUrlEncoded
    @POST("auth/oauth/token")
    Call<UserTokenBean> loginByPassword(@Field("username") String username, @Field("password") String password, @Field("scope") String scope, @Field("grant_type") String grantType);

    //极光验证码一键登陆
    @POST("admin/login/loginTokenVerify")
    Call<LoginInfoBean> getTokenByJverification(@Body ReCodeSignBean signBodyBean);

    //第三方登录
    @POST("admin/login/thirdparty")
    Call<LoginInfoBean> loginThirdParty(@Body ReCodeSignBean signThirdBean);

    //通过微信code注册/登录用户
    @POST("admin/login/wx/code")
    Call<LoginInfoBean> loginWechat(@Body LoginWechatSubBean signWechatBean);

    //绑定微信账号
    @POST("admin/login/wx/bind")
    Call<ResultBean> bindWechat(@Body BindWechatBean bindWechatBean);

    //重置密码
    @PUT("admin/pwd/update/msg")
    Call<ResultBean> resetPassword(@Body Map body);

    //修改密码
    @PUT("admin/pwd/update/old")
    Call<ResultBean> changePassword(@Body Map body);

    //企业注册用户
    @POST("admin/register/company")
    Call<UserTokenBean> registerBusiness(@Body RegisterBusiSubBean registerBusiSubBean);

    @POST("admin/app/user/bind/{phone}")
    Call<AttenIsBean> inviteCodePhone(@Path("phone") String phoneNum);

    //修改用户信息，用户上传更改用户信息
    @PUT("admin/app/user/info")
    Call<ResultBean> changeUserInfo(@Body PersonInfoBean personInfo);

    //查询当前用户信息
    @GET("admin/app/user/info")
    Call<UserInfoStrBean> loadUserInfo();

    //根据用户id查询用户信息
    @GET("admin/app/user/info/{userId}")
    Call<UserInfoStrBean> loadPersonInfo(@Path("userId") String userId);

    //根据用户手机号搜索里面的用户
    @GET("admin/app/user/info/phone/{phone}")
    Call<UserInfoStrBean> searchUserInfoByPhone(@Path("phone") String phone);

    //提交用户设备信息
    @POST("admin/app/userDevice")
    Call<ResultBean> subUserDeviceInfo(@Body UserDeviceInfoBean deviceInfoBean);

    //上传手机通讯录
    @POST("admin/user/phone/upload/")
    Call<ContactsInfoStrBean> uploadContacts(@Body String[] phones);

    //绑定账号
    @PUT("admin/login/thirdparty/bind")
    Call<ResultBean> bindThirdAccount(@Body BindThirdAccountBean bindThirdAccountBean);

    //解绑账号
    @PUT("admin/login/third/unbind")
    Call<ResultBean> unBindThirdAccount(@Body Map body);

    //获取七牛令牌
    @GET("/third/file/uploadToken")
    Call<UploadFileStrBean> getQiNiuToken(@Query("bucket") String bucket);

    //推送消息
    @POST("admin/app/im/msg/send/alluser")
    Call<ResultBean> sendMsgByKefu(@Body Map body);

    //获取轮播广告图
    @GET("biz/app/carouselpic/getCarouselList")
    Call<BannerStrBean> loadAdPicture(@Query("type") int pageType, @Query("number") int number);

    //获取应用配置
    @POST("biz/app/appconfig")
    Call<MyAppConfigStrBean> loadAppConfig();

    //根据类型获取一级分类
    @GET("biz/app/category/getOneCategoryByType")
    Call<BookMenuStrBean> loadBookingMenu(@Query("type") int type, @Query("availableFlag") int availableFlag);

    //根据业务类型获取首页数据
    @POST("biz/app/merchant/page")
    Call<BusiShopDataStrBean> loadSceneData(@Body BusiShopDataSubBean pageBody);

    //根据商户id，返回商户信息
    @GET("biz/app/merchant/mall/{merchantId}")
    Call<BusiShopInfoStrBean> loadSceneDetailInfo(@Path("merchantId") String merchantId);

    //根据商户id获取商户团购信息
    @GET("biz/app/merchant/mall/groupbuy/{merchantId}")
    Call<ShopGroupBuyStrBean> loadShopGroupBuyData(@Path("merchantId") String merchantId);

    //计算客户与商家之间的距离
    @POST("biz/app/merchant/distance/between")
    Call<MerDistanceStrBean> getMerchantDistance(@Body merchantDistanceSubBean paramBody);

    //根据商户id获取对应支付能力
    @GET("biz/app/merchant/payinfo/{merchantId}")
    Call<MerchantPaysStrBean> loadMerchantPaysInfo(@Path("merchantId") String merchantId);

    //扫码向商家付款
    @POST("biz/app/userorder/scanpay")
    Call<PayMerchantPerStrBean> payToMerchantPer(@Body PayMerchantPerSubBean paramBody);

    //根据消费码查询订单
    @GET("biz/merchantapp/userorder/listbyconsumptioncode/{orderConsumptionCode}")
    Call<CouponCodeStrBean> loadConsumptionCode(@Path("orderConsumptionCode") String orderConsumptionCode);

    //商家核销扫码正式码完成使用
    @PUT("biz/merchantapp/userorder/use")
    Call<ResultBean> doCouponMerchatOrder(@Body IdsBean useCouponBean);

    //查询商家今日收入
    @GET("/biz/app/merchant/income/statistics/today")
    Call<BusiIncomeTodayBean> loadMechantIncomeToday(@Query("merchantId") String merchantId);

    //根据商户查询场馆场地列表
    @POST("biz/app/venuesite/listByMerchantId")
    Call<SceneDetailSchduleBean> requestSceneDetailSchedue(@Body SceneSchduleBean.SceneSchduleDetailBean paramBody);

    //查询场馆场地
    @GET("biz/merchantapp/venue/site/{merchantId}")
    Call<BusiVenueCateStrBean> loadMerchantVenueData(@Path("merchantId") String merchantId);

    //商家新增场馆中二级场馆
    @POST("biz/merchantapp/venue/site")
    Call<ResultBean> addMerchantVenueSite(@Body AddVenueSiteBean addVenueSiteBean);

    //查询场馆中二级场馆的排期
    @GET("biz/merchantapp/venue/schedule/{merchantId}/{day}")
    Call<BusiVenueCateStrBean> loadMerchantVenueSchdule(@Path("merchantId") String merchantId, @Path("day") String day);

    //商家修改场馆中二级场馆
    @PUT("biz/merchantapp/venue/site")
    Call<ResultBean> changeMerchantVenueSite(@Body AddVenueSiteBean addVenueSiteBean);

    //商家修改二级场馆状态
    @PUT("biz/merchantapp/venue/site/status")
    Call<ResultBean> changeVenueSiteStatus(@Body IdsStatusBean addVenueSiteBean);

    //修改场馆中二级场馆排期信息
    @PUT("biz/merchantapp/venue/schedule")
    Call<ResultBean> editVenueSchduleInfo(@Body List<IdsSchduleBean> editSchduleBean);

    //删除商家端场馆管理中一级场馆,数组要传list的json
    @HTTP(hasBody = true, method = "DELETE", path = "biz/merchantapp/venue/category")
    Call<ResultBean> delVenuePro(@Body List<Map<String, String>> changeMapBean);

    //删除商家端场馆管理中二级场馆
    @HTTP(hasBody = true, method = "DELETE", path = "biz/merchantapp/venue/site")
    Call<ResultBean> delVenueSite(@Body IdsBean changeMapBean);

    //商家端添加场馆一级
    @POST("biz/merchantapp/venue/category")
    Call<ResultBean> addMerchantVenueCate(@Body Map addVenueCateBean);

    //根据订单查询订单详情信息
    @GET("biz/merchantapp/userorder/info/{parentOrderId}")
    Call<BusiOrderDetailStrBean> loadBusiOrderDetailInfo(@Path("parentOrderId") String parentOrderId, @Query("merchantId") String merchantId);

    //查询订单
    @POST("biz/merchantapp/userorder/order/page")
    Call<BusiOrderDataStrBean> loadBusiOrderData(@Body RequestOrderBean pageConditionBean);

    //商家拒绝用户退款申请
    @POST("biz/merchantapp/userorder/refund/refusal")
    Call<ResultBean> busiRefuseOrderRefund(@Body OrderRefundDoSubBean orderRefundOpBeanBean);

    //商家同意退款申请
    @POST("biz/merchantapp/userorder/refund/agree")
    Call<ResultBean> busiAgreeOrderRefund(@Body OrderRefundDoSubBean orderRefundOpBeanBean);

    //商家拒绝用户的订单请求
    @POST("biz/merchantapp/userorder/reject")
    Call<ResultBean> busiRefuseReceiOrder(@Body BusiRefuseOrderSubBean orderRefundOpBeanBean);

    //商家接受用户订单请求，接单
    @POST("biz/merchantapp/userorder/confirm")
    Call<ResultBean> busiReceiveOrder(@Body Map confirmMapBean);

    //场馆排期下单
    @POST("biz/app/userorder/venue/schedule")
    Call<PayOrderStrBean> doSceneSchduleOrder1(@Body DoSceneSchduleOrderBean schduleOrderBeanBean);

    //人脸核验
    @POST("pay/member/faceVerify")
    Call<FaceVerifyBean> faceVerify(@Body FaceVerifySubBean faceVerifySubBean);

    //申请提现
    @POST("pay/order/withdrawApply")
    Call<GetCashInBankStrBean> getCashInBank(@Body GetCashSubBean paramBodyBean);

    /**
     * 签署合同
     */
    @POST("pay/member/signContract")
    Call<SignContractBean> signContract();

    /**
     * 查询账户余额
     */
    @POST("pay/order/queryBalance")
    Call<QueryBalanceStrBean> queryBalance();

    /**
     * 分页查询入驻申请信息
     */
    @POST("biz/app/merchantsettledapply/page")
    Call<ShoperSignUpStrBean> loadSignUpApplyInfo(@Body LoadSignUpInfoSubBean loadSignUpInfoSubBean);

    /**
     * 商家管理员申请入驻
     */
    @POST("biz/app/merchantsettledapply")
    Call<ResultBean> signUpShoper(@Body ShoperSignUpBean sceneData);

    /**
     * 查询场馆排期信息
     */
    @POST("biz/app/venueschedule/schedule")
    Call<SceneSchedueStrBean> requestSceneSchedue(@Body SceneSchduleBean sceneData);

    /**
     * 实名认证
     */
    @POST("/pay/member/setRealName")
    Call<ResultBean> setRealName(@Body RealNameStrBean realNameStrBean);

    /**
     * 获取认证token
     */
    @POST("third/ga/getCertToken")
    Call<LoadCerTokenStrBean> getCerToken();

    /**
     * 提交人脸识别结果
     */
    @POST("pay/member/ga/getCheckRet")
    Call<ResultBean> subGongAnFaceResult(@Body GongAnFaceSubBean faceSubBean);

    /**
     * 消费申请
     */
    @POST("pay/order/consumeApply")
    Call<SubmitOrderParStrBean> cousumeApply(@Body RequestOrderParBean orderBean);

    /**
     * 代收申请
     */
    @POST("pay/order/agentCollectApply")
    Call<SubmitOrderParStrBean> requestOrderParmeter(@Body RequestOrderParBean orderBean);

    /**
     * 充值申请
     */
    @POST("pay/order/depositApply")
    Call<SubmitOrderParStrBean> rechargeOrderParmeter(@Body RequestOrderParBean rechargeBean);

    /**
     * 转账
     */
    @POST("pay/order/transfer")
    Call<SubmitOrderParStrBean> transferAccount(@Body RequestOrderParBean transBean);

    /**
     * 用户选择支付类型
     */
    @POST("admin/user/createPayMember")
    Call<ResultBean> userSelectPayType(@Body Map userRequestBean);

    /**
     * 用户获取支付方式
     */
    @POST("pay/order/getPayMethod")
    Call<PayMethodStrBean> loadPayMethod(@Body Map payMethodBean);

    /**
     * 发送验证码或者发送语音验证码
     */
    @POST("/pay/member/sendVerificationCode")
    Call<ResultBean> sendVerCode(@Body Map sendVerCodeBean);

    /**
     * 获取银行卡bin编号信息
     */
    @POST("/pay/member/getBankCardBin")
    Call<BankCardInfoStrBean> loadBankCardInfo(@Body Map bankCardBean);

    /**
     * 发绑卡验证码
     */
    @POST("pay/member/applyBindBankCard")
    Call<BindCardSendStrBean> bindBankCardSend(@Body BindCardSendSubBean requestOrderBean);

    /**
     * 绑定银行卡接口
     */
    @POST("pay/member/bindBankCard")
    Call<ResultBean> binBanKCardResult(@Body BindCardSubBean bankCardBean);

    /**
     * 绑定手机号
     */
    @POST("/pay/member/bindPhone")
    Call<ResultBean> bindPhoneNum(@Body Map bindPhoneBean);

    /**
     * 查询银行卡列表信息
     */
    @GET("pay/member/getBankCardList")
    Call<BankInfoStrBean> loadBankListData();

    /**
     * 根据银行卡id删除银行卡
     */
    @POST("pay/member/unbindBankCard")
    Call<ResultBean> unbindBankCard(@Body Map unbindIdBean);

    /**
     * 解绑手机号
     */
    @POST("pay/member/unbindPhone")
    Call<ResultBean> unBindPhoneNumber(@Body Map unbindPhoneBean);

    /**
     * 获取用户支付信息
     */
    @GET("pay/member/getUserPayInfo")
    Call<UserPayInfoStrBean> loadUserPayInfo();

    /**
     * 支付订单
     */
    @POST("pay/order/pay")
    Call<PayOrderQuickStrBean> payOrderQuickMethod(@Body PayOrderQuickSubBean paramBody);

    /**
     * 获取用户支付和交易记录
     */
    @POST("pay/order/queryInExpDetail/page")
    Call<PayBillStrBean> loadPayBillInfo(@Body PayBillSubBean sceneTypeBean);

    /**
     * 重发短信验证码
     */
    @POST("pay/order/resendPaySMS")
    Call<ResultBean> resendPaySMS(@Body Map paramMap);

    //分页查询活动
    @POST("biz/app/activity/page")
    Call<ActivityInfoStrBean> loadAllActivityData(@Body LoadActivityInfoBean loadActivityInfoBeanStr);

    /**
     * 查询商户信息
     */
    @GET("biz/merchantapp/merchant/info")
    Call<BusiMerchantInfStrBean> loadMerchantInfo();

    /**
     * 根据商户id查询商户信息
     */
    @GET("biz/merchantapp/merchant/info/id/{merchantId}")
    Call<BusiMerchantInfStrBean> loadMerchantInfos(@Path("merchantId") String merchantId);

    /**
     * 查询我的活动
     */
    @POST("biz/app/activity/my/page")
    Call<MyActivityInfoStrBean> loadMyActivities(@Body LoadActivityInfoBean loadActivityInfoBeanStr);

    /**
     * 获取商户信息
     */
    @GET("biz/merchantapp/merchant/mall/{merchantId}")
    Call<BusinessInfoStrBean> loadBusinessInfo(@Path("merchantId") String merchantId);

    /**
     * 申请退款
     */
    @POST("biz/app/userorder/refund/apply")
    Call<ResultBean> applyRefund(@Body ApplyRefundSubBean applyRefundSubBean);

    /**
     * 再次申请退款
     */
    @POST("biz/app/userorder/refund/apply/again")
    Call<ResultBean> applyRefundAgain(@Body ApplyRefundSubBean applyRefundSubBean);

    /**
     * 查询退款协商记录
     */
    @POST("biz/app/userorder/refund/negotiatelog/list")
    Call<RefundConsulHistoryStrBean> loadResundHistory(@Body Map applyRefundSubBean);

    /**
     * 用户撤销申请
     */
    @POST("biz/app/userorder/refund/cancel")
    Call<ResultBean> cancelRefund(@Body Map cancelBody);

    /**
     * 动态点赞
     */
    @POST("biz/app/dynamic/like/{dynamicId}")
    Call<DoDyZanBean> doZanFromDy(@Path("dynamicId") String dynamicId);

    /**
     * 评论点赞
     */
    @POST("biz/app/dynamic/comment/like/{dynamicCommentId}")
    Call<DoDyZanBean> doZanFromComment(@Path("dynamicCommentId") String dynamicCommentId);

    /**
     * 写评论
     */
    @POST("biz/app/dynamic/comment")
    Call<DyCommentAddResultStrBean> writeDyComment(@Body WriteDyCommentBean commentSubBean);

    /**
     * 查询地址
     */
    @GET("biz/app/useraddress/all")
    Call<ReceiveAddressStrBean> loadAllAddress();

    /**
     * 根据经纬度查询地址
     */
    @GET("biz/app/useraddress/all")
    Call<ReceiveAddressStrBean> loadAllAddressByLat(@Query("userLon") String userLon, @Query("userLat") String userLat);

    /**
     * 添加地址
     */
    @POST("biz/app/useraddress")
    Call<ResultBean> addNewAddress(@Body AddressPostBean addVenueSiteBean);

    /**
     * 修改地址
     */
    @PUT("biz/app/useraddress")
    Call<ResultBean> changeAddress(@Body AddressPostBean addVenueSiteBean);

    /**
     * 默认地址
     */
    @PUT("biz/app/useraddress/default/{addressId}")
    Call<ResultBean> setDefaultAddress(@Path("addressId") String addressId);

    /**
     * 添加数据到购物车
     */
    @POST("biz/app/usershoppingcart/my")
    Call<AddCartSuccessStrBean> addIntoShopCartInfo(@Body AddShopCartBean addCartBean);

    /**
     * 修改数据到购物车
     */
    @PUT("biz/app/usershoppingcart/my")
    Call<ResultBean> changeShopCardInfo(@Body AddShopCartBean addCartBean);

    /**
     * 数据从购物车删除
     */
    @HTTP(hasBody = true, method = "DELETE", path = "biz/app/usershoppingcart/my")
    Call<ResultBean> delShopCartData(@Body IdsBean addCartBean);

    /**
     * 删除地址
     */
    @HTTP(hasBody = true, method = "DELETE", path = "biz/app/useraddress")
    Call<ResultBean> delAddress(@Body IdsBean addVenueSiteBean);

    /**
     * 查询购物车
     */
    @POST("biz/app/usershoppingcart/my/list")
    Call<ShopCardInfoStrBean> loadShopCartData(@Body Map addVenueSiteBean);

    /**
     * 查询购物车全部数据
     */
    @POST("biz/app/usershoppingcart/my/list")
    Call<ShopCardInfoStrBean> loadAllShopCartData(@Body Map addVenueSiteBean);

    /**
     * 查询物流信息
     */
    @POST("third/app/expressinfo/query")
    Call<LogisticInfoStrBean> loadLogisticInfo(@Body ExpressLogiSubBean addVenueSiteBean);

    /**
     * 提交商城订单
     */
    @POST("biz/app/userorder/merchant/mall")
    Call<PayOrderStrBean> submitBuyShopOrder(@Body SubmitShopOrderBean addVenueSiteBean);

    /**
     * 提交邀请活动订单
     */
    @POST("biz/app/userorder/mallinviteactivity")
    Call<PayOrderStrBean> submitShareShopOrder(@Body SubmitShopOrderBean addVenueSiteBean);

    /**
     * 发布动态
     */
    @POST("biz/app/dynamic/my")
    Call<DyInfoReturnStrBean> publishUserDy(@Body PublishDyBean publishDyBean);

    /**
     * 删除动态
     */
    @HTTP(hasBody = false, method = "DELETE", path = "biz/app/dynamic/my/{dynamicId}")
    Call<ResultBean> deleteMyDy(@Path("dynamicId") String userDyId);

    /**
     * 删除评论
     */
    @HTTP(hasBody = false, method = "DELETE", path = "biz/app/dynamic/comment/{commentId}")
    Call<ResultBean> deleteMyComment(@Path("commentId") String commentId);

    /**
     * 查询我的动态
     */
    @POST("biz/app/dynamic/my/page")
    Call<DyInfoStrBean> loadMyDyData(@Body LoadDyDataBean publishDyBean);

    /**
     * 动态详情
     */
    @GET("biz/app/dynamic/info/{dynamicId}")
    Call<DyDetailInfoStrBean> loadDyDetailInfo(@Path("dynamicId") String dynamicId, @Query("currentUserId") String currentUserId);

    /**
     * 分页查询动态评论
     */
    @POST("biz/app/dynamic/comment/page")
    Call<DyCommentInfoStrBean> loadDyCommontList(@Body DyCommentSubBean publishDyBean);

    /**
     * 添加收藏
     */
    @POST("biz/app/usercollect")
    Call<ResultBean> addFav(@Body AddFavSubBean addFavBody);

    /**
     * 请求动态统计
     */
    @GET("biz/app/dynamic/statistics/{userId}")
    Call<DyStatisticCountBean> loadDyStatisticsCount(@Path("userId") String userid);

    /**
     * 分页查询动态
     */
    @POST("biz/app/dynamic/page")
    Call<DyInfoStrBean> loadAllDyData(@Body LoadDyDataBean loadDyDataBean);

    /**
     * 查询我的图片动态
     */
    @POST("biz/app/dynamic/my/pic/page")
    Call<DyInfoStrBean> loadMyPhotoData(@Body LoadDyDataBean loadDyDataBean);

    /**
     * 获取我的收藏
     */
    @POST("biz/app/usercollect/page")
    Call<MyFavStrBean> loadMyFavData(@Body LoadMyFavSubBean loadMyFavSubBean);

    /**
     * 删除我的收藏
     */
    @HTTP(hasBody = true, method = "DELETE", path = "biz/app/usercollect")
    Call<ResultBean> delMyFav(@Body IdsBean idsBean);

    /**
     * 绑定设备
     */
    @POST("biz/app/userpushdevice")
    Call<ResultBean> addPushDevices(@Body UserPushDeviceBean devices);

    /**
     * 解绑设备
     */
    @HTTP(hasBody = true, method = "DELETE", path = "biz/app/userpushdevice/{devicePlatform}")
    Call<ResultBean> delPushDevice(@Path("devicePlatform") String devicePlatform);

    /**
     * 用户关注
     */
    @POST("biz/app/userFollow")
    Call<ResultBean> attenFollow(@Body Map bodyMap);

    /**
     * 查询关注状态
     */
    @POST("biz/app/userFollowRet")
    Call<AttenIsBean> isuserFollowRet(@Body Map bodyMap);

    /**
     * 附近的人
     */
    @POST("admin/app/user/nearby")
    Call<ArroundPersonStrBean> loadArroundPerson(@Body LoadArroundPerSubBean loadArroundPerSubBean);

    /**
     * 创建活动
     */
    @POST("biz/app/activity")
    Call<CreateActivityResultBean> createNewActivity(@Body CreateNewActiBean createNewActiBean);

    /**
     * 活动详情
     */
    @GET("biz/app/activity/info/{activityId}")
    Call<ActivityDetailStrBean> loadActivityDetailInfo(@Path("activityId") String activityId);

    /**
     * 参加活动
     */
    @POST("biz/app/userorder/activity/apply")
    Call<PayOrderStrBean> joinActivity(@Body JoinActivityBean joinActivityBean);

    /**
     * 记录阅读行为
     */
    @POST("pingan/pinganreadeffective/doRead")
    Call<ResultBean> readInformation(@Query("infoId") String infoId, @Query("isFinish") Boolean isFinish);

    /**
     * 查询警员排行榜标题
     */
    @GET("pingan/app/leaderboard/police/leader/title")
    Call<PolicePingAnRankBean> loadAllPolicePingAnRankInfo();

    /**
     * 查询商城活动信息
     */
    @POST("biz/app/mall/activity/info/list")
    Call<ShopMallActInfoBean> loadMallActivityInfo(@Body Map bodyMap);

    /**
     * 根据用户id和活动id查询用户是否可以进行交换信息
     */
    @POST("biz/app/mall/activity/info")
    Call<QueryMallActGoodUserStrBean> queryMallActGoodUserInfo(@Body QueryMallInfoSubBean queryMallInfoSubBean);

    /**
     * 分页查询邀请活动兑换订单
     */
    @POST("biz/app/mall/invite/activity/order/page")
    Call<UserInviteActInfoStrBean> queryUserInviteExchangeInfo(@Body QueryUserInActSubBean queryUserInActSubBean);

    /**
     * 分页查询邀请的用户
     */
    @POST("biz/app/mall/invite/activity/invite/user/page")
    Call<ExchangeInviteInfoStrBean> loadExchangeUserInfo(@Body ExchangeInviteSubBean queryUserInActSubBean);

    /**
     * 查询邀请用户数
     */
    @GET("biz/app/mall/invite/activity/invite/user/count")
    Call<PingInviteUserSumStrBean> loadPingInviteUserCount();

    /**
     * 分页查询邀请活动商品
     */
    @POST("biz/app/mall/invite/activity/goods/page")
    Call<MallGoodsInfoStrBean> loadMallActivityGoods(@Body MallGoodsSubBean mallGoodsSubBean);

    /**
     * 查询不同分类的活动
     */
    @POST("biz/app/mall/promotion/category/list")
    Call<MallPromotionTypeStrBean> loadMallPromotionType(@Body Map bodyMap);

    /**
     * 根据activityId查询商品信息
     */
    @POST("biz/app/mall/promotion/goods/page")
    Call<MallPromotionGoodListStrBean> loadMallPromotionGoods(@Body MallPromotionGoodSubBean mallPromotionGoodSubBean);

    /**
     * 查询促销活动列表
     */
    @POST("biz/app/mall/promotion/list")
    Call<MallPromotionStrBean> loadMallPromotionList();

    /**
     * 根据条件查询促销活动列表
     */
    @POST("biz/app/mall/promotion/list")
    Call<ShopMallActivityStrBean> loadMallActivityType(@Body Map bodyMap);

    /**
     * 促销商品详情
     */
    @GET("biz/app/mall/promotion/goods/info/{id}")
    Call<MallProGoodDetailStrBean> loadMallGoodDetailInfo(@Path("id") String id);

    //通过微信token注册/登录用户
    @POST("admin/login/wx/token")
    Call<LoginInfoBean> loginWechatNewAccount(@Body LoginWechatSubBean signWechatBean);

    /**
     * 核销卡
     */
    @POST("pingan/pinganusercard/writeOff")
    Call<SearchDataSubBean> cardWriteOff(@Query("cardNo") String cardNo);

    /**
     * 获取积分和卡数量
     */
    @GET("pingan/pinganuser/getPointAndCardNumber")
    Call<CountSubBean> getPointAndCardNumber();

    /**
     * 获取搜索推荐
     */
    @GET("pingan/pinganrecommendsearch/getSearchRecommend")
    Call<SearchDataSubBean> getSearchRecommend();

    /**
     * 根据id获取视频
     */
    @GET("pingan/information/getById")
    Call<VideoResultBean> getVideoById(@Query("id") String id);

    /**
     * 获取用户视频任务进度
     */
    @GET("pingan/task/getVideoTaskByUser")
    Call<TaskProcessBean> getVideoTaskByUser();

    /**
     * 分页查询文章
     */
    @POST("pingan/information/page")
    Call<ArticleStrBean> loadArticleView(@Body ArticleSubBean articleSubBean);

    /**
     * 分页查询视频
     */
    @POST("pingan/information/page")
    Call<VideoStrBean> loadVideoView(@Body VideoSubBean videoSubBean);

    /**
     * 点赞
     */
    @POST("pingan/information/like")
    Call<ArticleStrBean> videoLike(@Query("infoId") String infoId);

    /**
     * 分页查询阅读历史
     */
    @POST("pingan/pinganreadhistory/page")
    Call<HistoryStrBean> loadHistoryView(@Body HistorySubBean historySubBean);

    /**
     * 获取阅读设置
     */
    @GET("pingan/pinganconfig/getReadSetting")
    Call<ReadSettingSubBean> loadReadSetting();

    /**
     * 分页查询排行榜
     */
    @POST("/pingan/app/leaderboard/page")
    Call<PolicePingAnRankingInfoStrBean> loadPoliceRankingInfo(@Body PingAnRankSubBean pingAnRankSubBean);

    /**
     * 确认收货
     */
    @GET("biz/app/userorder/receipt/{parentOrderId}")
    Call<ResultBean> confirmBusiMyOrderReceive(@Path("parentOrderId") String parentOrderId);

    /**
     * 使用活动消费码
     */
    @GET("biz/app/userorder/activity/use/{orderConsumptionCode}")
    Call<ResultBean> consumptionActivityCode(@Path("orderConsumptionCode") String orderConsumptionCode);

    /**
     * 团购订单商品快照
     */
    @GET("biz/app/merchant/mall/goods/snapshot/{merchantGoodsSnapshotId}")
    Call<ShopGroupBuyInfoStrBean> loadGroupBuyOrderInfo(@Path("merchantGoodsSnapshotId") String merchantGoodsSnapshotId);

    /**
     * 查询是否已收藏
     */
    @GET("biz/app/usercollect/check/{type}/{relatedId}")
    Call<IsHadFavBean> loadIsHadFav(@Path("type") String type, @Path("relatedId") String relatedId);

    /**
     * 查询管理的商户列表
     */
    @POST("biz/merchantapp/merchantmanageuser/merchant/list")
    Call<MerchantListStrBean> loadMerchantList();

    /**
     * 查询商家待办数量
     */
    @GET("biz/merchantapp/userorder/todo/number")
    Call<MerchantWaitDoBean> loadMerchantWaitDoNumber();

    /**
     * 根据商户id查询商家待办数量
     */
    @GET("biz/merchantapp/userorder/todo/number")
    Call<MerchantWaitDoBean> loadMerchantWaitDoNumber(@Query("merchantId") String merchantId);

    /**
     * 商品详情
     */
    @GET("biz/app/merchant/mall/goods/{merchantGoodsId}")
    Call<GoodInfoStrBean> loadMerchatGoodInfo(@Path("merchantGoodsId") String merchantGoodsId);

    /**
     * 查询我的订单
     */
    @POST("biz/app/userorder/my/order/page")
    Call<OrderInfoStrBean> loadMyOrder(@Body PageConditionBean pageConditionBean);

    /**
     * 查询订单支付信息
     */
    @GET("biz/app/userorder/payinfo/{userOrderId}")
    Call<PayOrderStrBean> loadOrderPayInfo(@Path("userOrderId") String userOrderId);

    /**
     * 查询弹窗信息
     */
    @POST("biz/app/popupmanagement/list")
    Call<PopupInfoStrBean> loadPopupInfo(@Body Map bodyMap);

    /**
     * 查询退款信息
     */
    @GET("biz/app/userorder/refund/info/{parentOrderId}")
    Call<RefundInfoStrBean> loadRefundOrderInfo(@Path("parentOrderId") String parentOrderId);

    /**
     * 根据商户id查询店铺详情
     */
    @GET("biz/app/merchant/mall/{merchantId}")
    Call<ShopDetailInfoStrBean> loadShopDetailInfo(@Path("merchantId") String merchantId);

    /**
     * 用户订单详情
     */
    @GET("biz/app/userorder/info/{parentOrderId}")
    Call<BusiOrderDetailInfoStrBean> loadUserOrderDetailInfo(@Path("parentOrderId") String parentOrderId);

    /**
     * 商家发货
     */
    @GET("biz/merchantapp/merchant/order/send/{parentUserOrderId}")
    Call<ResultBean> orderSendGood(@Path("parentUserOrderId") String parentUserOrderId);

    /**
     * 举报
     */
    @POST("biz/app/userReport")
    Call<ResultBean> reportInfo(@Body ReportSubBean reportSubBean);

    /**
     * 一级场馆排序
     */
    @PUT("biz/merchantapp/venue/category/sort")
    Call<ResultBean> sortVenuePro(@Body List<VenueSortProSubBean> sortList);

    /**
     * 二级场馆排序
     */
    @PUT("biz/merchantapp/venue/site/sort")
    Call<ResultBean> sortVenueSite(@Body List<VenueSortBean> sortList);

    /**
     * 提交企业认证信息
     */
    @POST("pay/member/subEnterpriseInfo")
    Call<ResultBean> submitBusiCerInfo(@Body SubBusiCerInfoSubBean subBusiCerInfoSubBean);

    /**
     * 锁定影院座位
     */
    @POST("biz/app/movie/ticket/seat/lock")
    Call<FilmSeatLockReStrBean> filmSeatLock(@Body FilmSeatLockSubBean subBean);

    /**
     * 解锁影院座位
     */
    @POST("biz/app/movie/ticket/seat/unlock")
    Call<ResultBean> filmSeatUnLock(@Query("orderId") String orderId);

    /**
     * 获取城市区域
     */
    @GET("biz/app/movie/ticket/area")
    Call<CityAreaStrBean> loadCityArea(@Query("cityId") String cityId);

    /**
     * 获取影片信息
     */
    @GET("biz/app/movie/ticket/film")
    Call<FilmInfoStrBean> loadFilmInfoData(@Query("cityId") String cityId, @Query("type") String type, @Query("cinemaId") String cinemaId, @Query("keyword") String keyword);

    /**
     * 获取影院影片场次
     */
    @GET("biz/app/movie/ticket/film/ticket")
    Call<FilmTicketTimeStrBean> loadFilmTicket(@Query("cinemaId") String cinemaId, @Query("filmNo") String filmNo, @Query("startTime") String startTime);

    /**
     * 电影订单详情
     */
    @GET("biz/app/movie/ticket/order/{orderNo}")
    Call<FilmOrderInfoStrBean> loadFilmOrderDetailInfo(@Path("orderNo") String orderNo);

    /**
     * 获取影片放映日期
     */
    @GET("biz/app/movie/ticket/film/plan")
    Call<FilmPlanTimeStrBean> loadFilmPlanTime(@Query("filmNo") String filmNo, @Query("cityId") String cityId, @Query("cinemaId") String cinemaId);

    /**
     * 获取场次座位信息
     */
    @GET("biz/app/movie/ticket/seat")
    Call<SeatInfoStrBean> loadFilmSeatInfo(@Query("cinemaId") String cinemaId, @Query("featureAppNo") String featureAppNo);

    /**
     * 提交电影票订单
     */
    @POST("biz/app/movie/ticket/order")
    Call<PayOrderStrBean> submitFilmTicket(@Body FilmTicketOrderSubBean subBean);

    /**
     * 电影城市列表
     */
    @GET("biz/app/movie/city")
    Call<City2InfoStrBean> loadCity2ListInCiname();

    /**
     * 正在热映
     */
    @GET("biz/app/movie/film/hot")
    Call<Film2InfosStrBean> loadHotFilm2List(@Query("cityId") String cityId);

    /**
     * 即将上映
     */
    @GET("biz/app/movie/film/soon")
    Call<Film2InfosStrBean> loadSoonFilm2List(@Query("cityId") String cityId);

    /**
     * 城市影院列表
     */
    @GET("biz/app/movie/cinema")
    Call<Cinema2InfosStrBean> loadCiname2Data(@Query("cityId") String cityId);

    /**
     * 放映某影片的影院列表
     */
    @GET("biz/app/movie/cinema/film")
    Call<Cinema2InfosStrBean> loadCiname2DataForFilm(@Query("current") int current, @Query("size") String size, @Query("filmId") String filmId, @Query("cityId") String cityId, @Query("date") String date, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * 影院排片信息
     */
    @GET("biz/app/movie/schedule")
    Call<Film2CinemaInfoStrBean> loadFilmScheduleInfo(@Query("cinemaId") String cinemaId);

    /**
     * 影片在城市的放映日期
     */
    @GET("biz/app/movie/film/date")
    Call<Film2PlanTimeStrBean> loadFilmCiname2Date(@Query("filmId") String filmId, @Query("cityId") String cityId);

    /**
     * 场次座位信息
     */
    @GET("biz/app/movie/seat")
    Call<Seat2InfoStrBean> loadSeat2Info(@Query("showId") String showId);

    /**
     * 记录选座信息
     */
    @POST("biz/app/movie/order/record")
    Call<RecordFilmTicketStrBean> recordCiname2OrderInfo(@Body RecordFilmTickSubBean subBean);

    /**
     * 提交电影票订单
     */
    @POST("biz/app/movie/order")
    Call<PayOrderStrBean> submitFilm2Ticket(@Body FilmTicketOrderSubBean subBean);

    /**
     * 竞价信息
     */
    @GET("biz/app/movie/bidding/{id}")
    Call<BiddingPriceBean> loadFilm2BiddingInfo(@Path("id") String id);

    /**
     * 电影订单详情
     */
    @GET("biz/app/movie/order/{id}")
    Call<Film2OrderInfoStrBean> loadFilm2OrderDetailInfo(@Path("id") String id);


    // ---- shop mall (share gift, Ping2 mall), recharge, gas discount, hotel ----

    /**
     * 邀请用户参加商城活动
     */
    @POST("biz/app/mall/activity/invite/user")
    Call<MallInviteUserStrBean> mallActInviteUser(@Body Map bodyMap);

    /**
     * 分享有礼分类
     */
    @POST("biz/app/mall/share/gift/category/page")
    Call<ShareGiftTitlesStrBean> loadPing2ShareGiftTitle(@Body ShareGiftTitleSubBean subBean);

    /**
     * 分享有礼商品
     */
    @POST("biz/app/mall/share/gift/goods/page")
    Call<MallGoodsInfoStrBean> loadPing2ShareGiftData(@Body ShareGiftSubBean subBean);

    /**
     * 平安商城2 分类
     */
    @GET("biz/app/pingan/mall/category/{parentId}")
    Call<Ping2CategoryStrBean> loadPing2MallCategory(@Path("parentId") String parentId);

    /**
     * 平安商城2 商品分页
     */
    @POST("biz/app/pingan/mall/goods/page")
    Call<Pin2GoodsInfoStrBean> loadPin2GoodListData(@Body LoadPin2GoodsSubBean subBean);

    /**
     * 平安商城2 商品详情
     */
    @GET("biz/app/pingan/mall/goods/{spuId}")
    Call<GoodsDetailStrBean> loadPin2MallGoodDetail(@Path("spuId") String spuId, @Query("queryCityFullName") String queryCityFullName);

    /**
     * 平安商城2 商品详情(新)
     */
    @GET("biz/app/pingan/mall/goods/info/{spuId}")
    Call<GoodsDetailStrBean> newloadPin2MallGoodDetail(@Path("spuId") String spuId, @Query("queryCityFullName") String queryCityFullName);

    /**
     * 平安商城2 商品规格
     */
    @GET("biz/app/pingan/mall/goods/sku/{spuId}")
    Call<GoodSkuStrBean> loadGoodSku(@Path("spuId") String spuId);

    /**
     * 平安商城2 加入购物车
     */
    @POST("biz/app/pingan/mall/cart")
    Call<AddShopCartResultStrBean> addInPin2ShopCart(@Body AddShopCartSubBean subBean);

    /**
     * 平安商城2 修改购物车商品
     */
    @PUT("biz/app/pingan/mall/cart")
    Call<ChangeShopCartResultStrBean> changePing2ShopCart(@Body ChangeShopCartSubBean subBean);

    /**
     * 平安商城2 购物车全选/取消全选
     */
    @PUT("biz/app/pingan/mall/cart/choose")
    Call<ResultBean> changeAllPin2ShopCartStatus(@Body ChangeAllCheckedSubBean subBean);

    /**
     * 平安商城2 删除购物车商品
     */
    @POST("biz/app/pingan/mall/cart/delete")
    Call<ResultBean> delPin2ShopCartGood(@Body ChangeAllCheckedSubBean subBean);

    /**
     * 平安商城2 购物车列表
     */
    @POST("biz/app/pingan/mall/cart/page")
    Call<PinShopCartGoodInfoStrBean> loadPin2ShopCartList(@Body ShopCartListSubBean subBean);

    /**
     * 平安商城2 运费
     */
    @POST("biz/app/pingan/mall/freight")
    Call<FreightDataBean> loadPin2Freight(@Body LoadFreightSubBean subBean);

    /**
     * 平安商城2 提交订单
     */
    @POST("biz/app/pingan/mall/order")
    Call<PayOrderStrBean> submitPin2Order(@Body Ping2OrderSubBean subBean);

    /**
     * 手机号归属地
     */
    @GET("biz/app/recharge/phone/place/{phone}")
    Call<RechargePlaceBean> checkRechargePlace(@Path("phone") String phone);

    /**
     * 话费充值套餐
     */
    @GET("biz/app/recharge/phone/package/{phone}")
    Call<RechargeMealInfoStrBean> loadRechargeMealInfo(@Path("phone") String phone);

    /**
     * 话费充值下单
     */
    @POST("biz/app/recharge/phone/order")
    Call<PayOrderStrBean> rechargePhoneBill(@Body RechargePhoneSubBean subBean);

    /**
     * 话费充值记录
     */
    @POST("biz/app/recharge/phone/order/page")
    Call<RechargeRecordInfoStrBean> loadRechargePhoneRecord(@Body PageConditionBean pageBean);

    /**
     * 充值须知
     */
    @GET("biz/app/recharge/tip/{status}")
    Call<RechargeTipInfoBean> loadRechargeTipInfo(@Path("status") String status);

    /**
     * 视频会员/电费商品
     */
    @POST("biz/app/recharge/video/goods/list")
    Call<RechargeVideoInfoStrBean> loadRechargeVideoMember(@Body RechargeVideoSubBean subBean);

    /**
     * 视频会员/电费充值下单
     */
    @POST("biz/app/recharge/video/order")
    Call<PayOrderStrBean> submitRechargeOrder(@Body RechargePhoneSubBean subBean);

    /**
     * 视频会员/电费充值记录
     */
    @POST("biz/app/recharge/video/order/page")
    Call<RechargeVideoRecordInfoStrBean> loadRechargeVideoRecord(@Body RechargeVideoRecordSubBean subBean);

    /**
     * 电费缴费地区
     */
    @GET("biz/app/recharge/electricity/area/{id}")
    Call<EleRechargeAreaInfoStrBean> loadEleRechargeAreaData(@Path("id") String id);

    /**
     * 电费商品库存
     */
    @POST("biz/app/recharge/electricity/inventory")
    Call<RechargeElectricityInventoryBean> loadSearchElectricityInventory(@Body electricityInventoryRequestBodyModel model);

    /**
     * 附近加油站
     */
    @GET("biz/app/gas/station/list")
    Call<GasStationInfoStrBean> loadGasStationInfo(@Query("source") String source, @Query("lon") String lon, @Query("lat") String lat,
                                                   @Query("gasStationOilCode") String gasStationOilCode, @Query("sortBy") String sortBy);

    /**
     * 加油站详情
     */
    @GET("biz/app/gas/station/{id}")
    Call<GasStationInfosBean> loadGasStationDes(@Path("id") String gasStationId);

    /**
     * 加油订单优惠
     */
    @GET("biz/app/gas/order/discount")
    Call<GasOrderStrBean> loadGasOrderDiscount(@Query("source") String source, @Query("thirdPartyGasStationId") String thirdPartyGasStationId,
                                               @Query("thirdPartyGasStationOilGunCode") String thirdPartyGasStationOilGunCode,
                                               @Query("amount") String amount, @Query("phone") String phone);

    /**
     * 加油下单
     */
    @POST("biz/app/gas/order")
    Call<PayOrderStrBean> submitGasOrder(@Body GasOrderSubBean subBean);

    /**
     * 加油订单分页
     */
    @POST("biz/app/gas/order/page")
    Call<GasOrderStatusPageStrBean> loadGasOrderPages(@Body PageConditionBean pageBean);

    /**
     * 取消加油订单
     */
    @PUT("biz/app/gas/order/cancel/{userOrderId}")
    Call<GasOrderInfoStrBean> cancelGasOrder(@Path("userOrderId") String userOrderId, @Query("refundReason") String refundReason);

    /**
     * 酒店搜索
     */
    @POST("biz/app/hotel/page")
    Call<HotelListInfoStrBean> loadHotelData(@Body SearchHotelSubBean subBean);

    /**
     * 酒店详情
     */
    @GET("biz/app/hotel/{hotelInfoId}")
    Call<HotelDetailsStrBean> loadHotelInfo(@Path("hotelInfoId") String hotelInfoId);

    /**
     * 房间日期价格
     */
    @GET("biz/app/hotel/room/price")
    Call<HotelDateInfoStrBean> loadHotelPriceDate(@Query("hotelInfoId") String hotelInfoId, @Query("roomId") String roomId);

    /**
     * 酒店订单优惠
     */
    @POST("biz/app/hotel/order/discount")
    Call<HotelOrderDiscountStrBean> loadHotelOrderDiscount(@Body HotelDiscountSubBean subBean);

    /**
     * 酒店下单
     */
    @POST("biz/app/hotel/order")
    Call<PayOrderStrBean> submitHotelOrder(@Body HotelOrderSubBean subBean);

    /**
     * 酒店订单分页
     */
    @POST("biz/app/hotel/order/page")
    Call<HotelOrderInfoStrBean> loadHotelOrdersData(@Body PageConditionBean pageBean);

    /**
     * 取消酒店订单
     */
    @PUT("biz/app/hotel/order/cancel/{hotelOrderId}")
    Call<ResultBean> cancelHotelOrder(@Path("hotelOrderId") String hotelOrderId, @Query("cancelReason") String cancelReason);

    /**
     * 酒店订单申请退款
     */
    @PUT("biz/app/hotel/order/refund/{hotelOrderId}")
    Call<ResultBean> applyRefundHotel(@Path("hotelOrderId") String hotelOrderId, @Query("refundReason") String refundReason);

    /**
     * 注销账号
     */
    @POST("admin/app/user/cancellation")
    Call<ResultBean> cancellationAccount(@Body Map body);

    /**
     * 我的收益统计
     */
    @GET("biz/app/revenue/total")
    Call<MyRevenueTotalStrBean> loadMyRevenueInfo();

    /**
     * 我的收益明细分页
     */
    @POST("biz/app/revenue/page")
    Call<MyRevenueInfosStrBean> loadMyRevenueDetails(@Body MyRevenueSubBean subBean);

    //删除我的订单
    @HTTP(hasBody = false, method = "DELETE", path = "biz/app/userorder/{parentOrderId}")
    Call<ResultBean> deleteMyOrder(@Path("parentOrderId") String parentOrderId);

    //获取页面功能配置
    @GET("biz/app/apppagefunconfig/list")
    Call<AppPageConfigStrBean> loadAppPageFunConfig(@Query("url") String url);

    //获取客服列表
    @GET("biz/app/customerservice/list")
    Call<CustomerServiceStrBean> loadCustomerServices();

    //根据上级id与级别获取行政区
    @GET("biz/app/location/list")
    Call<LocationDistrictStrBean> loadLocationInfo(@Query("parentId") String parentId, @Query("level") String level);
}
