/*
 * Shows a swipeable intro of five full-screen images with a row of indicator dots, then sends the
 * user to the login screen. onCreate sets the layout, binds views, makes the status bar
 * transparent, builds the pages and dots, and then either opens login at once or asks for
 * permissions. The page listener and addIndicator share curImgIndicator, the one dot drawn
 * highlighted, so each page change can restore the previous dot before lighting the new one. The
 * experience and skip buttons both record that the guide was seen, open login and close this
 * screen.
 */
package com.brivadex.qm.mvp.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.mvp.login.adapter.GuideAdapter;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.zaaach.citypicker.CheckPermissionsActivity;
import com.zaaach.citypicker.CheckPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class GuideInfoActivity extends CheckPermissionsActivity implements CheckPermissionsListener {

    @BindView(R.id.viewpager_guide)
    ViewPager viewPager;
    @BindView(R.id.tv_guide_experience)
    TextView tvBtn;
    @BindView(R.id.layout_guide_indicator)
    LinearLayout layoutIndicator;

    GuideAdapter mAdapter;
    ImageView curImgIndicator;
    /**
     * Drawable ids of the guide pages in display order; one page and one indicator dot is built
     * for each entry.
     */
    int[] images = new int[]{R.mipmap.nav_guide_1, R.mipmap.nav_guide_2,
            R.mipmap.nav_guide_3, R.mipmap.nav_guide_4, R.mipmap.nav_guide_5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it and
        // fails if they are absent.
        setContentView(contentViewId());
        ButterKnife.bind(this);
        translucentStatus();
        // initView runs before initInfo so the pager and dots exist even when initInfo opens the
        // login screen straight away.
        initView();
        initInfo();
    }

    public void initView() {
        List<View> list = new ArrayList<>();
        for (int id : images) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_guide_info, null);
            ImageView imgIcon = view.findViewById(R.id.img_guide_info_icon);
            imgIcon.setImageResource(id);
            list.add(imgIcon);
        }
        mAdapter = new GuideAdapter(list);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page attached instead of recreating pages
        // while swiping.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Shows the enter button only on the adapter's last page (index 4 when it holds the
            // five pages built above), then moves the highlight from the previous dot to the dot
            // at this position.
            @Override
            public void onPageSelected(int position) {

                if (position == mAdapter.getCount() - 1) {
                    tvBtn.setVisibility(View.VISIBLE);
                } else {
                    tvBtn.setVisibility(View.GONE);
                }

                if (curImgIndicator != null) {
                    curImgIndicator.setImageResource(R.mipmap.nav_guide_indi_bg);
                }
                // A position past the dot count returns after the old dot was reset, leaving no
                // dot highlighted while curImgIndicator still refers to the reset one.
                if (position >= layoutIndicator.getChildCount())
                    return;

                LinearLayout viewGroup = (LinearLayout) layoutIndicator.getChildAt(position);
                if (viewGroup != null) {
                    ImageView imgIndicator = viewGroup.findViewById(R.id.img_guide_indicator_icon);
                    imgIndicator.setImageResource(R.mipmap.nav_guide_indi_high);
                    curImgIndicator = imgIndicator;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first dot is lit inside addIndicator because the listener above only hears about
        // later page selections, not the starting page.
        addIndicator(list.size());
    }

    public void initInfo() {
        // Below Android 6.0 there is no runtime permission request, so login is opened directly;
        // otherwise neededPermissions from the parent class is requested with this activity as the
        // result listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LoginActivity.start(this);
        } else {
            requestPermissions(this, neededPermissions, this);
        }
    }

    /**
     * 添加导航提示
     */
    private void addIndicator(int size) {

        // One dot row is inflated per page; only index 0 gets the highlighted image and becomes
        // curImgIndicator, so with five pages just the first dot starts lit.
        for (int i = 0; i < size; i++) {
            LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_guide_indicator, null);
            ImageView imgIndicator = viewGroup.findViewById(R.id.img_guide_indicator_icon);
            if (i == 0) {
                imgIndicator.setImageResource(R.mipmap.nav_guide_indi_high);
                curImgIndicator = imgIndicator;
            }
            layoutIndicator.addView(viewGroup);
        }
    }

    @Override
    public void onGranted() {

    }

    @OnClick({R.id.tv_guide_experience, R.id.tv_guide_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guide_experience:
            case R.id.tv_guide_skip:
                // The flag is saved before login opens and this screen finishes.
                PreferencesNoClear.saveFirstGuide(true);
                LoginActivity.start(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        // Shown for any denial; the guide stays open and both buttons still work.
        Toast.makeText(this, "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show();
    }

    public int contentViewId() {
        return R.layout.activity_guide_info;
    }

    protected void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Keeps the existing flags and adds stable fullscreen layout so content draws under
            // the transparent bar, plus the light status bar flag so its icons are drawn dark.
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop the status bar color cannot be set, so the bar is made translucent
            // instead.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
