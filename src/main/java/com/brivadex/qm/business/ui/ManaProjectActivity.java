/*
 * Runs the scene-management screen for one merchant, with a list of venue categories and a list of
 * the venue sites in the selected category. initView wires both adapters and asks
 * LoadMerchantVenPresenter for the merchant's venue data and the booking menu. The presenter
 * answers through loadMerchantVenueInfo, loadBookMenuView and addCategoryResult. The category
 * click, the site buttons and the toolbar actions all read curBusiVenueCateBean, the shared
 * current selection. A RESULT_OK from any screen opened for a result, or a successful category add
 * from the menu picker, reloads the venue data.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.model.entitystr.BusiVenueCateStrBean;
import com.brivadex.qm.business.presenter.LoadMerchantVenPresenter;
import com.brivadex.qm.business.ui.adapter.ManaProjectConAdapter;
import com.brivadex.qm.business.ui.adapter.ManaSceProTypeAdapter;
import com.brivadex.qm.business.view.AddMerVenueCateView;
import com.brivadex.qm.business.view.LoadMerchantVenView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.SelectPickerStrWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景管理
 */

public class ManaProjectActivity extends BaseActivity implements LoadMerchantVenView, LoadBookMenuView, AddMerVenueCateView {
    @BindView(R.id.recyclerview_scene_mana_project)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerview_scene_mana_con)
    RecyclerView recyclerViewCon;
    LoadMerchantVenPresenter mPresenter;
    ManaSceProTypeAdapter typeAdapter;
    ManaProjectConAdapter mAdapter;
    /**
     * The selected category. It is null until the first successful load, and it is set back to
     * null when ManaProjectSceneActivity returns OK.
     */
    BusiVenueCateBean curBusiVenueCateBean;
    List<BusiVenueCateBean> venueCateList;
    SelectPickerStrWindow pickerStrWindow;
    /**
     * menuSelects holds the picker labels in the same order as menuList, so a picker position also
     * indexes menuList.
     */
    List<BookMenuBean.MenuChildBean> menuList;
    /**
     * Set from the MerchantId extra when present, otherwise null, and passed to every load and
     * every started screen.
     */
    String mMerchantId;
    List<String> menuSelects = new ArrayList<>();

    @Override
    public void initView() {
        setTitleName(getString(R.string.scene_mana));
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        mPresenter = new LoadMerchantVenPresenter(this, this, this);
        typeAdapter = new ManaSceProTypeAdapter(this, R.layout.item_scene_mana_first_title);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewType.setAdapter(typeAdapter);
        mAdapter = new ManaProjectConAdapter(R.layout.item_busi_mana_project);
        recyclerViewCon.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCon.setAdapter(mAdapter);

        // Tapping a category shows its venue sites and moves the checked mark to it. The bounds
        // check ignores taps that arrive before the list is loaded or after it was replaced by a
        // shorter one.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (venueCateList != null && position < venueCateList.size()) {
                    curBusiVenueCateBean = venueCateList.get(position);
                    mAdapter.setNewData(curBusiVenueCateBean.getVenueSiteList());
                    changeTypeSelectedStatus(position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_scene_mana_project_edit:
                        // Guards against a stale position. The edit screen receives the site id,
                        // the category and site beans, and the merchant id, and it reports back
                        // under request code 2.
                        if (position >= mAdapter.getItemCount()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, PlaceCreateActivity.class);
                        intent.putExtra("EditPlaceId", mAdapter.getItem(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MerchantCategory", curBusiVenueCateBean);
                        bundle.putSerializable("VenueSiteBean", mAdapter.getItem(position));
                        intent.putExtra("MerchantId", mMerchantId);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                        break;
                    // This screen is started without a result. CategoryId is added only when a
                    // category is selected, and VenueSiteId only when the position is also inside
                    // that category's site list.
                    case R.id.tv_scene_mana_project_schdule:
                        Intent intent2 = new Intent(mContext, SceneManaActivity.class);
                        intent2.putExtra("MerchantId", mMerchantId);
                        if (curBusiVenueCateBean != null) {
                            intent2.putExtra("CategoryId", curBusiVenueCateBean.getCategoryId());
                            if (curBusiVenueCateBean.getVenueSiteList() != null && position < curBusiVenueCateBean.getVenueSiteList().size()) {
                                intent2.putExtra("VenueSiteId", curBusiVenueCateBean.getVenueSiteList().get(position).getId());
                            }
                        }
                        startActivity(intent2);
                        break;
                }
            }
        });
        mPresenter.loadMerchantVenueData(mMerchantId);
        mPresenter.loadBookMenu(1, false);
    }

    /**
     * Checks only the item at position and unchecks the rest, then redraws the category list. For
     * example, with three categories and position 1 the flags become false, true, false.
     */
    private void changeTypeSelectedStatus(int position) {
        int size = venueCateList == null ? 0 : venueCateList.size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                venueCateList.get(i).setChecked(true);
            } else {
                venueCateList.get(i).setChecked(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMerchantVenueInfo(BusiVenueCateStrBean strBean) {
        if (strBean.isSuccess(this)) {
            venueCateList = strBean.getData();
            typeAdapter.setNewData(venueCateList);
            if (venueCateList != null && !venueCateList.isEmpty()) {
                if (curBusiVenueCateBean != null) {
                    int size = venueCateList == null ? 0 : venueCateList.size();
                    for (int i = 0; i < size; i++) {
                        BusiVenueCateBean bean = venueCateList.get(i);
                        if (bean.getCategoryId().equals(curBusiVenueCateBean.getCategoryId())) {
                            curBusiVenueCateBean = bean;
                            break;
                        }
                    }
                } else {
                    curBusiVenueCateBean = venueCateList.get(0);
                }
                curBusiVenueCateBean.setChecked(true);
                mAdapter.setNewData(curBusiVenueCateBean.getVenueSiteList());
            }
        }
    }

    @Override
    public void loadBookMenuView(BookMenuStrBean bean) {
        if (bean.isSuccess(this)) {
            BookMenuBean bookMenuBean = bean.getData();
            if (bookMenuBean != null) {
                menuList = bookMenuBean.getChildren();
                getCategoryList();
            }
        }
    }

    @Override
    public void addCategoryResult(ResultBean bean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.add_success));
            mPresenter.loadMerchantVenueData(mMerchantId);
        }
    }

    @OnClick({R.id.tvc_scene_mana_create_schdule, R.id.tv_scene_mana_add_project, R.id.tvc_scene_mana_schdule, R.id.tvc_scene_mana_project})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tvc_scene_mana_project:
                Intent intent1 = new Intent(mContext, ManaProjectSceneActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("VenueProCateList", (Serializable) venueCateList);
                intent1.putExtras(bundle);
                intent1.putExtra("MerchantId", mMerchantId);
                startActivityForResult(intent1, 4);
                break;
            case R.id.tv_scene_mana_add_project:
                showPickerStrWindow();
                break;
            case R.id.tvc_scene_mana_schdule:
                // The schedule and create actions need a selected category, so they do nothing
                // before the first successful load.
                if (curBusiVenueCateBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, SceneManaDoAllActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("VenueSiteList", (Serializable) curBusiVenueCateBean.getVenueSiteList());
                intent.putExtras(bundle);
                intent.putExtra("MerchantId", mMerchantId);
                startActivityForResult(intent, 3);
                break;
            case R.id.tvc_scene_mana_create_schdule:
                if (curBusiVenueCateBean == null) {
                    return;
                }
                Intent intent2 = new Intent(mContext, PlaceCreateActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("MerchantCategory", curBusiVenueCateBean);
                intent2.putExtra("MerchantId", mMerchantId);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 1);
                break;
        }
    }

    /**
     * The picker is created once and reused, but its listener and data are set again on every
     * call. Choosing position i adds the menu item at index i of menuList to this merchant. The
     * window sits at the bottom, raised by the navigation bar height.
     */
    private void showPickerStrWindow() {
        if (pickerStrWindow == null) {
            pickerStrWindow = new SelectPickerStrWindow(this);
        }
        pickerStrWindow.setOnItemSelectListener(new SelectPickerStrWindow.OnItemSelectedHandler() {
            @Override
            public void onSelected(String strItem, int position) {
                if (menuList != null && position < menuList.size()) {
                    String id = menuList.get(position).getId();
                    mPresenter.addVenueCate(id, mMerchantId);
                }
            }
        });
        pickerStrWindow.setData(menuSelects);
        pickerStrWindow.showLocation(findViewById(R.id.layout_mana_project), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    /**
     * Appends each menu item name in menuList order, so index i of menuSelects and index i of
     * menuList name the same item.
     */
    private void getCategoryList() {
        int length = menuList == null ? 0 : menuList.size();
        for (int i = 0; i < length; i++) {
            BookMenuBean.MenuChildBean menuChildBean = menuList.get(i);
            menuSelects.add(menuChildBean.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 4) {
            curBusiVenueCateBean = null;
            mPresenter.loadMerchantVenueData(mMerchantId);
        } else {
            if (resultCode == RESULT_OK) {
                mPresenter.loadMerchantVenueData(mMerchantId);
            }
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_mana_project;
    }

    public static final int Type_Sport = 1;
}
