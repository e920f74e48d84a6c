/*
 * Lets the user pick up to four venue time slots for one category on one of seven days, then hands
 * them to order confirmation. initView reads the shop, category and day position from the
 * launching intent, builds the seven date tabs, and asks RequestSceneSchdulePresenter for a
 * schedule. The reply arrives in requestSceneSchedueView, which fills the time column and builds
 * one header and one slot column per site. Tapping a slot flips its check flag and adds it to or
 * removes it from selectedList, and rebuildSelectedSession redraws the chosen-slot strip and the
 * total. Changing day or category asks again and clears the selection and the built columns.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.SceneSelectAdapter;
import com.brivadex.qm.booking.adapter.SceneTimeAdapter;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.SceneSchedueBean;
import com.brivadex.qm.booking.model.entitystr.SceneSchedueStrBean;
import com.brivadex.qm.booking.presenter.RequestSceneSchdulePresenter;
import com.brivadex.qm.booking.view.RequestSceneSchedueView;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.ViewUtil;
import com.brivadex.qm.widget.LinkageScrollView;
import com.brivadex.qm.widget.MyListView;
import com.brivadex.qm.window.SelectSprinnerWindow;
import com.brivadex.qm.window.impl.OnSelectSprinnerHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择场景界面
 */
public class SelectSceneActivity extends BaseActivity implements View.OnClickListener, RequestSceneSchedueView {

    /**
     * Upper bound on selectedList, checked both in each slot column's click listener and again in
     * addSelectScene.
     */
    private static final int Max_Select_Scene = 4;
    @BindView(R.id.tv_title_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.layour_select_scene_date)
    LinearLayout layoutDate;
    @BindView(R.id.sc_title)
    LinkageScrollView scrollTitle;
    @BindView(R.id.sc_content)
    LinkageScrollView scrollContent;
    @BindView(R.id.left_list)
    MyListView listViewLeft;
    @BindView(R.id.layout_select_scene)
    LinearLayout layoutAddSence;
    @BindView(R.id.layout_right_taglist)
    LinearLayout layoutRightTag;
    @BindView(R.id.tv_select_scene_sum)
    TextView tvSumMeony;
    @BindView(R.id.btn_select_scene_submit_order)
    TextView btnSelectScene;
    @BindView(R.id.rlayout_select_scene_status)
    RelativeLayout rlayoutStatus;
    @BindView(R.id.tv_select_scene_pro)
    TextView tvSelectPro;
    @BindView(R.id.hscrollview_selectr_scene)
    HorizontalScrollView hScrollView;//滑动显示的视图
    @BindView(R.id.layout_select_scene_session)
    LinearLayout layoutAddSession;//加载显示已选的场次
    @BindView(R.id.layout_select_scene_nocontent_tip)
    LinearLayout layoutNoContentTip;
    @BindView(R.id.img_item_no_content_tip)
    ImageView imgTipicon;
    @BindView(R.id.tv_item_no_content_tip)
    TextView tvTipContent;


    /**
     * Created on the first category tap and reused afterwards, so its selection listener is
     * attached only once.
     */
    SelectSprinnerWindow sprinnerWindow;
    /**
     * The date tab now highlighted; onClick compares taps against it to ignore the current day,
     * and changeTextHighStatus dims it when another tab is chosen.
     */
    LinearLayout layoutDateTag;
    RequestSceneSchdulePresenter mPresenter;

    SceneTimeAdapter timeAdapter;

    BusiShopDataBean shopDataBean;
    List<BusiShopDataBean.CategoryBean> categoryList;
    BusiShopDataBean.CategoryBean curCategory;
    /**
     * Day string taken from days and sent with every schedule request; addSelectDate sets it to
     * the first day when it is empty.
     */
    String curDay;

    //用来请求场地排期
    String merchantId;

    //场地排期
    SceneSchedueBean mSchedueBean;

    //保存已经选择了的数据(用来确定订单)
    List<SceneSchedueBean.VenueScheduleBean> selectedList = new ArrayList<>();
    /**
     * 七天的日期(年月日)
     */
    List<String> days;

    @Override
    public int contentViewId() {
        return R.layout.activity_select_scene;
    }

    @Override
    public void initView() {
        // Every extra is optional; without BusiShopData both categoryList and merchantId stay
        // null, and the request below is skipped in favour of the no-schedule tip.
        Intent intent = getIntent();
        if (intent.hasExtra("BusiShopData")) {
            shopDataBean = (BusiShopDataBean) intent.getSerializableExtra("BusiShopData");
            if (shopDataBean != null) {
                categoryList = shopDataBean.getCategoryList();
                merchantId = shopDataBean.getId();
            }
        }
        if (intent.hasExtra("CurCategory")) {
            curCategory = (BusiShopDataBean.CategoryBean) intent.getSerializableExtra("CurCategory");
        }

        // With no category passed in, the first category of the shop is used.
        if(categoryList != null && !categoryList.isEmpty() && curCategory == null){
            curCategory = categoryList.get(0);
        }

        int dayIndex = 0;
        if (intent.hasExtra("CurDayPosition")) {
            dayIndex = intent.getIntExtra("CurDayPosition", 0);
        }

        //副标题默认隐藏
        tvSubTitle.setTextColor(getResources().getColor(R.color.black_1a19));
        tvSubTitle.setVisibility(View.GONE);

        mPresenter = new RequestSceneSchdulePresenter(this);
        timeAdapter = new SceneTimeAdapter(this);
        // The title and content scroll views are cross-wired, each one handed the other.
        scrollContent.setScrollView(scrollTitle);
        scrollTitle.setScrollView(scrollContent);
        listViewLeft.setAdapter(timeAdapter);

        //添加上日期选择视图
        addSelectDate(dayIndex);
        // addSelectDate must run first because it fills days and already sets curDay to days[0],
        // so only a later day needs setting here; e.g. CurDayPosition 2 selects the third entry of
        // days.
        if (dayIndex > 0) {
            curDay = days.get(dayIndex);
        }

        initData();

        //请求排期表
        if (merchantId != null && curCategory != null) {
            mPresenter.requestSceneSchedue(merchantId, curCategory.getId(), curDay);
        } else {
            setNoSchdule();
        }
    }

    /**
     * Shows the current category name on the picker label, or the R.string.wu text when there is
     * no category.
     */
    private void initData() {
        if (curCategory != null){
            tvSelectPro.setText(curCategory.getName());
        }else{
            tvSelectPro.setText(getString(R.string.wu));
        }
    }

    /**
     * 当品类变化或日期变化的时候，重新根据品类请求场地数据
     */
    private void requstSchedueMethod() {
        // Sends the new request and clears the selection, strip, headers and columns right after;
        // if merchantId or curCategory is null nothing is sent and nothing is cleared.
        if (merchantId != null && curCategory != null) {
            mPresenter.requestSceneSchedue(merchantId, curCategory.getId(), curDay);
            clearAll();
        }
    }

    @Override
    public void requestSceneSchedueView(SceneSchedueStrBean SceneSchedueStrBean) {
        // A null reply, a reply that isSuccess rejects, or one whose data is null all end in the
        // no-schedule tip.
        if (SceneSchedueStrBean != null && SceneSchedueStrBean.isSuccess(this)) {
            mSchedueBean = SceneSchedueStrBean.getData();
            if (mSchedueBean != null) {
                //时间上排期--时间排期
                timeAdapter.update(mSchedueBean.getTimeList());
                //right_tag
                addRightTag(mSchedueBean.getVenueSiteList(), mSchedueBean.getTimeList());
            } else {
                setNoSchdule();
            }
        } else {
            setNoSchdule();
        }
    }

    /**
     * Only swaps the tip's icon and text; it neither removes built columns nor changes the tip
     * layout's visibility.
     */
    private void setNoSchdule() {
        //加载不到排期
        imgTipicon.setImageResource(R.mipmap.nav_no_scene_content);
        tvTipContent.setText(getString(R.string.had_no_schdule_now));
    }

    /**
     * 添加View
     *
     * @param siteListList
     * @param timeList
     */
    private void addRightTag(List<SceneSchedueBean.VenueSiteScheduleBean> siteListList, List<String> timeList) {
        // Both the site list and the time list must be non-empty; otherwise the no-schedule tip is
        // shown and the existing columns are left as they are.
        if (siteListList == null || siteListList.isEmpty() || timeList == null || timeList.isEmpty()) {
            setNoSchdule();
            return;
        }
        // The tip switches to the search icon and loading text, then clearAll empties selectedList
        // and every built view before the new columns are added.
        imgTipicon.setImageResource(R.mipmap.nav_search_scene_content);
        tvTipContent.setText(getString(R.string.loading));
        clearAll();
        int tagSize = siteListList.size();
        // For each site i, a header cell goes into layoutRightTag and a slot column into
        // layoutAddSence, so header i sits over column i. Each column gets its own
        // SceneSelectAdapter fed the shared timeList and that site's slots.
        for (int i = 0; i < tagSize; i++) {
            SceneSchedueBean.VenueSiteScheduleBean siteScheduleBean = siteListList.get(i);
            //横向滑动布局列表控件
            LinearLayout hLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_select_scene_htag, null);
            TextView tvTag = hLayout.findViewById(R.id.tv_item_select_scene_content_title);
            tvTag.setText(siteScheduleBean.getName());
            layoutRightTag.addView(hLayout);
            //逐行加载表格显示列表
            LinearLayout contentLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_part_mylist, null);
            MyListView myListView = contentLayout.findViewById(R.id.content_list);
            SceneSelectAdapter selectAdapter = new SceneSelectAdapter(this);
            myListView.setAdapter(selectAdapter);
            layoutAddSence.addView(contentLayout);
            selectAdapter.update(timeList, siteScheduleBean.getVenueScheduleList());

            //业务逻辑---> 设置ListView的item状态切换
            myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's items are VenueScheduleBean slots; a null item ignores the
                    // tap.
                    SceneSchedueBean.VenueScheduleBean venueScheduleBean = (SceneSchedueBean.VenueScheduleBean) parent.getItemAtPosition(position);
                    if (venueScheduleBean == null) {
                        return;
                    }
                    // An already checked slot can always be unchecked; an unchecked one may be
                    // checked only while fewer than 4 are selected. With 4 selected, tapping a
                    // fifth unchecked slot only shows the limit toast.
                    if (venueScheduleBean.isCheck() || selectedList.size() < Max_Select_Scene) {
                        // Slots whose flag is set or whose status equals "1" ignore the tap.
                        if (!venueScheduleBean.isFlag() && !venueScheduleBean.getStatus().equals("1")) {
                            // The flag is flipped before addSelectScene runs, because that method
                            // reads isCheck to tell a new selection from a removal.
                            venueScheduleBean.setCheck(!venueScheduleBean.isCheck());
                            selectAdapter.notifyDataSetChanged();
                            addSelectScene(venueScheduleBean);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "最多只能选4个");
                    }
                }

            });
        }
    }

    /**
     * 添加日期选择视图
     *
     * @param selectIndex
     */
    private void addSelectDate(int selectIndex) {
        // A negative index is treated as 0.
        selectIndex = selectIndex < 0 ? 0 : selectIndex;
        //7天的日期显示
        List<String> days7 = DateTiemUtil.get7week();
        List<String> date7 = DateTiemUtil.getSevendate_();
        days = DateTiemUtil.getSevendate_ymd();
        // Only fills curDay when it is still empty, so a day already chosen is kept.
        if (StringUtil.isEmpty(curDay)) {
            curDay = days.get(0);
        }

        int posTag = date7.size();
        for (int i = 0; i < posTag; i++) {
            LinearLayout tag = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_date_select_scene, null);
            TextView tvDate = tag.findViewById(R.id.tv_item_select_scene_date);
            TextView tvMonth = tag.findViewById(R.id.tv_item_select_scene_month);
            View view = tag.findViewById(R.id.view_item_select_scene_line);

            tvDate.setText(days7.get(i));
            tvMonth.setText(date7.get(i));
            tag.setOnClickListener(this);
            // The tag stores the tab's position, which onClick reads back to index days.
            tag.setTag(i);

            // Only the tab at selectIndex gets dark text and a visible underline, and it is
            // remembered as layoutDateTag; the other tabs keep the layout's default look.
            if (i == selectIndex) {
                tvDate.setTextColor(getResources().getColor(R.color.black_1a19));
                tvMonth.setTextColor(getResources().getColor(R.color.black_1a19));
                view.setVisibility(View.VISIBLE);
                layoutDateTag = tag;
            }

            layoutDate.addView(tag);
        }
    }

    /**
     * 添加或移除已选择的场次
     *
     * @param venueScheduleBean
     */
    private void addSelectScene(SceneSchedueBean.VenueScheduleBean venueScheduleBean) {

        //1.容错处理，当状态是选中，但是已选类表大于等于4，则返回
        if (venueScheduleBean.isCheck() && selectedList.size() >= Max_Select_Scene) {
            // Reached when a slot arrives checked while selectedList already holds 4 entries; it
            // shows the limit toast and leaves the list as it is.
            ToastUtil.showToast(this, "最多只能选4个");
            return;
        }

        //非容错情况则继续添加处理
        int size = selectedList.size();
        // Slots are matched by id, so a slot already in the list is removed and the strip redrawn.
        // The return right after remove keeps the loop from running on with a stale size and stops
        // the slot being added back.
        for (int i = 0; i < size; i++) {//移除已经选择的
            SceneSchedueBean.VenueScheduleBean curSelect = selectedList.get(i);
            if (venueScheduleBean.getId().equals(curSelect.getId())) {
                selectedList.remove(i);
                rebuildSelectedSession();
                return;
            }
        }

        // No id matched, so this is a new slot; appending keeps the strip in tap order.
        selectedList.add(venueScheduleBean);  //上面没有返回的话，此处进行往已选择列表中 添加
        rebuildSelectedSession();
    }

    /**
     * 重新加载滑动的场次
     */
    private void rebuildSelectedSession() {
        // The strip is rebuilt from scratch from selectedList each time rather than patched.
        layoutAddSession.removeAllViews();
        int size = selectedList.size();
        float sumMeony = 0.0f;
        for (int i = 0; i < size; i++) {
            SceneSchedueBean.VenueScheduleBean venueScheduleBean = selectedList.get(i);
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_part_selected_session, null);
            TextView tvTime = itemView.findViewById(R.id.tv_selected_session_time);
            TextView tvPlace = itemView.findViewById(R.id.tv_selected_session_address);
            tvTime.setText(venueScheduleBean.getStartTime() + "-" + venueScheduleBean.getEndTime());
            tvPlace.setText(venueScheduleBean.getName());
            layoutAddSession.addView(itemView);
            // The total is summed as a float from each slot's price; e.g. prices 30 and 45.5 give
            // 75.5, shown as "75.50" by the two-decimal format.
            sumMeony += venueScheduleBean.getPrice().floatValue();
        }
        tvSumMeony.setText(String.format("%.2f", sumMeony));
        // The button label depends on the total, not on the count, so selections whose prices sum
        // to 0 keep the select-scene label.
        if (sumMeony > 0) {
            btnSelectScene.setText(getString(R.string.submit_order));
        } else {
            btnSelectScene.setText(getString(R.string.select_scene));
        }
        // Only when exactly 4 slots are selected does the strip scroll right, by the
        // scene_selected_width dimension.
        if (size == Max_Select_Scene) {
            //选满4个时，向右滑动一个场次的宽度
            int scrollValue = getResources().getDimensionPixelOffset(R.dimen.scene_selected_width);
            hScrollView.smoothScrollBy(scrollValue, 0);
        }
    }

    /**
     * The selection is cleared first so rebuildSelectedSession resets the total to 0.00 and the
     * button label; then the strip, the site headers and the slot columns are emptied.
     */
    private void clearAll() {
        selectedList.clear();
        rebuildSelectedSession();
        layoutAddSession.removeAllViews();
        layoutRightTag.removeAllViews();
        layoutAddSence.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        // Date tabs get this activity as their click listener in addSelectDate; the id check picks
        // them out by their item layout's root id.
        if (v.getId() == R.id.layout_item_date_select_scene) {
            LinearLayout layout = (LinearLayout) v;
            // Tapping the highlighted tab does nothing; any other tab takes the highlight, sets
            // curDay from its stored position and asks for that day's schedule.
            if (layoutDateTag != layout) {
                changeTextHighStatus(layoutDateTag, layout);
                layoutDateTag = layout;
                int index = (int) layout.getTag();
                curDay = days.get(index);
                requstSchedueMethod();
            }
        }
    }

    /**
     * The three views are wired to this method by the binding class; a tap on the subtitle matches
     * no case and does nothing.
     */
    @OnClick({R.id.tv_select_scene_pro, R.id.btn_select_scene_submit_order, R.id.tv_title_sub_title})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_select_scene_pro:
                showSelectCatWindow(categoryList);
                break;
            // Checks run in order: no category returns silently, a business member gets a toast,
            // an empty selection gets a toast; otherwise the confirm screen starts with the shop,
            // the slots, the day string and the category name, and this screen finishes.
            case R.id.btn_select_scene_submit_order:
                if (curCategory == null) {
                    return;
                }
                if(DemoCache.isBusinessMenber()){
                    ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_pay));
                    return;
                }
                if (selectedList.isEmpty()) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_scene_schduler));
                } else {
                    //跳转到确认订单界面
                    Intent intent = new Intent(mContext, ConfirmCreateOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BusiShopData", shopDataBean);
                    // selectedList is created as an ArrayList, which implements Serializable, so
                    // the cast holds.
                    bundle.putSerializable("SelectVenueScheduleData", (Serializable) selectedList);
                    bundle.putString("CurrentDay", curDay);
                    bundle.putString("CurrentCategory",curCategory.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    private void showSelectCatWindow(List<BusiShopDataBean.CategoryBean> categoryList) {
        if (sprinnerWindow == null) {
            sprinnerWindow = new SelectSprinnerWindow(this);
            sprinnerWindow.setOnSelectClickListener(new OnSelectSprinnerHandler() {
                @Override
                public void onSelectClick(int position, BusiShopDataBean.CategoryBean categoryBean) {
                    // Every pick updates the label and asks again, even when the same category is
                    // chosen, which also clears the current selection.
                    curCategory = categoryBean;
                    tvSelectPro.setText(curCategory.getName());
                    requstSchedueMethod();
                }
            });
        }

        // The list is set on each opening, so the popup always shows the current categoryList.
        sprinnerWindow.setData(categoryList);
        // The popup's top offset adds the status row's height to the status_height and
        // title_hieght dimensions; e.g. 40 + 24 + 48 puts it 112 px down from the top-left of the
        // main layout.
        int topY = rlayoutStatus.getHeight() + getResources().getDimensionPixelOffset(R.dimen.status_height) + getResources().getDimensionPixelOffset(R.dimen.title_hieght);
        sprinnerWindow.showLocation(findViewById(R.id.layout_select_scene_main), Gravity.TOP | Gravity.LEFT, 0, topY);
    }

    /**
     * 高亮状态切换
     *
     * @param last
     * @param current
     */
    private void changeTextHighStatus(LinearLayout last, LinearLayout current) {
        // The previous tab's texts turn gray and its underline is hidden; the new tab's texts turn
        // dark and its underline is shown.
        ViewUtil.setTextViewColor(this, last.findViewById(R.id.tv_item_select_scene_date), R.color.gray_8f);
        ViewUtil.setTextViewColor(this, last.findViewById(R.id.tv_item_select_scene_month), R.color.gray_8f);
        last.findViewById(R.id.view_item_select_scene_line).setVisibility(View.GONE);

        ViewUtil.setTextViewColor(this, current.findViewById(R.id.tv_item_select_scene_date), R.color.black_1a19);
        ViewUtil.setTextViewColor(this, current.findViewById(R.id.tv_item_select_scene_month), R.color.black_1a19);
        current.findViewById(R.id.view_item_select_scene_line).setVisibility(View.VISIBLE);
    }
}
