/*
 * Shows the about screen: five rows open WebDetailActivity with a page URL and title, and a label
 * shows the app text, marked with a suffix when the cached base URL is not the production one.
 * User roles are loaded first; users holding APP_DEVELOPER_MODE can tap the label five times
 * quickly to flip the saved base and share URLs between production and development. Confirming the
 * resulting dialog starts a chain: delPushDevice, then logout on success, then the app process is
 * killed on success.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.mvp.util.LogoutUtil;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.presenter.AboutQmyyPresenter;
import com.brivadex.qm.my.view.DelPushDeviceView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.my.view.LogoutView;
import com.brivadex.qm.net.HttpUrl;
import com.brivadex.qm.net.InitRetrofit;
import com.brivadex.qm.preference.PreferenceUrl;
import com.brivadex.qm.util.ActivityUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;

import java.util.List;

public class AboutQmyyActivity extends BaseActivity implements LogoutView, LoadUserRoleView, DelPushDeviceView {

    @BindView(R.id.img_about_qmyy_qrcode)
    ImageView imgIcon;

    @BindView(R.id.tv_about_qmyy_dev)
    TextView tvUs;

    AboutQmyyPresenter mPresenter;

    @Override
    public void initView() {

        setTitleName(getString(R.string.about));

        // The activity serves as all three views, so presenter results come back through
        // loadUserRoleData, delPushDeviceResult and logoutResult below.
        mPresenter = new AboutQmyyPresenter(this, this, this);

        tvUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role list stays null until a successful role load, so taps before then, or
                // by users with no roles, are ignored.
                if (userRoleList == null || userRoleList.isEmpty()) {
                    return;
                }

                for (String str : userRoleList) {
                    if (null != str && str.equals("APP_DEVELOPER_MODE")) {
                        moreClick();
                        return;
                    }
                }
            }
        });
        refreshVersion();

        mPresenter.loadUserRole(false);

    }

    /**
     * Production shows the plain label; an empty cached URL or any other URL gets the extra
     * suffix.
     */
    private void refreshVersion() {
        String url = DemoCache.getHttpBaseUrl();
        if (!StringUtil.isEmpty(url) && url.equals(HttpUrl.BaseUrl())) {
            tvUs.setText(getString(R.string.us_content));
        } else {
            tvUs.setText(getString(R.string.us_content) + "（测试）");
        }
    }

    @OnClick({R.id.rlayout_about_qmyy_shengm, R.id.rlayout_about_qmyy_function, R.id.rlayout_about_qmyy_tousu,
            R.id.rlayout_about_qmyy_private, R.id.rlayout_about_qmyy_aboutus})
    public void onClick(View view) {
        // Each of the five bound rows sets both values, and no other id is bound to this handler.
        String title = "";
        String url = "";
        switch (view.getId()) {
            case R.id.rlayout_about_qmyy_shengm:
                url = ConfigInfo.Setting_About_TeBieShengM;
                title = getString(R.string.important_clause);
                break;

            case R.id.rlayout_about_qmyy_function:
                url = ConfigInfo.Setting_About_Fuction;
                title = getString(R.string.function_introduct);
                break;
            case R.id.rlayout_about_qmyy_tousu:
                url = ConfigInfo.Setting_About_TouSu;
                title = getString(R.string.toushu_jianyi);
                break;
            case R.id.rlayout_about_qmyy_private:
                title = getString(R.string.private_zhengce);
                url = "https://privacy.example/#/pages/privacy/index";
                break;
            case R.id.rlayout_about_qmyy_aboutus:
                url = ConfigInfo.Setting_About_ContactUs;
                title = getString(R.string.contact_us);
                break;
        }

        Intent intent = new Intent(mContext, WebDetailActivity.class);
        intent.putExtra("WebDetailUrl", url);
        intent.putExtra("WebTitle", title);
        startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_about_qmyy;
    }

    @Override
    public void loadUserRoleData(UserRoleBean bean) {
        if (bean.isSuccess()) {
            userRoleList = bean.getData();
        }
    }

    List<String> userRoleList;

    @Override
    public void cancellationAccount(ResultBean bean) {

    }

    @Override
    public void delPushDeviceResult(ResultBean bean) {
        // Logout is requested only after the push device is removed successfully; on failure the
        // chain stops here.
        if (bean.isSuccess(this)) {
            mPresenter.logout();
        }
    }

    @Override
    public void logoutResult(ResultBean bean) {
        if (bean.isSuccess(mContext)) {
            ActivityUtil.killAppProcess(mContext);
            LogoutUtil.logout(mContext);
        }
    }


    /**
     * Five taps, each within 3000 ms (3 * 1000) of the previous one, are needed to trigger the URL
     * switch.
     */
    private final int CLICK_NUM = 5;
    private final int CLICK_INTERVER_TIME = 3 * 1000;
    private long lastClickTime = 0;
    private int clickNum = 0;

    /**
     * Counts taps using uptime, so wall-clock changes do not affect it. Example: taps at 1000,
     * 1500, 2000, 2500 and 3000 ms raise clickNum from 1 to 5, and the fifth calls afterMoreClick.
     * A gap over 3000 ms after a recorded tap sets clickNum to 1 and lastClickTime to 0 and
     * returns; the next tap then skips the gap check and makes clickNum 2. The trigger fires only
     * when the count equals 5 exactly, so a sixth quick tap reaches 6 without firing again.
     */
    public void moreClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        if (currentClickTime - lastClickTime > CLICK_INTERVER_TIME && lastClickTime != 0) {
            clickNum = 1;
            lastClickTime = 0;
            return;
        }
        lastClickTime = currentClickTime;

        clickNum += 1;
        if (clickNum == CLICK_NUM) {
            afterMoreClick();
        }
    }

    /**
     * Toggles by comparing the cached URL with production: production switches to the dev base and
     * share URLs, and anything else, including an empty URL, switches back to production. Only
     * preferences are written here; the cache and Retrofit change after the user confirms.
     */
    private void afterMoreClick() {
        String url = DemoCache.getHttpBaseUrl();
        String desc = "";
        if (!StringUtil.isEmpty(url) && url.equals(HttpUrl.BaseUrl())) {
            PreferenceUrl.saveBaseUrl(HttpUrl.DevBaseUrl());
            PreferenceUrl.saveShareUrl(HttpUrl.DevShareUrl());
            desc = getString(R.string.change_base_url_develope_tip_dev);
        } else {
            PreferenceUrl.saveBaseUrl(HttpUrl.BaseUrl());
            PreferenceUrl.saveShareUrl(HttpUrl.ShareUrl());
            desc = getString(R.string.change_base_url_develope_tip_online);
        }
        showDialog(desc);
    }

    AgreemTipDialog tipDialog;

    /**
     * The dialog is built on the first call and reused afterwards, with its listener set again on
     * every call.
     */
    private void showDialog(String desc) {
        if (tipDialog == null) {
            tipDialog = new AgreemTipDialog(this, desc,
                    getString(R.string.exit_now));
        }
        tipDialog.setCancelable(false);
        tipDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog dialog) {
                // The push device is removed before the cache is pointed at the new URLs and
                // Retrofit is rebuilt; that call's result callback then drives logout and the
                // process kill.
                mPresenter.delPushDevice();
                DemoCache.setHttpBaseUrl(PreferenceUrl.getBaseUrl());
                DemoCache.setHttpShareUrl(PreferenceUrl.getShareUrl());

                InitRetrofit.reNewRetrofit();
            }
        });
        // Showing a dialog on a finishing activity can fail with a window error, so it is skipped
        // then.
        if (!isFinishing()) {
            tipDialog.show();
        }

    }
}
