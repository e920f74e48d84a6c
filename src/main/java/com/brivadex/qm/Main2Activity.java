/*
 * Hosts the home screen: a five-page ViewPager of message, booking, pingan, explore and my
 * fragments with custom tab views, plus the setup that runs once the user is in. onCreate routes
 * notification and deep-link intents, builds the pages, logs into NIM with the password cached in
 * preferences (fetching user info first when it is missing), and starts location requests that
 * feed the booking page. It also schedules delayed update, location and device-registration steps.
 * Main2Presenter answers through the view interfaces, and those callbacks drive NIM login, update
 * prompts and business dialogs. onDestroy removes the observers and callbacks that onCreate
 * registered.
 */
package com.brivadex.qm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.booking.BookingFragment;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.iml.GPS_Interface;
import com.brivadex.qm.booking.iml.OnBookingRefreshHandler;
import com.brivadex.qm.booking.iml.RequestLocationHandler;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.booking.util.GPS_Presenter;
import com.brivadex.qm.booking.util.PopupWinStartUtil;
import com.brivadex.qm.booking.util.RequestLocation;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.explore.ExploreFragment;
import com.brivadex.qm.message.MessageFragment;
import com.brivadex.qm.message.chat.contact.util.UpdateUserInfoUtil;
import com.brivadex.qm.message.chat.reminder.ReminderItem;
import com.brivadex.qm.message.chat.reminder.ReminderManager;
import com.brivadex.qm.message.chat.session.SessionHelper;
import com.brivadex.qm.mvp.bean.MyAppConfigBean;
import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.mvp.presenter.Main2Presenter;
import com.brivadex.qm.mvp.util.LogoutUtil;
import com.brivadex.qm.my.MyFragment;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entity.UserPushDeviceBean;
import com.brivadex.qm.my.model.entitystr.MyAppConfigStrBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.ui.BusinessCerActivity;
import com.brivadex.qm.my.ui.InviteFriendActivity;
import com.brivadex.qm.my.view.LoadMyAppConfigView;
import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.pingan.PinganFragment;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.preference.PreferenceInfo;
import com.brivadex.qm.preference.Preferences;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.preference.PreferencesToken;
import com.brivadex.qm.preference.util.SaveAppConfigUtil;
import com.brivadex.qm.server.DownloadApkServer;
import com.brivadex.qm.shopmall.ui.PingProductDetailActivity;
import com.brivadex.qm.util.DeviceUtil;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.MarketUtils;
import com.brivadex.qm.util.ShareInfoUtil;
import com.brivadex.qm.util.SizeUtil;
import com.brivadex.qm.widget.MyDropFake;
import com.brivadex.qm.window.dialog.TipDialog;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter view interfaces so Main2Presenter can hand results straight back here.
 * The ViewPager page-change methods implemented on the class are empty; the real page logic sits
 * in an anonymous listener inside initView.
 */
public class Main2Activity extends UI implements ViewPager.OnPageChangeListener,ReminderManager.UnreadNumChangedCallback, LoadUserInfoView, LoadMyAppConfigView, GPS_Interface, LoadUserPayInfoView {
    /**
     * Both fields are set to this activity in onCreate; anonymous callbacks use mContext wherever
     * a Context is needed.
     */
    Main2Activity mainActivity;
    Context mContext;
    @BindView(R.id.tablayout_main)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_main)
    ViewPager viewPager;

    /**
     * Opens the home screen with no extras by delegating to start(Context, Intent).
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance to the front and finishes the
     * activities above it. The new intent is then delivered to onNewIntent instead of creating a
     * second home screen, and any extras copied in are read there by parseIntent and
     * checkOtherOpenApp.
     */
    public static void start(Context context, Intent extras) {
        final Intent intent = new Intent();
        intent.setClass(context, Main2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    MPagerAdapter mAdapter;
    MessageFragment msgFragment;
    BookingFragment bookingFragment;
    PinganFragment pinganFragment;
    ExploreFragment exploreFragment;
    MyFragment myFragment;
    Main2Presenter mPresenter;
    /**
     * tipDialog is the update prompt, built once in initTipDialog and reused. tipBusiDialog is
     * replaced by a new dialog on every showBusinessTipDialog call.
     */
    TipDialog tipDialog,tipBusiDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    long firstClick;
    /**
     * Unread badge on the first tab, bound in addTabView. diaplayUnreadMsgCount writes to it
     * without a null check, so it must be bound before any unread callback arrives.
     */
    MyDropFake tvUnReadCount;
    /**
     * Caps loginNim attempts, delayed retries included, for the life of this activity, because
     * reLoginCount is only ever incremented.
     */
    private static final int Max_NimClient_Login_Count = 5;
    /**
     * Drives both the addTabView loop and the offscreen page limit; it must match the lengths of
     * title and icon and the number of fragments added in initFragment.
     */
    private static final int Tab_Count = 5;

    List<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Parallel arrays indexed by tab position, in the same order in which initFragment adds the
     * fragments.
     */
    static final int[] title = new int[]{R.string.message, R.string.booking, R.string.pingan, R.string.explore, R.string.my};
    static final int[] icon = new int[]{R.drawable.main_msg_tab_selector, R.drawable.main_booking_tab_selector, R.drawable.main_pingan_tab_selector, R.drawable.main_explore_tab_selector, R.drawable.main_my_tab_selector};
    private GPS_Presenter gps_presenter;

    /**
     * Created in initView. The booking refresh listener and gpsSwitchState both call start on it,
     * and its callback pushes results into DemoCache and the booking page.
     */
    RequestLocation requestLocation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything touches tabLayout or viewPager. parseIntent
        // and checkOtherOpenApp may start other activities, which open above this one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        mainActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        // 状态栏透明
        translucentStatus();

        parseIntent();
        checkOtherOpenApp();
        // Both dialogs must exist before initView runs. initView can call displayCheckUpdateApp
        // synchronously, and that path shows tipDialog without creating it; the location dialog is
        // used by a delayed check that initView schedules.
        initTipDialog();
        initLocationDialog();
        initView(savedInstanceState);
        initUniListener();
        // Registered after initView, so tvUnReadCount is already bound when the first unread
        // callback comes in.
        registerMsgUnreadInfoObserver(true);
        // 监听其他客户端登陆
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, true);

        // Turns on NIM mixed push only when it is off; the outcome of the enable call is ignored.
        if (!NIMClient.getService(MixPushService.class).isEnable()) {
            NIMClient.getService(MixPushService.class).enable(true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }

        // Shows popup "2" after 500 ms. It is the same key used when the pingan page is selected,
        // and initView opens on that page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PopupWinStartUtil.displayPopupWin(mContext,"2");
            }
        },500);
    }

    @Override
    protected void translucentStatus() {
        // From Lollipop on, the window draws behind a fully transparent status bar with stable,
        // fullscreen layout and dark status-bar icons; the light-status-bar flag only takes effect
        // from API 23. Older devices fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The current visibility is read first and the new flags are ORed into it, so flags
            // already set on the decor view are kept.
            int visibility = window.getDecorView().getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            window.setStatusBarColor(0x00000000);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView(Bundle savedInstanceState) {
        initFragment(savedInstanceState);
        // The adapter gets the same fragmentsList instance, so list order, page order and tab
        // order are all the same.
        mAdapter = new MPagerAdapter(getSupportFragmentManager(), fragmentsList);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);
        // With a limit of five and five pages, every fragment stays alive. The fragment fields
        // therefore remain attached to live pages, and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(Tab_Count);
        // Opens on index 2, the pingan page; the size check avoids an out-of-range item if fewer
        // fragments were added.
        if (fragmentsList != null && fragmentsList.size() > 2) {
            viewPager.setCurrentItem(2);
        }

        // Must be created before reloadUserInfo below, which does nothing while mPresenter is
        // null.
        mPresenter = new Main2Presenter(this, this, this);

        final StatusCode status = NIMClient.getStatus();
        final String yunxinpassword = PreferenceInfo.getSharePreInfo("YunXinPassword");
        // If the password is empty, loginNim below returns at once. The login then happens later,
        // from loadUserInfoData, once the user info arrives and the password has been saved.
        if (StringUtil.isEmpty(yunxinpassword)) {
            // 云信密码不存在，重新获取用户信息
            reloadUserInfo();
        }
        // 未登陆或密码错误时重新登陆
        if (StatusCode.UNLOGIN.equals(status) || StatusCode.PWD_ERROR.equals(status)) {
            loginNim(DemoCache.getUserId(), yunxinpassword, null);
        }

        if (bookingFragment != null) {
            // A pull-to-refresh on the booking page only restarts location. The location callback
            // then stores the position and calls reloadBookingInfo, so the refresh goes through
            // location.
            bookingFragment.setOnRefreshListener(new OnBookingRefreshHandler() {
                @Override
                public void onRefresh() {
                    if (requestLocation != null) {
                        requestLocation.start();
                    }
                }
            });
        }

        // setupWithViewPager creates one tab per adapter page, and autoRefresh keeps them in step
        // with the adapter. The tabs must exist before addTabView attaches custom views, which is
        // why addTabView runs after this.
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//页面切换的Tab监听
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab switch stops all inline video players, so playback does not continue on
                // a page that is out of view.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Fragments are matched by identity against the fields, not by index, so each popup key
        // and reload follows its fragment even if the page order changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position < fragmentsList.size()) {
                    if (fragmentsList.get(position) == exploreFragment) {
                        // 跳转过来，探索
                        if (exploreFragment != null) {
                            exploreFragment.reloadUserRole();
                        }
                    } else if (fragmentsList.get(position) == myFragment) {
                        if (myFragment != null) {
                            myFragment.reloadUserRole();
                        }
                    } else if (fragmentsList.get(position) == msgFragment) {
                        // Opening the message page refreshes the badge from NIM's total unread
                        // count, on top of the ReminderManager callbacks.
                        loadUnReadMsgCount();
                        PopupWinStartUtil.displayPopupWin(mContext,"6");
                    } else if (fragmentsList.get(position) == bookingFragment) {
                        PopupWinStartUtil.displayPopupWin(mContext,"0");
                    } else if (fragmentsList.get(position) == pinganFragment) {
                        PopupWinStartUtil.displayPopupWin(mContext,"2");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        addTabView();

        //定位服务初始化
        requestLocation = new RequestLocation(this);
        // A null result is ignored. Error code 0 stores latitude, longitude, province and city in
        // DemoCache and reloads the booking page. Any other code is stored in DemoCache for the
        // delayed location check.
        requestLocation.setRequestLocationListener(new RequestLocationHandler() {
            @Override
            public void onLocationRequest(final AMapLocation data) {
                if (data != null) {
                    if (data.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        LocationBean bean = new LocationBean();
                        bean.setLatitude(data.getLatitude());
                        bean.setLongitude(data.getLongitude());
                        bean.setPrvince(data.getProvince());
                        bean.setCity(data.getCity());
                        DemoCache.setLocationBean(bean);

                        if (bookingFragment != null) {
                            bookingFragment.setDemocashLocation();
                            bookingFragment.reloadBookingInfo();
                        }
                    } else {
                        DemoCache.setLocationStatusCode(data.getErrorCode());
                    }
                }
            }
        });
        // GPS_Presenter reports GPS state through gpsSwitchState, which starts requestLocation, so
        // requestLocation must be created before this line.
        gps_presenter = new GPS_Presenter(this, this);

        // 弹窗提示更新
        int version = PreferenceConfig.getVersion();
        if (version > 0 && !StringUtil.isEmpty(PreferenceConfig.getAppDownUrl())) {
            displayCheckUpdateApp(version, PreferenceConfig.getAppDownUrl());
        }

        // Both requests are asynchronous; their results come back through loadAppConfigData and
        // loadUserPayInfo.
        mPresenter.loadAppConfigData();
        // 获取用户商家认证等信息
        mPresenter.loadUserPayInfo();
        // After 2 s, the location dialog opens only if the location callback has stored error code
        // 13 by then. Any other code, or no failure at all, shows nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(DemoCache.getLocationStatusCode() == 13){
                    showLocationDialog();
                }
            }
        },2000);

        // After 5 s, device and push information is submitted. User info is reloaded only while
        // the stored first-login flag is false; loginNim sets that flag to true after a successful
        // NIM login.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                subDeviceInfo();

                if (!PreferencesNoClear.getIsFristLoginYunxin()) {
                    // 不是第一次登录
                    mPresenter.loadUserInfo(false);
                }
            }
        }, 5000);
    }

    /**
     * New fragment instances are created on every call. The add order fixes the page positions
     * that title, icon and the index-2 jumps depend on.
     */
    private void initFragment(Bundle savedInstanceState) {
        msgFragment = new MessageFragment();
        bookingFragment = new BookingFragment();
        pinganFragment = new PinganFragment();
        exploreFragment = new ExploreFragment();
        myFragment = new MyFragment();

        fragmentsList.add(msgFragment);
        fragmentsList.add(bookingFragment);
        fragmentsList.add(pinganFragment);
        fragmentsList.add(exploreFragment);
        fragmentsList.add(myFragment);
    }

    /**
     * Builds one custom tab view per position from the matching title and icon. Position 0 keeps
     * its badge view, and position 2 gets an enlarged icon. If the TabLayout has no tab at a
     * position, that view is dropped.
     */
    private void addTabView() {
        for (int i = 0; i < Tab_Count; i++) {
            LinearLayout tabContent = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab_main, null);
            TextView tvTabContent = (TextView) tabContent.findViewById(R.id.tv_tab_content);
            ImageView imgTabIcon = (ImageView) tabContent.findViewById(R.id.img_tab_icon);

            tvTabContent.setText(getString(title[i]));
            imgTabIcon.setImageDrawable(getResources().getDrawable(icon[i]));
            if(i==0){
                tvUnReadCount = tabContent.findViewById(R.id.tv_msg_unread_count);
            } else if (i==2) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imgTabIcon.getLayoutParams();
                // Adds 4 dp, converted by SizeUtil, to both width and height. If dp2px returns 8,
                // a 48x48 icon becomes 56x56.
                layoutParams.width +=SizeUtil.dp2px(this,4);
                layoutParams.height +=SizeUtil.dp2px(this,4);
                imgTabIcon.setLayoutParams(layoutParams);
            }
            if (tabLayout != null && tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(tabContent);
            }
        }
    }

    // 重新获取用户信息
    private void reloadUserInfo() {
        // Also used by loginNim when a login fails with 302 or 404. The reloaded user info arrives
        // in loadUserInfoData, which saves the new password and logs in again.
        if (mPresenter != null) {
            mPresenter.loadUserInfo(false);
        }
    }

    /**
     * Handles events from the uni mini-program SDK. "share" opens the share sheet, "toVideo" and
     * "toArticle" jump to the pingan page and its inner tab 0 or 1, and "toInviteFriend" opens the
     * invite screen. Any other event id is ignored.
     */
    private void initUniListener() {
        DCUniMPSDK dcUniMPSDK = DCUniMPSDK.getInstance();
        dcUniMPSDK.setOnUniMPEventCallBack(new DCUniMPSDK.IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String pEventId, Object pEventData, DCUniMPJSCallback pInvokeCallBack) {
                if(pEventId.equals("share")){
                    HashMap<String, String> maps = new HashMap<>();

                    if(pEventData!=null){
                        // fastjson converts the payload to a JSONObject; its keys title, url and
                        // image are copied into the Title, ShareLinkUrl and ShareImageUrl entries
                        // that ShareInfoUtil reads.
                        JSONObject jsonObj = (JSONObject) JSON.toJSON(pEventData);
                        if(jsonObj.getString("title")!=null){
                            maps.put("Title",jsonObj.getString("title"));
                        }
                        if(jsonObj.getString("url")!=null){
                            // The current user id is appended with "&", so a url of "a?id=7"
                            // becomes "a?id=7&userId=42" for user 42. The tip text is picked by
                            // substring, and the reward amount comes from the stored read
                            // settings.
                            maps.put("ShareLinkUrl",jsonObj.getString("url") + "&userId=" +DemoCache.getUserId());
                            if(jsonObj.getString("url").contains("video-share")){
                                maps.put("tip","分享该视频好友完整观看后可得" + PreferenceConfig.getReadSetting().getShareReward() + "平安豆");
                            }else if(jsonObj.getString("url").contains("article-share")){
                                maps.put("tip","分享该文章好友完整阅读后可得" + PreferenceConfig.getReadSetting().getShareReward() + "平安豆");
                            }
                        }
                        // An empty or missing image falls back to the fixed app icon URL, so
                        // ShareImageUrl is always present when a payload exists.
                        if(!StringUtil.isEmpty(jsonObj.getString("image"))){
                            maps.put("ShareImageUrl",jsonObj.getString("image"));
                        }else{
                            maps.put("ShareImageUrl","http://static.example/qmyyicon87.png");
                        }
                        ShareInfoUtil.showShare4Uni(maps,Main2Activity.this);
                    }
                }else if(pEventId.equals("toVideo")){
                    // Index 2 is where initFragment places pinganFragment. Its inner pager is then
                    // moved to page 0 here and to page 1 for articles.
                    if(viewPager!=null){
                        viewPager.setCurrentItem(2);
                        if(pinganFragment!=null && pinganFragment.viewPager!=null){
                            pinganFragment.viewPager.setCurrentItem(0);
                        }
                    }
                }else if(pEventId.equals("toArticle")){
                    if(viewPager!=null){
                        viewPager.setCurrentItem(2);
                        if(pinganFragment!=null && pinganFragment.viewPager!=null){
                            pinganFragment.viewPager.setCurrentItem(1);
                        }
                    }
                }else if(pEventId.equals("toInviteFriend")){
                    Intent intent = new Intent(Main2Activity.this, InviteFriendActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads the data of the current intent, so onNewIntent must call setIntent first. Only the
     * three listed prefixes are handled; any other link is ignored.
     */
    private void checkOtherOpenApp() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        if (uri.toString().startsWith("https://app.example/#/pages/codeUrl/index?") || uri.toString().startsWith("qmyy://deeplink.example/qmy") || uri.toString().startsWith("https://app.example/#/pages/dou-mall/dou-goods?")) {
            // https://app.example/#/pages/...?type=: the query sits inside the fragment
            String fragment = uri.getEncodedFragment();
            // In the web-style links the query sits inside the fragment, so a Uri is built from
            // the "?..." substring. A fragment of "/index?type=0&relatedId=9" yields type "0" and
            // relatedId "9". Without a "?" in the fragment, the link's own query is used.
            Uri params = fragment != null && fragment.contains("?") ? Uri.parse(fragment.substring(fragment.indexOf('?'))) : uri;
            String relatedId = params.getQueryParameter("relatedId");
            String type = params.getQueryParameter("type");

            // Type "0" opens merchant payment with relatedId passed as MerchantId, and type "15"
            // opens the product detail. Any other type, or a missing one, does nothing.
            if ("0".equals(type)) {
                // 商家收款
                Intent intent2 = new Intent(mContext, MerchantPaysActivity.class);
                intent2.putExtra("MerchantId", relatedId);
                startActivity(intent2);
            }else if ("15".equals(type)) {
                // 商城商品跳转
                PingProductDetailActivity.Companion.start(mContext,relatedId);
            }
        }
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean mUserPayInfoStrBean) {
        if (mUserPayInfoStrBean.isSuccess()) {
            UserPayInfoBean mUserPayInfoBean = mUserPayInfoStrBean.getData();
            if (mUserPayInfoBean != null) {
                DemoCache.setMemberType(mUserPayInfoBean.getMemberType());

                if (mUserPayInfoBean.isBusinessMenber()) {
                    // 商家用户
                    if (StringUtil.isEmpty(mUserPayInfoBean.getStatus()) || "0".equals(mUserPayInfoBean.getStatus())) {
                        showBusinessTipDialog(getString(R.string.hadnot_write_the_business_info_please_write), mUserPayInfoBean);
                    } else if ("3".equals(mUserPayInfoBean.getStatus()) || "5".equals(mUserPayInfoBean.getStatus())) {
                        showBusinessTipDialog(getString(R.string.busi_nopass_please_write_again), mUserPayInfoBean);
                    }
                }
            }
        }
    }

    /**
     * Confirming opens BusinessCerActivity with the pay info bean as the serializable extra
     * "UserPayInfoBean". The dialog is not shown while the activity is finishing.
     */
    public void showBusinessTipDialog(String tip, final UserPayInfoBean mUserPayInfoBean) {
        tipBusiDialog = new TipDialog(this, tip, getString(R.string.write_info_now), getString(R.string.check_again));
        tipBusiDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(final TipDialog tipDialog) {
                // 跳转到添加页面
                Intent intent = new Intent(mContext, BusinessCerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("UserPayInfoBean", mUserPayInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        if (!isFinishing()) {
            tipBusiDialog.show();
        }
    }

    @Override
    public void loadUserInfoData(UserInfoStrBean mMyInfoStrBean) {
        UserInfoBean mMyInfoBean = mMyInfoStrBean.getData();
        if (mMyInfoStrBean.isSuccess(this) && mMyInfoBean != null) {
            PreferenceInfo.saveSharePreference("YunXinPassword", mMyInfoBean.getYunXinPassword());
            loginNim(DemoCache.getUserId(), mMyInfoBean.getYunXinPassword(), mMyInfoBean);
        }
    }

    @Override
    public void loadAppConfigData(MyAppConfigStrBean mMyAppConfigStrBean) {
        if (mMyAppConfigStrBean.isSuccess(this)) {
            MyAppConfigBean mMyAppConfigBean = mMyAppConfigStrBean.getData();
            if (mMyAppConfigBean != null) {
                displayCheckUpdateApp(mMyAppConfigBean.getVersion(), mMyAppConfigBean.getAppDownUrl());

                SaveAppConfigUtil saveAppConfigUtil = new SaveAppConfigUtil();
                saveAppConfigUtil.saveAppConfig(mMyAppConfigBean);
            }
        }
    }

    /**
     * Prompts only when the server version is strictly greater. A server version of 20 with 20
     * installed shows nothing, while 21 shows the prompt.
     */
    private void displayCheckUpdateApp(int versionNum, String downUrl) {
        //查看新版本提示
        int currentVersion = DeviceUtil.getVersionCode(this);
        if (versionNum > currentVersion) {
            //有新版本
            showTipDialog(downUrl);
        }
    }

    /**
     * Left empty; page-selection logic lives in the anonymous listener added in initView.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        diaplayUnreadMsgCount(item.getUnread());
    }

    private void loadUnReadMsgCount()
    {
        // Sums unread messages across all NIM sessions.
        int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        diaplayUnreadMsgCount(unreadCount);
    }

    /**
     * Counts above 99 are shown as "99", so 150 displays "99". Zero or a negative count hides the
     * badge, but its text is still set.
     */
    private void diaplayUnreadMsgCount(int count){
        if(count > 99){
            count = 99;
        }
        if (count > 0) {
            tvUnReadCount.setVisibility(View.VISIBLE);
        } else {
            tvUnReadCount.setVisibility(View.GONE);
        }

        tvUnReadCount.setText(String.valueOf(count));
    }

    /**
     * Handles a tap on a NIM notification, whose extra holds the message list. A null list, or one
     * with more than one message, leaves the user on the home screen. A single P2P or Team message
     * opens that session, and other session types open nothing.
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> imMessages = (ArrayList<IMMessage>) getIntent()
                    .getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (imMessages == null || imMessages.size() > 1) {
                return false;
            }
            IMMessage message = imMessages.get(0);
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
        checkOtherOpenApp();
    }

    @Override
    protected void onResume() {
        // The Umeng session tracking call here pairs with the onPause call below.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all video players whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Reverses the registrations made in onCreate: the unread callback, the other-clients
        // observer and the uni event callback. It also releases the GPS and location helpers.
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
        if (gps_presenter != null) {
            gps_presenter.onDestroy();
        }
        if (requestLocation != null) {
            requestLocation.clear();
        }
        registerMsgUnreadInfoObserver(false);
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, false);
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(null);
    }

    /**
     * Registers or unregisters this activity; the same instance must be passed both times for the
     * unregister to match.
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    /**
     * 开启或关闭GPS的状态
     *
     * @param isOpen
     */
    @Override
    public void gpsSwitchState(boolean isOpen) {
        // Only a switch to on starts a location request; turning GPS off leaves location as it is.
        if (isOpen) {
            requestLocation.start();
        }
    }

    /**
     * Built once and reused, so a second show call reuses this dialog with a new click handler.
     */
    private void initTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this, false, getString(R.string.find_new_version_and_install));
        }
    }

    /**
     * An already-visible prompt is dismissed first, and the click handler is replaced so it uses
     * the newest download URL. When both the cached config and the server config trigger a prompt,
     * the second one wins.
     */
    private void showTipDialog(final String downloadUrl) {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(final TipDialog tipDialog) {
                // The app market is tried first. If startMarket returns false, DownloadApkServer
                // is started with the URL in the "download_url" extra.
                Main2Activity.this.tipDialog.hide();

                // 方式1：应用市场
                MarketUtils mMarketUtils = new MarketUtils();
                if (!mMarketUtils.startMarket(mContext)) {
                    // 方式2：下载安装包
                    Intent startDloadApk2 = new Intent(mContext, DownloadApkServer.class);
                    startDloadApk2.putExtra("download_url", downloadUrl);
                    startService(startDloadApk2);
                }
            }
        });

        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    /**
     * Sends the OS version, ANDROID_ID and model to the server. A push device is registered only
     * if JPush already has a registration id; if it is still empty, that step is skipped for this
     * launch.
     */
    private void subDeviceInfo() {
        // 提交设备系统信息
        String systemVersion = DeviceUtil.getSystemVerson();
        String deviceId = DeviceUtil.getDeviceAndroid_Id(this);
        String deviceModel = DeviceUtil.getDeviceModel();
        mPresenter.subUserDeviceInfo(systemVersion, deviceId, deviceModel);

        // 推送极光ID
        String registrationId = JPushInterface.getRegistrationID(this);
        if (!StringUtil.isEmpty(registrationId)) {
            UserPushDeviceBean mUserPushDeviceBean = new UserPushDeviceBean();
            mUserPushDeviceBean.setDeviceId(deviceId);
            mUserPushDeviceBean.setDeviceModel(deviceModel);
            mUserPushDeviceBean.setDeviceName(systemVersion);
            mUserPushDeviceBean.setDevicePlatform("0");
            mUserPushDeviceBean.setDevicePushId(registrationId);

            mPresenter.addPushDevice(mUserPushDeviceBean);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int orient = getWindow().getAttributes().flags;
            //如果是全屏播放，先退出全屏模式。
            if ((orient & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                JCVideoPlayer.backPress();
                return true;
            } else {
                long secondClick = System.currentTimeMillis();
                if ((secondClick - firstClick) > 1000) {
                    Toast.makeText(this, this.getString(R.string.click_again_exit), Toast.LENGTH_SHORT).show();
                    firstClick = secondClick;
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts login requests actually sent. Returns for an empty password or an already logged-in
     * client do not count.
     */
    int reLoginCount = 0;
    /**
     * Returns at once when the attempt cap is reached or the password is empty. It sends a login
     * only when NIM is not LOGINED. Failures with 302 or 404 fetch a new password through
     * reloadUserInfo; other failures and exceptions retry after 200 ms with the password reread
     * from preferences. With the cap of five, at most five requests are sent.
     */
    private void loginNim(String userid, final String yunxinpassword, final UserInfoBean userInfoBean) {
        if(reLoginCount >= Max_NimClient_Login_Count){
            return;
        }
        if(StringUtil.isEmpty(yunxinpassword)){
            return;
        }

        // An empty user id falls back to the id in PreferencesToken. It is written back to
        // DemoCache so that delayed retries, which read DemoCache, use it too.
        if(StringUtil.isEmpty(userid)){
            userid = PreferencesToken.getId();
            DemoCache.setUserId(userid);
        }

        StatusCode status = NIMClient.getStatus();
        if (!StatusCode.LOGINED.equals(status)) {
            // 云信登陆
            reLoginCount++;

            Logs.i("qm","Main2Activity 云信登陆");
            final String finalUserid = userid;
            LoginInfo loginInfo = new LoginInfo(userid, yunxinpassword);
            NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    Logs.i("qm","Main2Activity 云信登陆成功");
                    onLoginDone();

                    DemoCache.setAccount(finalUserid);
                    // 初始化消息提醒
                    NimUIKit.loginSuccess(finalUserid);
                    // 保存登录信息
                    saveLoginInfo(finalUserid, yunxinpassword);

                    PreferencesNoClear.saveFirstLoginYunxin(true);
                    if (userInfoBean != null) {
                        UpdateUserInfoUtil.updateYunxinData(mContext, userInfoBean.getNickname(), false);
                    }
                }

                @Override
                public void onFailed(int code) {
                    onLoginDone();
                    Logs.i("qm","云信登陆登录失败="+code);
                    if (code == 302 || code == 404) {
                        // 重新获取云信密码
                        reloadUserInfo();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String yunxinpassword = PreferenceInfo.getSharePreInfo("YunXinPassword");
                                loginNim(DemoCache.getUserId(),yunxinpassword,null);
                            }
                        },200);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                    onLoginDone();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String yunxinpassword = PreferenceInfo.getSharePreInfo("YunXinPassword");
                            loginNim(DemoCache.getUserId(),yunxinpassword,null);
                        }
                    },200);

                    ToastHelper.showToast(mContext, R.string.login_exception);
                    Logs.e("qm", "---云信登陆错误提示----" + exception.getMessage());
                }
            });
        }
    }

    /**
     * Called on every login outcome, so a progress dialog shown elsewhere is always closed.
     */
    private void onLoginDone() {
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (msgFragment != null) {
            msgFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 监听同时其他客户端登陆
     */
    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // 另一台 Android 客户端登录时（客户端类型 1）
            if (onlineClients != null && onlineClients.size() != 0 && onlineClients.get(0).getClientType() == 1) {
                // 延迟2秒提示
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clientLogout("Android");
                    }
                }, 2000);

            }
        }
    };

    /**
     * Logs out through LogoutUtil first, then shows a one-button notice with the device name
     * formatted into the text. Confirming opens the login screen and finishes this activity.
     */
    private void clientLogout(String device) {
        logout();
        EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify),
                String.format(getString(R.string.kickout_content), device), getString(R.string.ok), true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 返回登录页
                        LoginActivity.start(Main2Activity.this);
                        finish();
                    }
                });

    }

    private void logout() {
        //双端登录踢人
        LogoutUtil.logoutByMoreAccount();
    }

    TipDialog locationTipDialog;
    /**
     * Built once and reused; it is shown only by the delayed location check.
     */
    private void initLocationDialog() {
        if (locationTipDialog == null) {
            locationTipDialog = new TipDialog(this, getString(R.string.open_the_location_server_get_local), getString(R.string.to_start));
        }
    }

    /**
     * Follows the same pattern as showTipDialog: any showing copy is dismissed and the handler
     * replaced. Confirming hides the dialog and opens the system location settings.
     */
    private void showLocationDialog() {
        if (locationTipDialog != null) {
            if (locationTipDialog.isShowing()) {
                locationTipDialog.dismiss();
            }
        }
        locationTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(final TipDialog tipDialog) {
                Main2Activity.this.locationTipDialog.hide();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        if (!isFinishing()) {
            locationTipDialog.show();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError() {

    }
}
