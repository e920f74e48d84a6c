/*
 * Base for the app's activities: inflates the layout named by contentViewId, binds ButterKnife
 * views and styles a transparent status bar. It also wires optional title, back and
 * status-placeholder views found by fixed ids. Subclasses get a loading dialog for MvpView,
 * keyboard helpers and a storage permission request. onCreate calls init before the window setup
 * and initView last. After a restore with no cached user id, initView waits for
 * TokenUtil.getAccessToken to complete. Text ignores the system font scale, and repeated starts of
 * one target within 0.5 s are dropped.
 */
package com.brivadex.qm.base;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.app.utils.TokenUtil;
import com.brivadex.qm.mvp.login.view.AccessTokenCheckHandler;
import com.brivadex.qm.window.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements MvpView  {
    /**
     * Class name or action of the previous start attempt, plus its uptime in milliseconds in
     * mClickTime; checkDoubleClick compares and overwrites both on every keyed attempt.
     */
    private String mActivityJumpTag;
    private long mClickTime;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    public Activity mContext;
    private LoadingDialog mProgressDialog;

    public abstract int contentViewId();

    public abstract void initView();

    public void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and before the title and status helpers below search it by id.
        setContentView(contentViewId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Runs after views are bound but before the window styling and before initView.
        init(savedInstanceState);
        translucentStatus();
        getStatusBarHeight(this);
        setBack();
        setStatusHeight();
        // Created after init, so showLoading can be used from initView onward but not from init.
        mProgressDialog = new LoadingDialog(this);
        // saveInstanceState != null ，是 被系统杀死后在启动的
        if (savedInstanceState != null && StringUtil.isEmpty(DemoCache.getUserId())) {
            // A restored instance whose DemoCache has no user id defers initView until the token
            // check calls onComplete. On a stale token the handler goes to the refresh request, so
            // initView then depends on that request calling it.
            TokenUtil.getAccessToken(this, new AccessTokenCheckHandler() {
                @Override
                public void onComplete() {
                    initView();
                }
            });
        } else {
            initView();
        }
    }

    /**
     * 系统字体改变导致app字体改变,统一设为1的倍数
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reading resources here triggers the reset in getResources before the new configuration
        // is passed on.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 系统字体改变导致app字体改变,统一设为1的倍数
     * <p>
     * getResources()和 onConfigurationChanged同时使用
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            // A default Configuration carries fontScale 1, so after updateConfiguration every
            // lookup through these resources uses unscaled text sizes. The check keeps this from
            // running again once the scale is already 1.
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;

    }

    /**
     * 当前标题
     */
    protected String getTitleName() {
        TextView mTitleName = findViewById(R.id.tv_title_name);
        // Returns an empty string when the layout has no title view.
        return mTitleName == null ? "" : mTitleName.getText().toString();
    }

    /**
     * 设置标题
     */
    protected void setTitleName(String title) {
        TextView mTitleName = findViewById(R.id.tv_title_name);
        title = StringUtil.isEmpty(title) ? "" : title;
        if (mTitleName != null) {
            mTitleName.setText(title);
        }
    }

    /**
     * 设置副标题
     */
    protected void setSubTitleName(String title) {
        // An empty title leaves the subtitle untouched. A non-empty one needs tv_title_sub_title
        // in the layout, because the view is used without a null check.
        if(!StringUtil.isEmpty(title)){
            TextView mSubTitleName = findViewById(R.id.tv_title_sub_title);
            mSubTitleName.setText(title);
            mSubTitleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnSubTitleClick();
                }
            });
        }

    }

    /**
     * Hook for subclasses, called when the subtitle set by setSubTitleName is clicked; does
     * nothing by default.
     */
    protected void setOnSubTitleClick() {}

    private void setBack() {
        // Only layouts that include img_title_back get a back button, and it finishes the
        // activity.
        if(findViewById(R.id.img_title_back)!=null) {
            findViewById(R.id.img_title_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 菊花
     */

    @Override
    public void showLoading() {
        hideLoading();
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.cancel();
    }

    @Override
    public void onError() {
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so Umeng analytics records the time this activity spends
        // in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上兼容
            //清除状态栏透明描敲
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the transparent bar,
            // which is why setStatusHeight sizes a placeholder; LIGHT_STATUS_BAR asks for dark
            // status icons.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //根据上面设置是否对状态栏单独设置颜色
            int vis = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            //5.0以下 可以设置透明状态栏底色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 白色状态栏，深色图标
     */
    protected void showWhileStatus() {
        translucentStatus();
        // Keeps the flags from translucentStatus, including the light status bar flag, so the
        // white bar shows dark icons.
        getWindow().setStatusBarColor(Color.WHITE);
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform dimension by name. getIdentifier returns 0 when it is absent, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
    public void setStatusHeight() {
        // view_status_l is a placeholder in layouts drawn under the status bar; giving it the
        // bar's height pushes the rest of the content below the bar.
        View statusBackground = findViewById(R.id.view_status_l);
        if (statusBackground == null) {
            return;
        }

        int height = getStatusBarHeight(this);
        if (height > 0) {
            // LinearLayout params assume the placeholder's parent is a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            statusBackground.setLayoutParams(lp);
        }
    }

    public void hideKeyboard() {
        // Needs a focused view for its window token; with nothing focused the call does nothing.
        View v = getCurrentFocus();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }
    /**
     * 显示输入法
     */
    public void showInput(EditText et) {
        // The EditText must have focus first, since the input method attaches to the focused view.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view, so it works without a focused view. peekDecorView returns null
        // before the window has a decor, and then nothing happens.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void registerShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Request code 123 identifies this request in onRequestPermissionsResult; below API 23
            // nothing is requested.
            this.requestPermissions(mPermissionList, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);//这里要调用，不然那边拿不到值
    }

    /**
     * 防止速度过快造成多次启动
     *
     * @param intent
     * @param requestCode
     * @param options
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity routes through this overload with requestCode -1, so plain starts
        // are filtered as well.
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Returns false when the same target was started under 500 ms ago. Example: starts of one
     * activity at uptime 10000 and 10300 ms give 10000 >= 9800, so the second is blocked. The time
     * is updated even on a blocked attempt, so a third start at 10700 is blocked too (10300 >=
     * 10200).
     */
    protected boolean checkDoubleClick(Intent intent) {
        boolean allow = true;
        String lastClassName;
        ComponentName component = intent.getComponent();
        if (component != null) {
            lastClassName = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            lastClassName = intent.getAction();
        } else {
            // Intents with neither component nor action are always allowed and leave the stored
            // tag and time unchanged.
            return allow;
        }

        //两次跳转之间不到0.5秒，视为多次点击，禁止操作
        // 允许两次点击跳转同个页面间隔大于0.5秒,如果 间隔小于0.5秒 且 跳转和上次页面一个就禁止操作
        if (lastClassName.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500)) {
            allow = false;
        }

        mActivityJumpTag = lastClassName;
        mClickTime = SystemClock.uptimeMillis();

        return allow;
    }

}
