/*
 * Shows a venue detail screen whose RecyclerView adapter renders the venue header, booking
 * schedule, merchant posts and user comments. Venue data comes from a serialized intent extra or,
 * when only an id is given, from the presenter, whose callbacks come back through the view
 * interfaces this class implements. Once both venue data and a category exist, requestSchduleData
 * asks for the schedule, the first page of posts and the favourite state. Scrolling swaps between
 * two title bars and a sticky menu, fades the top bar in, and highlights the tab of the section
 * under it. Picker choices change curCategory or curDay and then repeat the schedule request.
 */
package com.brivadex.qm.booking.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.SceneRvAdapter;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.IsHadFavBean;
import com.brivadex.qm.booking.bean.SceneDetailSchduleBean;
import com.brivadex.qm.booking.iml.OnRecyclerHeaderImageHandler;
import com.brivadex.qm.booking.iml.OnSceneDShopHandler;
import com.brivadex.qm.booking.model.entitystr.BusiShopInfoStrBean;
import com.brivadex.qm.booking.presenter.RequestSceneDetailPresenter;
import com.brivadex.qm.booking.util.BuildSceneBeanUtil;
import com.brivadex.qm.booking.view.LoadSceneDetailInfoView;
import com.brivadex.qm.booking.view.OnSceneYudingInterView;
import com.brivadex.qm.booking.view.RequestSceneDetailView;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.iml.OnPickerSelectedHandler;
import com.brivadex.qm.my.model.entity.AddFavSubBean;
import com.brivadex.qm.my.ui.DyDetailActivity;
import com.brivadex.qm.my.util.BuildFavUtil;
import com.brivadex.qm.my.view.AddFavResultView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.util.TopSmoothScroller;
import com.brivadex.qm.widget.MyRecyclerView;
import com.brivadex.qm.window.DeleteDyWindow;
import com.brivadex.qm.window.PickerShoperWindow;
import com.brivadex.qm.window.SceneDetailMenuWindow;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneActivity extends BaseActivity implements RequestSceneDetailView, LoadAllDyDataView,
        AddFavResultView, DelMyDyView, OnReportInfoView, LoadSceneDetailInfoView {

    /**
     * Used as the red, green and blue channels of the top bar colour while it fades in during
     * scrolling.
     */
    private static final int Color_RGB_Number_Gray = 247;
    /**
     * Maximum alpha; the scroll fraction of the first item is scaled by this value.
     */
    private static final int Argb_RGB = 255;
    /**
     * The picker type codes below go to PickerShoperWindow and are compared again in the selection
     * callback to pick the branch.
     */
    private static final int Type_Picker_Day = 1;
    private static final int Type_Picker_Category = 2;

    @BindView(R.id.img_title_scene_detail_fav)
    ImageView imgFav;
    @BindView(R.id.img_title_scene_detail_fav2)
    ImageView imgFav2;
    @BindView(R.id.tv_title_scene_detail_name)
    TextView tvTitle;
    @BindView(R.id.recyclerview_scene)
    MyRecyclerView recyclerView;
    @BindView(R.id.layout_scene_detail_top)
    LinearLayout layoutTop;
    @BindView(R.id.rlayout_title_scene_1)
    RelativeLayout rlayoutIitle1;
    @BindView(R.id.rlayout_title_scene_2)
    RelativeLayout rlayoutIitle2;
    @BindView(R.id.rlayout_scene_detail_menu)
    RelativeLayout rlayoutMenu;
    @BindView(R.id.tv_item_scene_detail_yuding)
    TextView tvYuding;
    @BindView(R.id.tv_item_scene_detail_commit)
    TextView tvComment;
    @BindView(R.id.tv_item_scene_detail_dy)
    TextView tvDy;
    @BindView(R.id.tv_item_scene_detail_pro)
    TextView tvProject;
    @BindView(R.id.tv_item_scene_detail_time)
    TextView tvTime;
    @BindView(R.id.rlayout_coordinator_report)
    RelativeLayout rlayoutReport;

    /**
     * Stays null until it is read from the intent or returned by loadSceneDetailInfo, so most
     * handlers check it before use.
     */
    BusiShopDataBean shopDataBean;
    SceneRvAdapter mAdapter;
    /**
     * Running total of every vertical scroll delta, which gives the list's offset from the top for
     * the fade calculation.
     */
    int demDy;
    /**
     * Height of adapter item 0, measured on scroll state changes; while it is 0 the fade branch in
     * onScrolled is skipped.
     */
    int firstViewHeight;
    /**
     * Height of the top bar; when item 1's top reaches this value, the collapsed title and sticky
     * menu are shown.
     */
    int menuHeight;
    RequestSceneDetailPresenter mPresenter;
    /**
     * Last known favourite state, set by isHadFavResult and flipped by each successful
     * addFavResult.
     */
    IsHadFavBean mIsHadFavBean;
    boolean mallFlag = false;
    BusiShopDataBean.CategoryBean curCategory;
    /**
     * Holds an entry from days, not from dayStrs; both lists share indexes, so a position in one
     * selects the matching entry in the other.
     */
    String curDay;
    List<String> days;
    List<String> dayStrs;
    List<BusiShopDataBean.CategoryBean> categoryList;
    /**
     * Page number sent with each post request in this class; nothing here changes it, so reloads
     * always fetch that page.
     */
    int curBusiPage = 1;
    BottomSheetBehavior reportHavior;
    SceneDetailMenuWindow menuWindow;
    DeleteDyWindow deleteDyWindow;
    PickerShoperWindow pickerWindow;
    String mSceneId;
    /**
     * Tab text currently drawn in the highlight colour; it is set back to gray before another tab
     * takes the highlight.
     */
    TextView oldMenuTv;
    TipDialog reportTipDialog;
    @Override
    public int contentViewId() {
        return R.layout.activity_scene;
    }

    @Override
    public void initView() {
        // Both extras are optional; initView picks the loading path from whichever one is present.
        if (getIntent().hasExtra("BusiShopData")) {
            shopDataBean = (BusiShopDataBean) getIntent().getSerializableExtra("BusiShopData");
        }
        if (getIntent().hasExtra("SceneId")){
            mSceneId = getIntent().getStringExtra("SceneId");
        }
        // The same activity is passed for each view role, so every presenter callback arrives at
        // one of the methods below.
        mPresenter = new RequestSceneDetailPresenter(this, this,this,this,this,this);
        // The adapter may get a null venue here; loadSceneDetailInfo supplies the data later
        // through updateScene.
        mAdapter = new SceneRvAdapter(this, shopDataBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reportHavior = BottomSheetBehavior.from(rlayoutReport);
        int itemSpec = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_5dp);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(itemSpec));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // The adapter reports its header image once that view exists, and MyRecyclerView then uses
        // it as the pull-to-zoom target.
        mAdapter.setOnHeaderListener(new OnRecyclerHeaderImageHandler() {
            @Override
            public void onHeaderImageView(ImageView headerImage) {
                recyclerView.setZoomView(headerImage, layoutManager);
            }
        });
        // The sticky menu starts hidden, and the scroll listener shows it once the second item
        // reaches the top bar.
        rlayoutMenu.setVisibility(View.GONE);
        tvProject.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        // setData must run before initData, because initData passes curDay into the adapter's menu
        // labels.
        setData();
        // With venue data in hand the screen sets up at once; otherwise the venue is fetched by
        // id, and loadSceneDetailInfo repeats the setup.
        if (shopDataBean != null) {
            initData();
        }else if (!StringUtil.isEmpty(mSceneId)){
            mPresenter.loadSceneDetail(mSceneId);
      }
        setListener(layoutManager);
        // This does nothing when the venue is being fetched by id, since shopDataBean is still
        // null; the detail callback makes the same call later.
        requestSchduleData();
        registerShare();
    }
    private void initData() {
        if (shopDataBean == null) return;
        // The first category becomes the default; an empty or missing list leaves curCategory
        // null, which keeps requestSchduleData from firing.
        categoryList = shopDataBean.getCategoryList();
        if (categoryList != null && !categoryList.isEmpty()) {
            curCategory = categoryList.get(0);
        }
        mallFlag = shopDataBean.isMallFlag();
        mAdapter.setMenuSelectData(curCategory == null ? "" : curCategory.getName(), curDay);
    }
    private void requestSchduleData() {
        // Both values are required because the schedule request needs the venue id and the
        // category id.
        if (shopDataBean != null && curCategory != null) {
            mPresenter.requestSchduleData(shopDataBean.getId(), curCategory.getId(), curDay);
            mPresenter.loadAllDyData(BuildSceneBeanUtil.getLoadBusiDyBean(curBusiPage, shopDataBean.getId()), true);
            // Favourite lookup with type "0", the same type that the favourite button passes to
            // buildAddFavBean.
            mPresenter.isHadFav("0", shopDataBean.getId());
        }
    }

    private void setListener(LinearLayoutManager layoutManager) {
        mAdapter.setOnMenuClick(new OnSceneYudingInterView() {

            @Override
            public void onProClick() {
                // Names are added in list order, so the picker's nth entry matches categoryList
                // index n when the selection is mapped back.
                if (categoryList == null || categoryList.isEmpty()) return;
                List<String> menus = new ArrayList<>();
                for (BusiShopDataBean.CategoryBean category : categoryList) {
                    menus.add(category.getName());
                }
                showPickerWin(menus, Type_Picker_Category);
            }

            @Override
            public void onTimeClick() {
                // The picker shows the display labels from dayStrs; showPickerWin maps the chosen
                // label back to days by index.
                List<String> menus = new ArrayList<>();
                for (String day : dayStrs) {
                    menus.add(day);
                }
                showPickerWin(menus, Type_Picker_Day);
            }

            @Override
            public void onActivityClick() {
                onMenuActivityClick();
            }

            @Override
            public void onUserCommentClick() {
                onMenuCommentClick();
            }

            @Override
            public void onYuDingClick() {
                Intent intent = new Intent(mContext, SelectSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusiShopData", shopDataBean);
                bundle.putSerializable("CurCategory", curCategory);
                // Sends curDay's index in days, or -1 if curDay is not in the list.
                bundle.putInt("CurDayPosition", getPositionFromDays());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        mAdapter.setOnSceneDClickListener(new OnSceneDShopHandler() {

            @Override
            public void onShopClick() {
                Intent intent = new Intent(mContext, ShopDetailInfoActivity.class);
                // Business type "2" goes along with the merchant id; the photo extra is the first
                // cover URL or an empty string.
                intent.putExtra("MerchantId", shopDataBean.getId());
                intent.putExtra("MallFlag", mallFlag);
                intent.putExtra("OrderBusinessType", "2");
                intent.putExtra("MerchantShopPhoto", getBusiShopPhoto(shopDataBean));
                mContext.startActivity(intent);
            }

            @Override
            public void onAddressClick() {
                // The map opens only for a positive latitude; a zero or negative value is treated
                // as having no location.
                if (shopDataBean != null && shopDataBean.getLat().doubleValue() > 0.0) {
                    Intent intent = new Intent(mContext, DisplayMarkerMapActivity.class);
                    intent.putExtra("Lat", shopDataBean.getLat().doubleValue());
                    intent.putExtra("Lon", shopDataBean.getLon().doubleValue());
                    intent.putExtra("ShortAddressName", shopDataBean.getAddress());
                    intent.putExtra("Street", shopDataBean.getStreet());
                    startActivity(intent);
                }
            }

            @Override
            public void onCallClick() {
                if (shopDataBean != null && !StringUtil.isEmpty(shopDataBean.getContactNumber())) {
                    // The contact field may hold several comma-separated numbers; for example
                    // "111,222" gives a two-item chooser.
                    String[] strPhone = shopDataBean.getContactNumber().split(",");
                    showListDialog(strPhone);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.had_not_business_phone_number));
                }
            }

            @Override
            public void onMerchantDyDelClick(DyInfoBean data) {
                // Only opens the confirmation window; the delete request is sent from its callback
                // in showDelDyWindow.
                showDelDyWindow(data);
            }

            @Override
            public void onMerchantDyClick(DyInfoBean dyInfoBean) {
                Intent intent = new Intent(mContext, DyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DyInfo", dyInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Heights are measured again on each state change, since the top bar and header
                // may not be laid out when the listener is added.
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutTop != null) {
                    menuHeight = layoutTop.getHeight();
                }
                View firstView = layoutManager.findViewByPosition(0);
                if (firstView != null) {
                    firstViewHeight = firstView.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the total tracks the current offset rather
                // than the distance travelled.
                demDy += dy;
                View secondView = layoutManager.findViewByPosition(1);
                if (secondView != null) {
                    // Item 1's top at or above the top bar's height means the header has scrolled
                    // under the bar, so the collapsed title, sticky menu and booking tab are
                    // shown.
                    if (secondView.getTop() <= menuHeight) {
                        rlayoutMenu.setVisibility(View.VISIBLE);
                        rlayoutIitle1.setVisibility(View.GONE);
                        rlayoutIitle2.setVisibility(View.VISIBLE);
                        tvYuding.setVisibility(View.VISIBLE);
                    } else {
                        rlayoutMenu.setVisibility(View.GONE);
                        rlayoutIitle1.setVisibility(View.VISIBLE);
                        rlayoutIitle2.setVisibility(View.GONE);
                        tvYuding.setVisibility(View.GONE);
                    }
                    // Alpha grows in proportion to the scroll offset; for example, with a 600px
                    // header and demDy of 300, 300/600*255 = 127.5, which the cast truncates to
                    // 127.
                    if (firstViewHeight > 0 && demDy <= firstViewHeight) {
                        int alpha = (int) ((float) demDy / firstViewHeight * Argb_RGB);
                        layoutTop.setBackgroundColor(Color.argb(Math.round(alpha), Color_RGB_Number_Gray, Color_RGB_Number_Gray, Color_RGB_Number_Gray));
                    } else if (demDy > 0 && firstViewHeight > 0) {
                        layoutTop.setBackgroundColor(getResources().getColor(R.color.gray_f7));
                    }


                }

                // The adapter position of the second visible child decides which section sits
                // under the top bar.
                if (recyclerView != null && recyclerView.getChildAt(1) != null && recyclerView.getChildAt(1).getLayoutParams() != null) {
                    int position = ((RecyclerView.LayoutParams) recyclerView.getChildAt(1).getLayoutParams()).getViewAdapterPosition();
                    int itemViewType = mAdapter.getItemViewType(position);
                    // View types 5 and above are treated as the comment section and type 4 as the
                    // posts section; lower types leave the tab and title unchanged.
                    if (itemViewType >= 5) {
                        changeMenuTagStatus(tvComment);
                        tvTitle.setText(getString(R.string.user_comment));
                    } else if (itemViewType > 3) {
                        changeMenuTagStatus(tvDy);
                        tvTitle.setText(getString(R.string.shopper_dy));
                    }
                }
            }
        });
    }

    private void setData() {
        // Two parallel lists built by DateTiemUtil: days holds the values sent in requests,
        // dayStrs the labels shown in the picker.
        days = DateTiemUtil.getSevendate_ymd();
        dayStrs = DateTiemUtil.getSevendateAndMonthDay_ymd();
        if (days != null && !days.isEmpty()) {
            // The first day becomes the default selection.
            curDay = days.get(0);
        }
    }

    /**
     * Returns the first cover photo's URL, or an empty string when there is no venue, no list, or
     * a null first entry.
     */
    private String getBusiShopPhoto(BusiShopDataBean shopDataBean) {
        if (shopDataBean == null) return "";
        List<BusiShopDataBean.CoverPhotoBean> photoList = shopDataBean.getCoverPhotoList();
        if (photoList != null && !photoList.isEmpty()) {
            BusiShopDataBean.CoverPhotoBean photoBean = photoList.get(0);
            if (photoBean != null) {
                return photoBean.getUrl();
            }
        }
        return "";
    }

    @OnClick({R.id.img_title_scene_detail_back, R.id.img_title_scene_detail_more,
            R.id.img_title_scene_detail_fav
            , R.id.tv_coordinator_report, R.id.tv_coordinator_report_cancel, R.id.tv_item_scene_detail_dy
            , R.id.tv_item_scene_detail_commit, R.id.rlayout_coordinator_report, R.id.img_title_scene_detail_fav2,
            R.id.img_title_scene_detail_more2,R.id.img_title_scene_detail_share,R.id.img_title_scene_detail_share2,
            R.id.tv_item_scene_detail_yuding,R.id.img_title_scene_detail_back2, 2131297192})
    public void onClick(View view) {
        // Several views share a case because each title bar has its own copy of the back, more,
        // favourite and share buttons.
        switch (view.getId()) {
            case R.id.img_title_scene_detail_back:
            case R.id.img_title_scene_detail_back2:
                finish();
                break;
            case R.id.img_title_scene_detail_more:
            case R.id.img_title_scene_detail_more2:
                // Opens the bottom sheet that holds the report and cancel actions.
                reportHavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.img_title_scene_detail_fav:
            case R.id.img_title_scene_detail_fav2:
                if (shopDataBean == null) return;
                // The favourite request is a toggle; addFavResult flips the local state after the
                // server accepts it.
                AddFavSubBean addFavSubBean = BuildFavUtil.buildAddFavBean(shopDataBean.getId(), "0");
                mPresenter.addFav(addFavSubBean);
                break;
            case R.id.tv_coordinator_report:
                // The sheet is collapsed before the confirmation dialog so both are not on screen
                // together.
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (shopDataBean != null) {
                    showReportTipDialog();
                }
                break;
            case R.id.tv_coordinator_report_cancel:
            // Tapping the sheet's own background layout also collapses it.
            case R.id.rlayout_coordinator_report:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_item_scene_detail_commit:
                onMenuCommentClick();
                break;
            case R.id.tv_item_scene_detail_dy:
                onMenuActivityClick();
                break;
            case R.id.img_title_scene_detail_share:
            case R.id.img_title_scene_detail_share2:
                showShareWin();
                break;
            case R.id.tv_item_scene_detail_yuding:
                // Grays the previous tab and records the booking tab as current without
                // highlighting it, so the next changeMenuTagStatus call grays it.
                if (oldMenuTv != null){
                    oldMenuTv.setTextColor(getResources().getColor(R.color.gray_8f));
                }
                recyclerView.smoothScrollToPosition(mAdapter.getFirstPosition());
                oldMenuTv =tvYuding;
                break;
        }
    }

    @Override
    public void loadSceneDetailInfo(BusiShopInfoStrBean shopInfoStr) {
        // isSuccess takes the activity as context; only success updates the screen.
        if (shopInfoStr.isSuccess(this)) {
            shopDataBean = shopInfoStr.getData();
            // initData sets curCategory, which the schedule request after updateScene depends on.
            initData();
            mAdapter.updateScene(shopDataBean);
            requestSchduleData();
        }
    }

    @Override
    public void loadSceneSchduleData(SceneDetailSchduleBean result) {
        if (result.isSuccess(mContext)) {
            // Hands the schedule payload to the adapter.
            mAdapter.updateSchduleData(result.getData());
        }
    }

    @Override
    public void delMyDyResult(ResultBean result) {
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.delete_success));
            // Reloads the first page of posts so the deleted post leaves the list.
            mPresenter.loadAllDyData(BuildSceneBeanUtil.getLoadBusiDyBean(curBusiPage, shopDataBean.getId()), true);
        }
    }

    @Override
    public void loadAllDyData(DyInfoStrBean dyInfoStr) {
        if (dyInfoStr.isSuccess(this)) {
            DyInfoStrBean.DyInfoDataBean data = dyInfoStr.getData();
            // A success with no data body leaves the current posts unchanged.
            if (data != null) {
                List<DyInfoBean> dyInfoList = data.getRecords();
                mAdapter.updateBusiDy(dyInfoList);
            }
        }
    }

    @Override
    public void loadMoreAllDyData(DyInfoStrBean dyInfoStr) {
        dyInfoStr.isSuccess(this);
    }

    @Override
    public void addFavResult(ResultBean result) {
        if (result.isSuccess(this)) {

            // Favourite toggles are tracked locally: a bean is created if none exists yet, and its
            // flag is inverted instead of querying the server again.
            if (mIsHadFavBean == null) {
                mIsHadFavBean = new IsHadFavBean();
            }
            // The toast below reads the flag after it has been flipped, so true means the item was
            // just added.
            mIsHadFavBean.setData(!mIsHadFavBean.isData());
            if (mIsHadFavBean != null && mIsHadFavBean.isData()) {
                ToastUtil.showToast(this, getString(R.string.add_fav_success));
            } else {
                ToastUtil.showToast(this, getString(R.string.del_fav_success));
            }
            deFavResult();
        }
    }

    @Override
    public void onReportResult(ResultBean result) {
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }

    @Override
    public void isHadFavResult(IsHadFavBean isFavBean) {
        if (isFavBean.isSuccess(this)) {
            // Replaces the local state with the server's answer, then refreshes both icons.
            mIsHadFavBean = isFavBean;
            deFavResult();
        }
    }

    private void deFavResult() {
        // Each title bar has its own favourite icon, so both are set from the same flag.
        if (mIsHadFavBean != null && mIsHadFavBean.isData()) {
            imgFav.setImageResource(R.mipmap.nav_my_fav);
            imgFav2.setImageResource(R.mipmap.nav_detail_fav_high);
        } else {
            imgFav.setImageResource(R.mipmap.nav_favity_detail);
            imgFav2.setImageResource(R.mipmap.nav_detail_fav_bg);
        }
    }

    /**
     * 评论点击
     */
    private void onMenuCommentClick() {
        // TopSmoothScroller scrolls the first comment item to the top, then the title and tab are
        // updated straight away, without waiting for the scroll.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        TopSmoothScroller scroller = new TopSmoothScroller(this);
        scroller.setTargetPosition(mAdapter.getCommentFirstPosition());
        manager.startSmoothScroll(scroller);
        tvTitle.setText(getString(R.string.user_comment));
        changeMenuTagStatus(tvComment);
    }

    /**
     * 动态点击
     */
    private void onMenuActivityClick() {
        // Same steps as the comment handler, but it targets the first merchant post item.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        TopSmoothScroller scroller = new TopSmoothScroller(this);
        scroller.setTargetPosition(mAdapter.getFirstActivityPosition());
        manager.startSmoothScroll(scroller);
        tvTitle.setText(getString(R.string.shopper_dy));
        changeMenuTagStatus(tvDy);
    }

    /**
     * Only one tab is highlighted at a time: the previous one goes back to gray before the new one
     * is colored and stored.
     */
    private void changeMenuTagStatus(TextView textView) {
        if (oldMenuTv != null) {
            oldMenuTv.setTextColor(getResources().getColor(R.color.gray_8f));
        }
        textView.setTextColor(getResources().getColor(R.color.yellow_select_high));
        oldMenuTv = textView;
    }

    /**
     * Linear search for curDay in days; it returns -1 when either list or value is null or when
     * there is no match.
     */
    private int getPositionFromDays() {
        if (days != null && curDay != null) {
            int size = days.size();
            for (int i = 0; i < size; i++) {
                if (curDay.equals(days.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * With no venue loaded the map is empty; otherwise it holds the name and link, plus the first
     * cover image only when one exists.
     */
    private HashMap getShareInfo() {
        HashMap map = new HashMap();
        if (shopDataBean == null) return map;
        map.put("ShareContent", shopDataBean.getName());
        List<BusiShopDataBean.CoverPhotoBean> photoList = shopDataBean.getCoverPhotoList();
        if (photoList != null && !photoList.isEmpty()) {
            map.put("ShareImageUrl", photoList.get(0).getUrl());
        }
        map.put("ShareLinkUrl", "https://share.example/#/pages/sport/index/index");
        return map;
    }

    private void showShareWin() {
        Intent shareIntent = new Intent(mContext, ShareActivityWindow.class);
        HashMap map = getShareInfo();
        Bundle bundle = new Bundle();
        // The map is sent as a Serializable extra under "ShareMap", which ShareActivityWindow
        // reads.
        bundle.putSerializable("ShareMap", map);
        shareIntent.putExtras(bundle);
        startActivity(shareIntent);
    }

    private void showListDialog(final String[] strPhone) {
        // Nothing is shown for a null or empty array.
        if (strPhone == null || strPhone.length <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.merchant_phone));
        builder.setItems(strPhone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row, matching the array index; ACTION_DIAL fills in the
                // number in the dialer without placing the call.
                if (which >= strPhone.length) {
                    return;
                }
                String number = strPhone[which];
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
            }
        });
        builder.show();
    }

    private void showMenuWin() {
        // The window is created once and reused, then shown at the right edge and offset down by
        // the title height.
        if (menuWindow == null) {
            menuWindow = new SceneDetailMenuWindow(this);
        }
        int menuHeight = getResources().getDimensionPixelOffset(R.dimen.title_hieght);
        menuWindow.showLocation(findViewById(R.id.rlayout_scene_main), Gravity.RIGHT, 0, menuHeight);
    }

    public void showPickerWin(List<String> data, int type) {
        if (pickerWindow == null) {
            pickerWindow = new PickerShoperWindow(this);
        }
        // The listener is replaced on each show so that the callback sees this call's type; the
        // window itself is reused.
        pickerWindow.setOnPickerSelectedListener(new OnPickerSelectedHandler() {
            @Override
            public void selected(String data) {
                if (type == Type_Picker_Category) {
                    int position = -1;
                    int size = categoryList.size();
                    // Scans every category without breaking, so if two names match, the last one
                    // wins.
                    for (int i = 0; i < size; i++) {
                        if (!StringUtil.isEmpty(data) && data.equals(categoryList.get(i).getName())) {
                            position = i;
                        }
                    }
                    // Choosing the category already selected returns early, so no new schedule
                    // request is sent.
                    if (!StringUtil.isEmpty(data) && data.equals(curCategory.getName())) return;
                    if (position >= 0) {
                        curCategory = categoryList.get(position);
                    }
                    mAdapter.setMenuSelectCategory(curCategory.getName());
                } else if (type == Type_Picker_Day) {
                    int position = -1;
                    // The index of the chosen label in dayStrs picks the matching value in days.
                    int size = dayStrs.size();
                    for (int i = 0; i < size; i++) {
                        if (!StringUtil.isEmpty(data) && data.equals(dayStrs.get(i))) {
                            position = i;
                        }
                    }
                    if (position >= 0) {
                        curDay = days.get(position);
                    }
                    mAdapter.setMenuSelectTime(dayStrs.get(position));
                }
                // Any accepted choice requests the schedule again with the updated category and
                // day.
                requestSchduleData();
            }
        });
        pickerWindow.setPickerData(data, type);
        // Shown at the bottom of the main layout, raised by the navigation bar height so it stays
        // above that bar.
        pickerWindow.showLocation(findViewById(R.id.rlayout_scene_main), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    private void showDelDyWindow(DyInfoBean data) {
        if (deleteDyWindow == null) {
            deleteDyWindow = new DeleteDyWindow(this);
        }
        // The callback's parameter hides the outer one, so the delete uses whatever post the
        // window returns.
        deleteDyWindow.setOnDelDyClickListener(new DeleteDyWindow.OnDelDyClickHandler() {
            @Override
            public void onDelClick(DyInfoBean data) {
                if (data != null) {
                    mPresenter.delMyDy(data.getId());
                }
            }
        });
        deleteDyWindow.setData(data);
        deleteDyWindow.showLocation(findViewById(R.id.rlayout_scene_main), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));

    }

    private void showReportTipDialog() {
        // The venue name is built into the prompt when a venue is loaded.
        String tips = "";
        if (shopDataBean == null) {
            tips = getString(R.string.sure_report_this_scene);
        } else {
            tips = getString(R.string.sure_report_this) + shopDataBean.getName() + "？";
        }
        if (reportTipDialog == null) {
            // The dialog is built on the first call only, so later calls reuse the tip text chosen
            // then.
            reportTipDialog = new TipDialog(this, false, tips);
        }
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                // Reports the venue id with report type "5".
                mPresenter.reportInfo(shopDataBean.getId(),"5");
            }
        });
        // The dialog is not shown while the activity is finishing, since it would have no live
        // window to attach to.
        if (!isFinishing()){
            reportTipDialog.show();
        }
    }
}
