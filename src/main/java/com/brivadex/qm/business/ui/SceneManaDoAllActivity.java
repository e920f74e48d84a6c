/*
 * Provides a bulk-edit screen for a list of venue sites passed in through the intent, where the
 * user can open, close or delete sites, select or clear every site at once, move a site to the top
 * or drag it, and save the current order. Button clicks build a request bean with BuildSceneUtil
 * and hand it to SceneManaVenuePresenter. Opening is sent at once, while closing and deleting
 * first go through a confirmation TipDialog. The presenter answers through the three result
 * callbacks, which edit venueList and redraw the adapter. Two flags, hadChange and hadMoveSaved,
 * decide whether leaving the screen returns RESULT_OK and whether the back key first asks for
 * confirmation.
 */
package com.brivadex.qm.business.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.business.bean.VenueSiteBean;
import com.brivadex.qm.business.impl.IDragListener;
import com.brivadex.qm.business.impl.OnItemTouchCallbackListener;
import com.brivadex.qm.business.model.entity.IdsStatusBean;
import com.brivadex.qm.business.presenter.SceneManaVenuePresenter;
import com.brivadex.qm.business.ui.adapter.SceneManaDoAllAdapter;
import com.brivadex.qm.business.util.BuildSceneUtil;
import com.brivadex.qm.business.view.ChangeVenueStatusView;
import com.brivadex.qm.business.view.DelVenueSiteView;
import com.brivadex.qm.business.view.SortVenueSiteView;
import com.brivadex.qm.widget.BookShelfTouchHelper;
import com.brivadex.qm.widget.TouchCallback;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.Collections;
import java.util.List;

/**
 * The activity is its own view for the presenter's delete, status-change and sort results, and its
 * own listener for the select-all box, the row child clicks and the touch helper callbacks.
 */
public class SceneManaDoAllActivity extends BaseActivity implements IDragListener, OnItemTouchCallbackListener,
        CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener, DelVenueSiteView, ChangeVenueStatusView, SortVenueSiteView {

    @BindView(R.id.recyclerview_scene_mana_doall)
    RecyclerView recyclerDoAll;

    @BindView(R.id.chb_schdule_mana_doall_all)
    CheckBox chbAll;

    BookShelfTouchHelper touchHelper;

    List<VenueSiteBean> venueList;

    SceneManaVenuePresenter mPresenter;

    SceneManaDoAllAdapter mAdapter;

    String mMerchantId;

    TipDialog delDialog;

    TipDialog tipDialog;

    TipDialog exitDialog;

    /**
     * These status codes are passed to BuildSceneUtil, and after a successful change the same code
     * is written into each matching item's status.
     */
    private static final String Venue_Site_Status_Enable_Open = "0";
    private static final String Venue_Site_Status_Enable_Close = "1";

    /**
     * hadChange is set after any successful server call and makes the exit return RESULT_OK.
     * hadMoveSaved is set by every reorder, whether by the top button or by dragging, and stays
     * set until the back key shows the exit dialog.
     */
    boolean hadChange = false;
    boolean hadMoveSaved = false;

    @Override
    public int contentViewId() {
        return R.layout.activity_scene_mana_do_all;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.do_all));
        // Both extras are optional. Without VenueSiteList, venueList stays null, and every loop
        // below then treats it as size 0.
        if (getIntent().hasExtra("VenueSiteList")) {
            venueList = (List<VenueSiteBean>) getIntent().getSerializableExtra("VenueSiteList");
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        // The same activity instance is passed three times, once for each result view interface it
        // implements.
        mPresenter = new SceneManaVenuePresenter(this, this, this);
        recyclerDoAll.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SceneManaDoAllAdapter(R.layout.item_scene_mana_cd, this);
        recyclerDoAll.setAdapter(mAdapter);
        recyclerDoAll.setHasFixedSize(true);
        // TouchCallback reports to this activity through onMove and onSwiped. Drag and swipe are
        // switched off on the helper itself, and startDrag below hands a row to it explicitly.
        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recyclerDoAll);
        chbAll.setOnCheckedChangeListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mAdapter.setNewData(venueList);
        // The dialogs are created here so that the show methods further down can call them without
        // a null check.
        initCloseTipDialog();
        initDelTipDialog();
        initExitTipDialog();
    }

    @OnClick({R.id.tv_shcdule_mana_doall_close, R.id.tv_shcdule_mana_doall_del, R.id.tv_shcdule_mana_doall_open, R.id.tv_title_sub_title})
    public void onClick(View view) {
        switch (view.getId()) {
            // A null bean from BuildSceneUtil is answered with a toast and no request is sent; the
            // same rule applies to the close and delete branches.
            case R.id.tv_shcdule_mana_doall_open:
                // 开启可以直接操作
                IdsStatusBean statusBean = BuildSceneUtil.buildChangeVenueStatusBean(venueList, Venue_Site_Status_Enable_Open, mMerchantId);
                if (statusBean == null) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_evenue));
                } else {
                    mPresenter.changeVenueStatus(statusBean);
                }
                break;
            case R.id.tv_shcdule_mana_doall_close:
                // 关闭需要用户确认
                IdsStatusBean closeBean = BuildSceneUtil.buildChangeVenueStatusBean(venueList, Venue_Site_Status_Enable_Close, mMerchantId);
                if (closeBean == null) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_evenue));
                } else {
                    showCloseTipDialog(closeBean);
                }
                break;
            case R.id.tv_shcdule_mana_doall_del:
                // 删除需要用户确认
                IdsBean idsBean = BuildSceneUtil.buildDelVenueBean(venueList, mMerchantId);
                if (idsBean == null) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_evenue));
                } else {
                    showDelTipDialog(idsBean);
                }
                break;
            // Saving sends the current order of venueList. On success, sortVenueResult finishes
            // the screen.
            case R.id.tv_title_sub_title:
                mPresenter.sortVenueSite(BuildSceneUtil.buildSortVenueSiteBean(venueList, mMerchantId));
                break;
            default:
        }
    }


    /**
     * 更改成功刷新界面
     *
     * @param ids           ids
     * @param enableStatus 0: 开启；1：关闭
     */
    private void changeResultRefresh(String[] ids, String enableStatus) {
        if (ids == null) {
            return;
        }
        for (String id : ids) {
            // 刷新所有的界面数据
            int size = venueList == null ? 0 : venueList.size();
            for (int i = 0; i < size; i++) {
                VenueSiteBean venueSiteBean = venueList.get(i);
                if (id.equals(venueSiteBean.getId())) {
                    venueSiteBean.setStatus(enableStatus);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除刷新界面
     *
     * @param ids 已删除的场地id
     */
    private void delResultRefresh(String[] ids) {
        if (ids == null) {
            return;
        }
        for (String id : ids) {
            // 刷新所有的界面数据
            int size = venueList == null ? 0 : venueList.size();
            for (int i = 0; i < size; i++) {
                VenueSiteBean venueSiteBean = venueList.get(i);
                if (id.equals(venueSiteBean.getId())) {
                    venueList.remove(i);
                    i--;
                    size = venueList.size();
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeVenueStatusResult(ResultBean result, String[] ids, String enableStatus) {
        if (result.isSuccess(this)) {
            hadChange = true;
            changeResultRefresh(ids, enableStatus);
        }
    }

    @Override
    public void delVenueResult(ResultBean result, String[] ids) {
        if (result.isSuccess(this)) {
            hadChange = true;
            ToastUtil.showToast(mContext, getString(R.string.delete_success));
            delResultRefresh(ids);
        }
    }

    @Override
    public void sortVenueResult(ResultBean result) {
        if (result.isSuccess(this)) {
            hadChange = true;
            ToastUtil.showToast(mContext, getString(R.string.save_success));
            // 保存成功所有设置
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int size = venueList == null ? 0 : venueList.size();
        for (int i = 0; i < size; i++) {
            venueList.get(i).setChecked(isChecked);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_scene_mana_cd_top:
                if (venueList == null || venueList.isEmpty()) {
                    return;
                }
                // The order is marked as unsaved before the range check, so a tap with an
                // out-of-range position still sets the flag.
                hadMoveSaved = true;
                int size = venueList == null ? 0 : venueList.size();
                if (position >= 0 && position < size && size > 0) {
                    // 第一个ITEM和当前ITEM进行交换操作
                    Collections.swap(venueList, position, 0);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // The device vibrates for 70 ms as feedback before the row is handed to the touch helper.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onSwiped(int adapterPosition) {
        // Only the adapter is asked to remove the row; positions at or past the item count are
        // ignored.
        if (adapterPosition < mAdapter.getItemCount()) {
            mAdapter.remove(adapterPosition);
            mAdapter.notifyItemRemoved(adapterPosition);
        }
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        if (venueList == null || venueList.isEmpty()) {
            return false;
        }
        hadMoveSaved = true;
        int size = venueList == null ? 0 : venueList.size();
        if (srcPosition >= 0 && srcPosition < size && targetPosition >= 0 && targetPosition < size) {
            // 更换数据源中的数据Item的位置
            venueList.add(targetPosition, venueList.remove(srcPosition));
            // 更新UI中的Item的位置，主要是给用户看到交互效果
            mAdapter.notifyItemMoved(srcPosition, targetPosition);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each init method creates its dialog once, sets its text, then shows and immediately hides
     * it, so the dialog exists but is not visible.
     */
    private void initCloseTipDialog() {
        if (this.tipDialog == null) {
            this.tipDialog = new TipDialog(this);
        }
        this.tipDialog.setTipContent(getString(R.string.are_you_sure_close_the_schedule));
        this.tipDialog.show();
        this.tipDialog.hide();
    }

    private void initDelTipDialog() {
        if (this.delDialog == null) {
            this.delDialog = new TipDialog(this);
        }
        this.delDialog.setTipContent(getString(R.string.are_you_sure_close_the_schedule));
        this.delDialog.show();
        this.delDialog.hide();
    }

    private void initExitTipDialog() {
        if (this.exitDialog == null) {
            this.exitDialog = new TipDialog(this);
        }
        this.exitDialog.setTipContent(getString(R.string.the_content_hadnot_save_are_you_exit_now));
        this.exitDialog.show();
        this.exitDialog.hide();
    }

    /**
     * Any visible instance is dismissed first. The confirm handler is then replaced so that it
     * sends the bean from this click, and the status request goes out only after the user
     * confirms.
     */
    private void showCloseTipDialog(IdsStatusBean bean) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                tipDialog.hide();
                mPresenter.changeVenueStatus(bean);
            }
        });
        tipDialog.setTipContent(getString(R.string.are_you_sure_close_the_schedule));
        tipDialog.show();
    }

    /**
     * The delete dialog replaces the text it was initialised with by the delete-specific message
     * before it is shown.
     */
    private void showDelTipDialog(IdsBean bean) {
        if (delDialog != null && delDialog.isShowing()) {
            delDialog.dismiss();
        }
        delDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                delDialog.hide();
                mPresenter.delVenue(bean);
            }
        });
        delDialog.setTipContent(getString(R.string.sure_to_del_the_cd));
        delDialog.show();
    }

    /**
     * Confirming exits without saving the order, and returns RESULT_OK only when an earlier server
     * change succeeded.
     */
    private void showExitTipDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                exitDialog.hide();
                if (hadChange) {
                    setResult(Activity.RESULT_OK);
                }
                // 直接退出
                finish();
            }
        });
        exitDialog.setTipContent(getString(R.string.the_content_hadnot_save_are_you_exit_now));
        exitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 进行返回之前的确认框提示
            if (hadMoveSaved) {
                // 未保存之前的排序
                showExitTipDialog();
                hadMoveSaved = false;
                return true;
            }
            if (hadChange) {
                setResult(Activity.RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (delDialog != null) {
            delDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }



}
