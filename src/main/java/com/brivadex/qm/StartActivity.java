/*
 * Runs the launch screen: it shows a privacy dialog on first use, then checks the access token,
 * fetches the device location and moves on to the login or main screen. Three flags (permission
 * result, a one-second timer and token-check completion) are set from separate callbacks, and each
 * setter calls startAc, which navigates only once all three are true. The token check reports
 * through onComplete, which then loads app config and popup info through the presenter. Location
 * fixes, config and popup data are cached in DemoCache or preferences for later screens. If the
 * user is not yet logged in to the IM service, startAc logs in before opening the main screen.
 */
package com.brivadex.qm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mob.MobSDK;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brivadex.qm.app.utils.TokenUtil;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.model.entitystr.PopupInfoStrBean;
import com.brivadex.qm.booking.view.LoadPopupInfoView;
import com.brivadex.qm.mvp.bean.MyAppConfigBean;
import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.mvp.login.view.AccessTokenCheckHandler;
import com.brivadex.qm.mvp.presenter.StartPresenter;
import com.brivadex.qm.my.model.entitystr.MyAppConfigStrBean;
import com.brivadex.qm.my.view.LoadMyAppConfigView;
import com.brivadex.qm.preference.PreferenceInfo;
import com.brivadex.qm.preference.Preferences;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.preference.util.SaveAppConfigUtil;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.window.dialog.UserExplameDialog;
import com.umeng.analytics.MobclickAgent;
import com.zaaach.citypicker.CheckPermissionsActivity;
import com.zaaach.citypicker.CheckPermissionsListener;

import java.util.List;

/**
 * app启动页
 */
public class StartActivity extends CheckPermissionsActivity implements CheckPermissionsListener, AMapLocationListener, LoadMyAppConfigView, AccessTokenCheckHandler, LoadPopupInfoView {
    // 延时时间
    private static final int WaitTime = 1000;
    /**
     * Created in initView, given its options in initData, used by onGranted and onLocationChanged,
     * and released and nulled in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    Context mContext;
    AMapLocationClientOption mLocationOption;
    StartPresenter mPresenter;
    /**
     * These three gates are read by startAc: WatPermission is set by the permission callbacks or
     * the pre-API-23 branch, WatTime by the delayed runnable, and WatCheckToken by onComplete.
     */
    boolean WatPermission;
    boolean WatTime;
    boolean WatCheckToken;
    /**
     * Created lazily in displayWarnTip and reused if that method runs again.
     */
    UserExplameDialog explameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentViewId());
        mContext=this;
        // 设置全屏
        translucentStatus();
        // Becomes true only after the user agrees in the privacy dialog (saveFirstUsed(true) in
        // onNext), so a first launch reads false and shows the dialog.
        boolean isFristUsed= PreferencesNoClear.getIsFristUsed();
        // Created before either branch because loadQueryInfo, reached from initView or onComplete,
        // needs the presenter.
        mPresenter = new StartPresenter(this,this);
        if(!isFristUsed){
            //弹出隐私政策
            displayWarnTip();
        }else {
            MobSDK.submitPolicyGrantResult(isFristUsed, null);
            initView();
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onComplete() {////app 登陆成功
        // Setting the token gate before startAc matters: if the timer or permission is still
        // pending, startAc does nothing now and a later setter completes navigation.
        WatCheckToken=true;
        loadQueryInfo();
        startAc();

    }

    private void loadQueryInfo(){
        if(mPresenter!=null){
            //APP 信息
            mPresenter.loadAppConfigData();
            // Popup info is requested for the user id currently held in DemoCache.
            mPresenter.loadPopupInfo(DemoCache.getUserId());
        }


    }
    // 初始化一些东西
    public void initView() {
        // This activity is passed as the AccessTokenCheckHandler, so completion arrives in
        // onComplete; a true result also loads the config and popup data immediately.
        if(TokenUtil.getAccessToken(this,this)){
            loadQueryInfo();
        }
        //更新位置
        mlocationClient = new AMapLocationClient(getApplication());
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        // After WaitTime (1000 ms) the timer gate opens; for example, with permission granted at
        // 300 ms and the token checked at 500 ms, navigation happens at 1000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                WatTime = true;
                startAc();
            }
        }, WaitTime);
        // 版本判断。当手机版本大于23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WatPermission = true;
            startAc();
            mlocationClient.startLocation();
        } else {
            // The result comes back through onGranted or onDenied, since this activity is the
            // listener.
            requestPermissions(this, neededPermissions, this);
        }
        // Must run after mlocationClient is created, because initData applies its options to that
        // client.
        initData();
    }

    // 开始跳转
    private void startAc() {
        // 延时和回调成功后
        if (WatPermission && WatTime&&WatCheckToken) {
            // 判断是否登录过,没有登录过就进入登录界面，登录过，自动登录云信并进入主界面

            if (StringUtil.isEmpty(DemoCache.getToken()) || StringUtil.isEmpty(DemoCache.getUserId())) {
                LoginActivity.start(this);
            } else {
                StatusCode status = NIMClient.getStatus();
                // Any status other than LOGINED triggers a fresh IM login with the stored
                // password.
                boolean autoLogin= !StatusCode.LOGINED.equals(status);
                if (autoLogin) {
                    String imPassword = PreferenceInfo.getSharePreInfo("YunXinPassword");
                    loginNim(DemoCache.getUserId(), imPassword);
                }
                // The main screen opens without waiting for the IM login callback.
                startActivity(new Intent(this, Main2Activity.class));
            }
            // Both branches finish this activity, so the launch screen is removed from the back
            // stack.
            finish();
        }
    }



    /**
     * Configures a single high-accuracy fix with address lookup, waits for a Wi-Fi refresh before
     * reporting, then starts locating.
     */
    private void initData() {
        //初始化定位参数
        mLocationOption= new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //setOnceLocationLatest(boolean b)设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // Mock locations are accepted, so a simulated position is cached like a real one.
        mLocationOption.setMockEnable(true);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();


    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void loadAppConfigData(MyAppConfigStrBean bean) {
        if(bean.isSuccess(this)){
            MyAppConfigBean mlist=bean.getData();
             if(mlist!=null){
                 //保存数据
                 SaveAppConfigUtil util=new SaveAppConfigUtil();
                 // Config is saved only when data is present; a success with null data leaves the
                 // previously saved config unchanged.
                 util.saveAppConfig(mlist);
             }
        }
    }

    @Override
    public void loadPopupInfoData(PopupInfoStrBean bean) {
        if(bean.isSuccess()){
            // The popup list is cached in DemoCache for other screens.
            DemoCache.setmPopupInfoList(bean.getData());
        }
    }

    @Override
    public void onGranted() {
        // Permissions granted: open the gate, then start locating.
        WatPermission = true;
        startAc();
        mlocationClient.startLocation();
    }

    @Override
    public void onDenied(List<String> perms) {
        // Denial still opens the gate so startup continues; location is not started here, so no
        // location is cached from this path.
        WatPermission = true;
        startAc();
        Toast.makeText(StartActivity.this, "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 is a successful fix; anything else goes to the else branch.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mlocationClient.stopLocation();
                double latitude=amapLocation.getLatitude();;//获取纬度
                double longitude=amapLocation.getLongitude();;//获取经度
                String Prv= amapLocation.getProvince();//获取省信息
                String City= amapLocation.getCity();//城市信息
                LocationBean bean=new LocationBean();
                bean.setLatitude(latitude);
                bean.setLongitude(longitude);
                bean.setPrvince(Prv);
                bean.setCity(City);
                DemoCache.setLocationBean(bean);

            } else {
                // The nonzero code is stored in DemoCache so other screens can tell why no
                // location is available.
                DemoCache.setLocationStatusCode(amapLocation.getErrorCode());
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logs.e("qm", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Shows the privacy dialog, which cannot be cancelled, so the user has to choose either agree
     * or disagree.
     */
    private void displayWarnTip() {
        if (explameDialog == null) {
            explameDialog = new UserExplameDialog(this);
        }
        explameDialog.setOnUserExplamListener(new UserExplameDialog.OnUserExplameHandler() {
            @Override
            public void onNext(UserExplameDialog dialog) {
                dialog.dismiss();
                // Saving true makes later launches skip this dialog and go straight to initView.
                PreferencesNoClear.saveFirstUsed(true);
                MobSDK.submitPolicyGrantResult(true, null);
                // Location, permission requests and the token check start only after agreement.
                initView();
            }

            @Override
            public void onDisagree(UserExplameDialog dialog) {
                dialog.dismiss();
                finish();
                // Ends the process after finishing, so nothing else from this launch keeps
                // running.
                System.exit(0);
            }
        });
        explameDialog.setCancelable(false);
        // Avoids showing the same dialog instance twice.
        if (!explameDialog.isShowing()) {
            explameDialog.show();
        }
    }
    /**
     * On API 21 and above, lets the layout draw behind a transparent status bar with
     * light-status-bar icons; older devices get only the translucent status-bar flag.
     */
    protected void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option=getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    public int contentViewId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if initView ran, which does not happen when the activity is
        // destroyed while the privacy dialog is showing.
        if(mlocationClient!=null){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

        mlocationClient=null;

    }
    // 云信登录
    private void loginNim(final String account, final String token) {

        Logs.i("qm", "StartActivity--"+"云信登陆 ");
        // The callbacks may run after startAc has already finished this activity, which the
        // isFinishing check below allows for.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {

                Logs.i("qm", "--"+"云信登陆成功  startActivity ");
                onLoginDone();
                DemoCache.setAccount(account);
                // On success the account is recorded in DemoCache and the UI kit, then account and
                // token are stored in Preferences.
                NimUIKit.loginSuccess(account);
                saveLoginInfo(account,token);
                if(!isFinishing()){
                    finish();
                }

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 use the login_failed string resource plus the code; any other
                // code gets a generic prefix.
                if (code == 302 || code == 404) {
                    ToastHelper.showToast(mContext, getString(R.string.login_failed) + code);
                } else {
                    ToastHelper.showToast(mContext, "登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                onLoginDone();
                ToastHelper.showToast(mContext, R.string.login_exception);
            }
        });
    }
    private void onLoginDone() {
        // Called in every outcome, so a progress dialog does not stay on screen.
        DialogMaker.dismissProgressDialog();
    }
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
}
