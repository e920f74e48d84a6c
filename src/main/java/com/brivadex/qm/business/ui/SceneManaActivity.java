/*
 * Manages a merchant's venue sites day by day. A day picker chooses one of seven days, and the
 * presenter loads that day's categories with their sites. An expandable list shows categories and
 * sites, and a recycler shows the schedules of the selected site. The selection lives in
 * curSiteBean, curCategoryPosition, mCategoryId and mVenueSiteId. The ids outlast reloads, so
 * refreshFirstInfo can select the same site again. Editing a site or a schedule opens another
 * screen for a result, and any RESULT_OK reloads the current day.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.bean.VenueScheduleBean;
import com.brivadex.qm.business.bean.VenueSiteBean;
import com.brivadex.qm.business.impl.OnSceneManaSchduleHandler;
import com.brivadex.qm.business.model.entitystr.BusiVenueCateStrBean;
import com.brivadex.qm.business.presenter.LoadMerSchdulePresenter;
import com.brivadex.qm.business.ui.adapter.SceneManaConAdapter;
import com.brivadex.qm.business.ui.adapter.SceneManaTypeAdapter;
import com.brivadex.qm.business.view.LoadMerchantVenView;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.SelectStrWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneManaActivity extends BaseActivity implements LoadMerchantVenView {

    //选择时间
    @BindView(R.id.tv_title_sub_title)
    TextView tvDay;
    //获取场馆列表中的场地信息
    @BindView(R.id.expandlistview_scene_mana_type)
    android.widget.ExpandableListView expandListView;

    @BindView(R.id.recyclerview_scene_mana_con)
    RecyclerView recyclerViewCon;

    LoadMerSchdulePresenter mPresenter;


    SelectStrWindow selectStrWindow;

    //选择的当前日期
    String curDay;
    /**
     * Labels shown in the day picker. The index picked there is used to read the matching entry of
     * days.
     */
    List<String> dayList;
    /**
     * Day values sent to the presenter, matched to dayList by index; curDay is always one of them.
     */
    List<String> days;
    SceneManaTypeAdapter typeAdapter;
    SceneManaConAdapter conAdapter;

    //当前选择的对象
    VenueSiteBean curSiteBean;

    String mMerchantId;
    String mCategoryId;
    /**
     * Ids of the selected category and site. They come from the intent and change on each child
     * click, so a reload selects the same site again.
     */
    String mVenueSiteId;

    //当前选择分类的位置
    int curCategoryPosition = 0;

    List<BusiVenueCateBean> cateList;

    @Override public int contentViewId() {
        return R.layout.activity_scene_mana;
    }

    @Override public void initView() {
        setTitleName(getString(R.string.mana_scene));
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        if (getIntent().hasExtra("CategoryId")) {
            mCategoryId = getIntent().getStringExtra("CategoryId");
        }
        if (getIntent().hasExtra("VenueSiteId")) {
            mVenueSiteId = getIntent().getStringExtra("VenueSiteId");
        }
        // The title shows the month-day from DateTiemUtil, while curDay below is the first entry
        // of days.
        String day = DateTiemUtil.getMonthDay();
        tvDay.setText(day);
        mPresenter = new LoadMerSchdulePresenter(this);

        dayList = DateTiemUtil.getSevendate();
        days = DateTiemUtil.get7date();

        typeAdapter = new SceneManaTypeAdapter(this);
        conAdapter = new SceneManaConAdapter();

        recyclerViewCon.setLayoutManager(new LinearLayoutManager(this));
        int i = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_per_1);
        recyclerViewCon.addItemDecoration(new SpaceItemDecorationRecyclerView(i));
        recyclerViewCon.setAdapter(conAdapter);

        expandListView.setAdapter(typeAdapter);
        // Editing one schedule passes it as a one-item list under "VenueSchduleList". Request code
        // 9 is answered in onActivityResult.
        conAdapter.setOnSceneManaSchduleClickListener(new OnSceneManaSchduleHandler() {
            @Override public void onEditClick(VenueScheduleBean schduleBean) {
                List<VenueScheduleBean> list = new ArrayList<>();
                list.add(schduleBean);
                Intent intent = new Intent(mContext, SceneSchduleEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("VenueSchduleList", (Serializable) list);
                intent.putExtra("MerchantId", mMerchantId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9);
            }
        });

        //expandList点击事件
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                    int childPosition, long id) {
                //重置为初始化值
                if (null != curSiteBean) curSiteBean.setChecked(false);
                // Clicks whose positions fall outside the loaded data are ignored. True is still
                // returned, so the list never handles the click itself.
                if (ishadSite(groupPosition, childPosition)) {
                    curSiteBean = cateList.get(groupPosition).getVenueSiteList().get(childPosition);
                    curSiteBean.setChecked(true);
                    curCategoryPosition = groupPosition;
                    mCategoryId = cateList.get(groupPosition).getCategoryId();
                    mVenueSiteId = curSiteBean.getId();
                    // The chosen site's schedules are shown at once, without a new request.
                    conAdapter.update(curSiteBean.getVenueScheduleList());
                    typeAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        // The first load asks for days.get(0); the answer arrives in loadMerchantVenueInfo.
        curDay = days.get(0);
        mPresenter.loadMerchantSchduleData(mMerchantId, curDay);
    }

    @OnClick({R.id.tv_title_sub_title, R.id.tvc_scene_mana_schdule_all_do, R.id.tvc_scene_mana_evenue_edit})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_title_sub_title:
            showSelectStrWindow();
            break;
        case R.id.tvc_scene_mana_evenue_edit:
            //场地子场地编辑
            if (null == curSiteBean) return;
            Intent intent = new Intent(mContext, PlaceCreateActivity.class);
            intent.putExtra("EditPlaceId", curSiteBean.getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("MerchantCategory", cateList.get(curCategoryPosition));
            bundle.putSerializable("VenueSiteBean", curSiteBean);
            intent.putExtra("MerchantId", mMerchantId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 12);
            break;
        case R.id.tvc_scene_mana_schdule_all_do:
            //时间表管理
            if (null == cateList) return;
            Intent schduletapment = new Intent(mContext, SchduleManDoAllActivity.class);
            schduletapment.putExtra("MerchantId", mMerchantId);
            BusiVenueCateBean cateBean = cateList.get(curCategoryPosition);
            String selectVenueId = getSelectVenueId();
            schduletapment.putExtra("CategoryId", cateBean.getCategoryId());
            schduletapment.putExtra("SelectVenueSiteId", selectVenueId);
            startActivity(schduletapment);
            break;
        }
    }

    /**
     * True only when cateList is loaded and both positions fall inside it and its site list. This
     * guards the get calls in onChildClick.
     */
    private boolean ishadSite(int groupPosition, int childPosition) {
        if (null == cateList) return false;
        if (cateList.size() <= groupPosition) return false;
        if (null == cateList.get(groupPosition).getVenueSiteList()) return false;
        if (cateList.get(groupPosition).getVenueSiteList().size() <= childPosition) return false;
        return true;
    }

    /**
     * Returns the id of the first checked site in the current category. It returns "" when the
     * list is null, empty or has no checked site.
     */
    private String getSelectVenueId() {
        List<VenueSiteBean> list = cateList.get(curCategoryPosition).getVenueSiteList();
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            VenueSiteBean venueSiteBean = list.get(i);
            if (venueSiteBean.isChecked()) {
                return venueSiteBean.getId();
            }
        }
        return "";
    }

    @Override
    public void loadMerchantVenueInfo(BusiVenueCateStrBean venueCateStrBean) {
        // cateList is replaced on every successful load, so the selection is rebuilt from the
        // stored ids. refreshFirstInfo picks the target, then curSiteBean is checked and its
        // schedules are shown.
        if (venueCateStrBean.isSuccess(this)) {
            cateList = venueCateStrBean.getData();
            typeAdapter.update(cateList);
            refreshFirstInfo();
            //初始化当前Scheduler,刷新当前Schedule
            if (null != curSiteBean) {
                curSiteBean.setChecked(true);
                conAdapter.update(curSiteBean.getVenueScheduleList());
                typeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the category matching mCategoryId and, inside it, the site matching mVenueSiteId.
     * Without both ids, or without a matching category, both positions stay 0. Example: matching
     * category 2 and its site 3 gives tarCate 2, tarSite 3; a matching category without a matching
     * site gives tarCate 2, tarSite 0.
     */
    private void refreshFirstInfo() {
        if (null == cateList) return;
        int tarCate = 0;
        int tarSite = 0;
        if (!StringUtil.isEmpty(mCategoryId) && !StringUtil.isEmpty(mVenueSiteId)) {
            int size = cateList == null ? 0 : cateList.size();
            for (int i = 0; i < size; i++) {
                BusiVenueCateBean busiVenueCateBean = cateList.get(i);
                if (mCategoryId.equals(busiVenueCateBean.getCategoryId())) {
                    tarCate = i;
                    List<VenueSiteBean> list = busiVenueCateBean.getVenueSiteList();
                    int size1 = list == null ? 0 : list.size();
                    for (int j = 0; j < size1; j++) {
                        VenueSiteBean venueSiteBean = list.get(j);
                        if (mVenueSiteId.equals(venueSiteBean.getId())) {
                            venueSiteBean.setChecked(true);
                            tarSite = j;
                            break;
                        }
                    }
                    // Stops at the first matching category, whether or not a site matched inside
                    // it.
                    break;
                }
            }
        }
        curCategoryPosition = tarCate;
        // The selection is read from the adapter at the chosen positions, and that group is
        // expanded so the selection can be seen.
        curSiteBean = typeAdapter.getChild(tarCate, tarSite);
        expandListView.expandGroup(tarCate);
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * window
     */
    public void showSelectStrWindow() {
        if (null == selectStrWindow) {
            selectStrWindow = new SelectStrWindow(this);
        }
        // The day label and curDay change together, and the same merchant's data is loaded for the
        // new day.
        selectStrWindow.setOnSelectStrListener(new SelectStrWindow.OnSelectStrHandler() {
            public void onSelected(String str, int i) {
                tvDay.setText(str);
                curDay = days.get(i);
                mPresenter.loadMerchantSchduleData(mMerchantId, curDay);
            }
        });
        selectStrWindow.setData(dayList);
        selectStrWindow.showLocation(findViewById(R.id.layout_main_scene_mana), Gravity.BOTTOM, 0,
                GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. RESULT_OK from the site editor (12) or the schedule
        // editor (9) reloads the current day, and the stored ids keep the same selection.
        if (resultCode == RESULT_OK) {
            mPresenter.loadMerchantSchduleData(mMerchantId, curDay);
        }
    }
}
