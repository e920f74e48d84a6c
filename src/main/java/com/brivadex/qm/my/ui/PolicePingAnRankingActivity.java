/*
 * Shows a police ranking screen whose tabs form a chain of department levels, one page per level.
 * initView wires the collapsing header, the pager and the tab styling, then asks the presenter for
 * the title tree. loadAllPingAnInfoResult hands the root to refreshRanking, which flattens the
 * tree's first-child chain into policeTitleList and builds a parallel fragmentList. Tapping the
 * tab already shown opens a picker window, and its choice goes to onSelectPoliceComplete, which
 * rewrites that tab and the tabs after it. The page fragments call back through onPingAnRankLoaded
 * to fill the shared header.
 */
package com.brivadex.qm.my.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.FragStatePagerAdapter;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;
import com.brivadex.qm.my.bean.PolicePingAnRankBean;
import com.brivadex.qm.my.iml.PolicePIngAnRankingHandler;
import com.brivadex.qm.my.presenter.PolicePingAnRankTitlePresenter;
import com.brivadex.qm.my.ui.fragment.PingAnRankFragment;
import com.brivadex.qm.my.ui.fragment.PingAnRankingFragment;
import com.brivadex.qm.my.view.LoadPingAnRankTitleView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.window.PolicePingAnRankWindow;

import java.util.ArrayList;
import java.util.List;

public class PolicePingAnRankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, LoadPingAnRankTitleView, PolicePIngAnRankingHandler {
    @BindView(R.id.toolbar_police_pingandou)
    Toolbar toolbar;
    @BindView(R.id.appbar_police_pingan_ranking)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_polic_pingan_head)
    ImageView imgHead;
    @BindView(R.id.img_polic_pingan_menu)
    ImageView imgBg;
    @BindView(R.id.img_police_pingan_ranking_icon)
    ImageView imgIcon;
    @BindView(R.id.tablayout_police_pingan_ranking)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_police_pingan)
    ViewPager viewPager;
    @BindView(R.id.img_title_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.tv_police_pingan_ranking_name)
    TextView tvName;
    @BindView(R.id.tv_police_pingan_today_count)
    TextView tvTodayPingan;
    @BindView(R.id.tv_police_pingan_total_pingan)
    TextView tvTotalPingan;
    @BindView(R.id.tv_police_pingan_today_people)
    TextView tvTodayPeople;
    @BindView(R.id.tv_police_pingan_total_people)
    TextView tvTotalPeople;
    PolicePingAnRankTitlePresenter mPresenter;
    PingAnRankTitleBean mPingAnRankTitleBean;

    /**
     * Parallel to policeTitleList: the fragment at index i must be a PingAnRankingFragment when
     * title i has type "4" and a PingAnRankFragment otherwise, because onPageSelected and
     * onSelectPoliceComplete cast by that type.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles of the tabs in order, one per page; onSelectPoliceComplete replaces entries in place
     * rather than removing them.
     */
    List<PingAnRankTitleBean> policeTitleList = new ArrayList<>();
    FragStatePagerAdapter fragmentAdapter;
    /**
     * Created on first use by showPoliceSelectWindow and reused afterwards.
     */
    PolicePingAnRankWindow rankWindow;

    /**
     * 255 in each of red, green and blue gives white for the toolbar background.
     */
    private static final int Color_RGB_Number_While = 255;
    /**
     * Full alpha; the scroll fraction is scaled by it to get the toolbar's opacity.
     */
    private static final int Argb_RGB = 255;

    @Override
    public int contentViewId() {
        return R.layout.activity_police_ping_an_ranking;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // When the activity is being recreated from saved state, it finishes instead of rebuilding
        // its tabs.
        if (savedInstanceState != null) {
            finish();
        }
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.pingandou_ranking));
        setSupportActionBar(toolbar);
        mPresenter = new PolicePingAnRankTitlePresenter(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero when the bar is fully expanded and negative while it
                // collapses, so its absolute value is the distance scrolled.
                verticalOffset = Math.abs(verticalOffset);
                int toolBarHeight = toolbar.getHeight();
                // Only the part of the app bar above the toolbar scrolls away, and the fade is
                // measured against that range.
                int offScrollHeight = appBarLayout.getHeight() - toolBarHeight;
                // A positive range is required, so the division below always has a nonzero
                // divisor.
                if (verticalOffset > 0 && offScrollHeight > 0) {
                    //注意，这里使用垂直偏移比例乘以颜色值255，对range进行四舍五入
                    int alpha = (int) (((float) verticalOffset / offScrollHeight) * Argb_RGB);
                    /**
                     * alpha偏移量，参数R,G,B  255,255,255是白色
                     */
                    toolbar.setBackgroundColor(Color.argb(
                            Math.round(alpha),
                            Color_RGB_Number_While,//255
                            Color_RGB_Number_While,
                            Color_RGB_Number_While));
                    // Example: a range of 300 and an offset of 240 give 240/300*255 = 204, which
                    // is above 200, so the dark back icon and black title are used on the nearly
                    // opaque white bar; an offset of 150 gives 127 and keeps the white ones.
                    if (alpha > 200) {
                        imgBack.setImageResource(R.mipmap.nav_back);
                        tvTitle.setTextColor(getResources().getColor(R.color.black_07090d));
                    } else {
                        imgBack.setImageResource(R.mipmap.nav_back_white);
                        tvTitle.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if(verticalOffset==0&&offScrollHeight>0){
                    // Back at the top the bar becomes transparent again; the icon and title
                    // colours stay as they were last set.
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        fragmentAdapter = new FragStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        // Links the tabs to the still empty pager now; refreshRanking links them again once pages
        // exist.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // Tabs without a custom view, such as those whose title was null in addTabView,
                // are left unstyled.
                LinearLayout itemTab = (LinearLayout) tab.getCustomView();
                if (itemTab == null) {
                    return;
                }
                TextView tvName = (TextView) itemTab.findViewById(R.id.tv_item_police_ranking_title);
                ImageView imgArrow = (ImageView) itemTab.findViewById(R.id.img_item_police_ranking_arrow);
                // A selected tab gets a blue title and a blue arrow; onTabUnselected restores
                // grey.
                tvName.setTextColor(getResources().getColor(R.color.blue_2e8e));
                imgArrow.setImageResource(R.mipmap.arrow_down_blue_rank);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                LinearLayout itemTab = (LinearLayout) tab.getCustomView();
                if (itemTab == null) {
                    return;
                }
                TextView tvName = (TextView) itemTab.findViewById(R.id.tv_item_police_ranking_title);
                ImageView imgArrow = (ImageView) itemTab.findViewById(R.id.img_item_police_ranking_arrow);
                tvName.setTextColor(getResources().getColor(R.color.gray_7c));
                imgArrow.setImageResource(R.mipmap.arrow_down_gray_rank);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The result arrives in loadAllPingAnInfoResult, which starts refreshRanking.
        mPresenter.loadAllPolicePingAnInfo();
    }

    /**
     * 初始化刷新排行榜
     *
     * @param rankTitleBean
     */
    private void refreshRanking(PingAnRankTitleBean rankTitleBean, int position) {
        Log.i("qm", "---排行榜---加载到数据，开始添加fragment----refreshRanking----");
        if (rankTitleBean == null) {
            return;
        }
        // The root title is always the first tab.
        policeTitleList.add(rankTitleBean);
        PingAnRankTitleBean currenRankTitleBean = rankTitleBean;
        // Follows only the first child at each level. Example: a root whose first child A has type
        // "2", and whose grandchild B has type "3", gives [root, A, B, extra], where extra is the
        // type "4" title built below with B's deptId.
        while (currenRankTitleBean != null && currenRankTitleBean.getChildList() != null && !currenRankTitleBean.getChildList().isEmpty()) {
            currenRankTitleBean = currenRankTitleBean.getChildList().get(0);
            if (currenRankTitleBean != null) {
                policeTitleList.add(currenRankTitleBean);
                // Each title reached by the walk is marked checked; the root is not.
                currenRankTitleBean.setChecked(true);
                // A type "3" title is followed by a synthetic type "4" tab with the same deptId
                // and a fixed title.
                if ("3".equals(currenRankTitleBean.getType())) {
                    PingAnRankTitleBean paichusuo = new PingAnRankTitleBean();
                    paichusuo.setDeptId(currenRankTitleBean.getDeptId());
                    paichusuo.setType("4");
                    paichusuo.setTitle(getString(R.string.paichusuo));
                    policeTitleList.add(paichusuo);
                }
            }
        }
        int size = policeTitleList.size();
        // Creates one fragment per title at the same index: type "4" titles get a
        // PingAnRankingFragment, and all others, null entries included, get a PingAnRankFragment.
        for (int indext = 0; indext < size; indext++) {
            PingAnRankTitleBean titleBean = policeTitleList.get(indext);
            if (titleBean != null && "4".equals(titleBean.getType())) {
                PingAnRankingFragment rankingFragment = new PingAnRankingFragment();
                rankingFragment.setRankingLoadedListener(this);
                fragmentList.add(rankingFragment);
            } else {
                PingAnRankFragment rankFragment = new PingAnRankFragment();
                rankFragment.setRankingLoadedListener(this);
                fragmentList.add(rankFragment);
            }
        }
        fragmentAdapter.update(fragmentList);
        // Re-linking rebuilds the tabs from the updated adapter, so a tab exists at each title
        // index before addTabView fills them.
        tabLayout.setupWithViewPager(viewPager);
        addTabView();
        // Displays the first pages directly, at most two: with four titles pages 0 and 1 are
        // shown, and with one title only page 0.
        int selectedTab = 0;
        if (fragmentList != null) {
            selectedTab = fragmentList.size();
        }
        if (selectedTab > 2) {
            selectedTab = 2;
        }
        for (int i = 0; i < selectedTab; i++) {
            onPageSelected(i);
        }
    }

    /**
     * Gives each tab a custom view with its title and an arrow. The view is tagged with its index
     * so the click listener can find its page and title.
     */
    private void addTabView() {
        int size = policeTitleList.size();
        for (int index = 0; index < size; index++) {
            PingAnRankTitleBean rankTitleBean = policeTitleList.get(index);
            if (rankTitleBean == null) {
                continue;
            }
            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_part_police_ranking_title, null);
            TextView tvName = (TextView) item.findViewById(R.id.tv_item_police_ranking_title);
            ImageView imgArrow = (ImageView) item.findViewById(R.id.img_item_police_ranking_arrow);
            tvName.setText(rankTitleBean.getTitle());
            item.setTag(Integer.valueOf(index));
            // Tab 0 starts selected, so it gets the selected colours here without waiting for
            // onTabSelected.
            if (index == 0) {
                tvName.setTextColor(getResources().getColor(R.color.blue_2e8e));
                imgArrow.setImageResource(R.mipmap.arrow_down_blue_rank);
            }
            // The arrow and the click handling appear only when the title has a non-empty parent
            // list to choose from.
            if (rankTitleBean.getParentList() == null || rankTitleBean.getParentList().isEmpty()) {
                imgArrow.setVisibility(View.GONE);
            } else {
                imgArrow.setVisibility(View.VISIBLE);
            }
            if (rankTitleBean.getParentList() != null && !rankTitleBean.getParentList().isEmpty()) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        // A tap on another tab only switches to that tab; a tap on the tab already
                        // shown opens the picker with that title's parent list.
                        if (viewPager.getCurrentItem() != position) {
                            viewPager.setCurrentItem(position, true);
                        } else {
                            if (policeTitleList != null && position < policeTitleList.size() && policeTitleList.get(position) != null && policeTitleList.get(position).getParentList() != null && !policeTitleList.get(position).getParentList().isEmpty()) {
                                showPoliceSelectWindow(policeTitleList.get(position).getParentList(), position);
                            }
                        }
                    }
                });
            }
            TabLayout.Tab tabAt = tabLayout.getTabAt(index);
            tabAt.setCustomView(item);
        }
    }

    /**
     * Replaces the title at this position and refreshes its label and fragment. If the chosen
     * title has children, each later tab of a different type is replaced by the first child of the
     * title before it, marked checked, and later type "4" tabs take that title's deptId.
     */
    private void onSelectPoliceComplete(PingAnRankTitleBean rankTitleBean, int postion) {
        if (rankTitleBean == null) {
            return;
        }
        policeTitleList.set(postion, rankTitleBean);
        TabLayout.Tab tabAt = tabLayout.getTabAt(postion);
        LinearLayout itemTab = (LinearLayout) tabAt.getCustomView();
        TextView tvName = (TextView) itemTab.findViewById(R.id.tv_item_police_ranking_title);
        tvName.setText(rankTitleBean.getTitle());
        // The cast follows the new title's type, so it relies on the picked title being of the
        // same kind as the one it replaces.
        if ("4".equals(rankTitleBean.getType())) {
            ((PingAnRankingFragment) fragmentList.get(postion)).updateRankInfo(rankTitleBean);
        } else {
            ((PingAnRankFragment) fragmentList.get(postion)).updateRankInfo(rankTitleBean);
        }
        if (rankTitleBean.getChildList() != null && !rankTitleBean.getChildList().isEmpty()) {
            int size = policeTitleList == null ? 0 : policeTitleList.size();
            PingAnRankTitleBean parentBean = rankTitleBean;
            // Starts at the chosen position itself, whose type equals its own, so only its label
            // is rewritten there. Example with [root, A, B, extra] and A2 chosen at index 1: index
            // 2 (type "3" differs from "2") becomes A2's first child B2, and index 3 takes B2's
            // deptId.
            for (int i = postion; i < size; i++) {
                PingAnRankTitleBean titleBean = policeTitleList.get(i);
                if (titleBean != null) {
                    if ("4".equals(titleBean.getType())) {
                        titleBean.setDeptId(parentBean.getDeptId());
                    } else if (!StringUtil.isEmpty(rankTitleBean.getType()) && !titleBean.getType().equals(rankTitleBean.getType())) {
                        if (parentBean.getChildList() != null && !parentBean.getChildList().isEmpty()) {
                            titleBean = parentBean.getChildList().get(0);
                            titleBean.setChecked(true);
                            policeTitleList.set(i, titleBean);
                            parentBean = titleBean;
                        }
                    }
                    // Only tab labels are refreshed here; each later page receives its new title
                    // from policeTitleList when onPageSelected runs for it.
                    TabLayout.Tab perantTabAt = tabLayout.getTabAt(i);
                    LinearLayout perantItemTab = (LinearLayout) perantTabAt.getCustomView();
                    TextView perantTvName = (TextView) perantItemTab.findViewById(R.id.tv_item_police_ranking_title);
                    perantTvName.setText(titleBean.getTitle());
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Ignores positions past the end of either list, for example when called before
        // refreshRanking has filled them.
        if (fragmentList == null || position >= fragmentList.size()) return;
        if (policeTitleList == null || position >= policeTitleList.size()) return;
        PingAnRankTitleBean titleBean = policeTitleList.get(position);
        // Hands the page its current title; because titles can be replaced, this is how pages pick
        // up a new selection.
        if (titleBean != null && "4".equals(titleBean.getType())) {
            ((PingAnRankingFragment) fragmentList.get(position)).displayRankInfo(policeTitleList.get(position));
        } else {
            ((PingAnRankFragment) fragmentList.get(position)).displayRankInfo(policeTitleList.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void loadAllPingAnInfoResult(PolicePingAnRankBean bean) {
        // Only a successful response builds tabs; otherwise nothing changes.
        if (bean.isSuccess(this)) {
            mPingAnRankTitleBean = bean.getData();
            refreshRanking(mPingAnRankTitleBean, 0);
        }
    }

    @Override
    public void onPingAnRankLoaded(String rankUrl, String minjing, String tPingan, String totalPingan, String tPeople, String totalPeople) {
        if (!StringUtil.isEmpty(rankUrl)) {
            // Caches the transformed image on disk and shows a default icon if loading fails.
            Glide.with(mContext).load(new MySelfGlideUrl(rankUrl).MySelfGlideUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.nac_default_icon)
                    .into(imgIcon);
        }
        if (!StringUtil.isEmpty(minjing)) {
            tvName.setText(minjing);
        }
        if (!StringUtil.isEmpty(tPingan)) {
            tvTodayPingan.setText(tPingan);
        }
        if (!StringUtil.isEmpty(totalPingan)) {
            tvTotalPingan.setText(totalPingan);
        }
        if (!StringUtil.isEmpty(tPeople)) {
            tvTodayPeople.setText(tPeople);
        }
        if (!StringUtil.isEmpty(totalPeople)) {
            tvTotalPeople.setText(totalPeople);
        }
    }


    /**
     * 点击分局、部、派出所显示列表
     *
     * @param lists    列表数据
     * @param position 当前position
     */
    public void showPoliceSelectWindow(List<PingAnRankTitleBean> lists, int position) {
        // The window is built once, but the listener is replaced on every call, so onComplete
        // always uses the position from the latest opening.
        if (rankWindow == null) {
            rankWindow = new PolicePingAnRankWindow(this);
        }
        rankWindow.setPolicePingAnRankClickListener(new PolicePingAnRankWindow.OnPolicePingAnRankHandler() {
            @Override
            public void onComplete(PingAnRankTitleBean rankTitleBean) {
                onSelectPoliceComplete(rankTitleBean, position);
            }
        });
        rankWindow.updateInfo(lists);
        // Anchored at the bottom of the root view and lifted by the navigation bar height.
        rankWindow.showLocation(findViewById(R.id.police_main_pingan_rank), Gravity.BOTTOM, 0,
                GetNavigationBarHeight.getNavigationBarHeight(this));
    }
}
