/*
 * Runs the liveness-capture activity, from the permission check and capture start through the
 * success, failure and result pages shown in the inherited page container. initViews builds the
 * click listeners that report an outcome through AuthReporter and then finish the activity. The
 * isCancelled and isExited flags, together with the inherited resultCode and failReason, pick the
 * code that is reported and notified. A capture starts from onStartAuth, restartAuth or the fail
 * page's retry button. The back key and the title back button both open the same exit dialog,
 * whose confirm listener also reports and finishes.
 */
package cn.obdavio.sdk.wiiauth.base;

import android.Manifest;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.SdkConfig;
import cn.obdavio.sdk.wiiauth.page.AuthResultPage;
import cn.obdavio.sdk.wiiauth.page.LvdtFailPage;
import cn.obdavio.sdk.wiiauth.page.LvdtSuccPage;
import cn.obdavio.sdk.wiiauth.util.AuthReporter;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

/**
 * 活体认证基类
 */
public abstract class BaseLvdtAuthActivity extends BaseLvdtActivity {
    /**
     * 点击结束按钮监听
     */
    public View.OnClickListener finishClickListener;
    /**
     * 退出弹窗确认监听
     */
    protected View.OnClickListener exitClickListener;
    /**
     * 业务id
     */
    public String bizId = "";
    /**
     * 识别失败页Page
     */
    private LvdtFailPage failPage;
    /**
     * 用户是否选择取消认证
     */
    public boolean isCancelled = false;
    /**
     * 用户是否退出认证
     */
    public boolean isExited = false;
    /**
     * 失败重试监听
     */
    private View.OnClickListener retryClickListener;

    @Override
    public final void initViews() {
        super.initViews();
        stepView.setStepLabels(R.string.wa_label_capture_portrait, R.string.wa_label_auth_result);
        // The first pair of states is set here; onPageChanged keeps it for the fail and success
        // pages and swaps it to (STATE_OTHER, STATE_CURRENT) only for the result page.
        stepView.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        //简化流程时隐藏分步指示器
        if (SdkConfig.isSimpleFlow()) {
            stepView.setVisibility(View.GONE);
        }
        //点击结束按钮监听
        finishClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                android.os.Process.myPid();
                // isCancelled is tested before isExited, so if both are set code 10000 is sent.
                // Only when neither flag is set are the inherited resultCode and failReason passed
                // on, and every branch reports before it notifies and then finishes.
                if (isCancelled) {
                    //用户点击取消流程
                    AuthReporter.reportResult(bizId, 10000);
                    AuthReporter.notifyResult(bizId, 10000);
                } else if (isExited) {
                    //用户点击退出流程
                    AuthReporter.reportResult(bizId, 10004);
                    AuthReporter.notifyResult(bizId, 10004);
                } else {
                    AuthReporter.reportResultWithReason(bizId, resultCode, failReason);
                    AuthReporter.notifyResultWithReason(bizId, resultCode, failReason);
                }
                finish();
            }
        };

        //用户点击退出流程
        exitClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Unlike the finish listener, this ignores isExited and resultCode: it sends 10000
                // when cancelled and 10005 in every other case.
                if (isCancelled) {
                    //用户点击取消流程
                    AuthReporter.reportResult(bizId, 10000);
                    AuthReporter.notifyResult(bizId, 10000);
                } else {
                    AuthReporter.reportResult(bizId, 10005);
                    AuthReporter.notifyResult(bizId, 10005);
                }
                finish();
            }
        };

        //失败页的重试监听
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission gate as onStartAuth; without permission the fail page comes back
                // with the permission hint and this listener attached again, so the user can retry
                // after granting.
                if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startLvdt();
                } else {
                    Logger.d("start lvdt fail");
                    showFailTips(getString(R.string.wa_init_sdk_fail_need_permission));
                }
            }
        };

        //标题栏back按钮
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title back button and system back key lead to the same exit dialog, so neither
                // closes the flow without confirmation.
                showExitDialog();
            }
        });
    }

    /**
     * 如果有权限，直接开始认证流程，否则显示失败提示
     */
    @Override
    public final void onStartAuth() {
        super.onStartAuth();
        // Capture needs both camera and external storage permission; otherwise the shared fail
        // page shows the permission hint with a retry button.
        if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startLvdt();
        } else {
            Logger.d("start lvdt fail");
            showFailTips(getString(R.string.wa_init_sdk_fail_need_permission));
        }
    }

    @Override
    protected final void restartAuth() {
        super.restartAuth();
        // Unlike onStartAuth and the retry button, a restart calls startLvdt without checking
        // permissions.
        startLvdt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面容器不可见时显示失败页
        if (pageContainer.getVisibility() != View.VISIBLE) {
            showFailPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 没有页面时隐藏页面容器
        if (pageContainer.getChildCount() == 0) {
            pageContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onAuthSuccess(byte[] originImage, byte[] secondImage, String debugFaceImageDir) {
        super.onAuthSuccess(originImage, secondImage, debugFaceImageDir);
        // Only originImage is shown as the avatar; secondImage and debugFaceImageDir go no further
        // than the parent.
        LvdtSuccPage succPage = new LvdtSuccPage(this);
        succPage.setAvatar(originImage);
        showPage(succPage);
    }

    @Override
    public final void showFailPage() {
        super.showFailPage();
        // One fail page is created lazily and reused; later calls reset it before the new title or
        // tips are set, and each call attaches retryClickListener again.
        if (failPage == null) {
            failPage = new LvdtFailPage(this);
        } else {
            failPage.reset();
        }
        failPage.setBtnListener(retryClickListener);
        showPage(failPage);
    }

    @Override
    protected final void showFailTitle(int fail_title) {
        super.showFailTitle(fail_title);
        if (failPage == null) {
            failPage = new LvdtFailPage(this);
        } else {
            failPage.reset();
        }
        failPage.setTvTitleHint(fail_title);
        failPage.setBtnListener(retryClickListener);
        showPage(failPage);
    }

    @Override
    public final void showFailTips(String failTips) {
        // Runs the parent's showFailPage step, then fills the same shared fail page with the tip
        // text instead of a title.
        super.showFailPage();
        if (failPage == null) {
            failPage = new LvdtFailPage(this);
        } else {
            failPage.reset();
        }
        failPage.setFailTips(failTips);
        failPage.setBtnListener(retryClickListener);
        showPage(failPage);
    }

    @Override
    public final void onPageChanged(BasePage page) {
        // Fail and success pages share one pair of states and the result page gets it swapped; any
        // other page type leaves the indicator as it is.
        if (page instanceof LvdtFailPage) {
            stepView.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (page instanceof LvdtSuccPage) {
            stepView.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (page instanceof AuthResultPage) {
            stepView.setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT);
        }
    }

    @Override
    public void onBackPressed() {
        //弹出对话框，询问用户是否退出
        showExitDialog();
    }

    /**
     * 弹窗
     */
    private void showExitDialog() {
        // Only the confirm listener is given; confirming reports through exitClickListener and
        // finishes.
        showConfirmDialog(getString(R.string.wa_exit_auth_flow), null, null, exitClickListener, true, true);
    }

    /**
     * 展示认证结果
     */
    public final void showAuthResult(String name) {
        // In the simple flow no result page appears, so the outcome is reported at once with the
        // same priority as finishClickListener and name is ignored. Otherwise reporting waits
        // until the result page's button is tapped.
        if (SdkConfig.isSimpleFlow()) {
            if (isCancelled) {
                //用户点击取消流程
                AuthReporter.reportResult(bizId, 10000);
                AuthReporter.notifyResult(bizId, 10000);
            } else if (isExited) {
                //用户点击退出流程
                AuthReporter.reportResult(bizId, 10004);
                AuthReporter.notifyResult(bizId, 10004);
            } else {
                AuthReporter.reportResultWithReason(bizId, resultCode, failReason);
                AuthReporter.notifyResultWithReason(bizId, resultCode, failReason);
            }
            finish();
        } else {
            AuthResultPage authResultPage = new AuthResultPage(this);
            authResultPage.setAuth66Result(name);
            // A fail reason is shown only for a nonzero resultCode; a code of 0 leaves it off the
            // result page.
            if (resultCode != 0) {
                authResultPage.setAuthFailReason(failReason);
            }
            authResultPage.setBtnListener(finishClickListener);
            switchPage(authResultPage, true);
        }
    }

    @Override
    public final void releaseListeners() {
        // Only the finish and exit listeners are cleared; retryClickListener stays attached to the
        // fail page.
        super.releaseListeners();
        finishClickListener = null;
        exitClickListener = null;
    }
}
