/*
 * Lets the user reorder, pin to top, select and delete a list of venue categories passed in
 * through the intent, then save the new order. The list arrives as the "VenueProCateList" extra
 * along with a "MerchantId" extra. Its check flags are cleared and it is handed to the adapter,
 * and every later edit changes venueCateList before notifying the adapter. A delete goes through a
 * confirm dialog to the presenter and comes back in delVenueCateResult, which removes the deleted
 * ids from the local list. Tapping the title's sub-title sends the current order through
 * sortVenueCate, and the activity closes on success. The two flags hadChange and hadMoveSaved
 * decide, on back press, whether to warn about an unsaved order and whether to report RESULT_OK.
 */
package com.brivadex.qm.business.ui;

import android.app.Service;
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
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.impl.IDragListener;
import com.brivadex.qm.business.impl.OnItemTouchCallbackListener;
import com.brivadex.qm.business.model.entity.VenueSortProSubBean;
import com.brivadex.qm.business.presenter.ManaProjectScenePresenter;
import com.brivadex.qm.business.ui.adapter.VenueManaCateAdapter;
import com.brivadex.qm.business.util.BuildVenueCateUtil;
import com.brivadex.qm.business.view.SortVenueCateView;
import com.brivadex.qm.widget.BookShelfTouchHelper;
import com.brivadex.qm.widget.TouchCallback;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ManaProjectSceneActivity extends BaseActivity implements IDragListener, OnItemTouchCallbackListener,
        CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener, SortVenueCateView {
    @BindView(R.id.recyclerview_scene_mana_pro)
    RecyclerView recyclerView;
    @BindView(R.id.chb_schdule_mana_doall_all)
    CheckBox chbAll;

    VenueManaCateAdapter mAdapter;
    ManaProjectScenePresenter mPresenter;
    List<BusiVenueCateBean> venueCateList;
    TipDialog delDialog;
    String mMerchantId;

    TipDialog exitDialog;
    BookShelfTouchHelper touchHelper;
    /**
     * Set only after the server confirms a delete or a sort; it makes the activity return
     * RESULT_OK so the caller can tell its data changed.
     */
    boolean hadChange = false;
    /**
     * Set by a pin-to-top tap or a drag move; a back press while it is true shows the exit warning
     * instead of leaving.
     */
    boolean hadMoveSaved = false;

    @Override
    public int contentViewId() {
        return R.layout.activity_mana_project_scene;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.mana_project));
        setSubTitleName(getString(R.string.complete));

        if (getIntent().hasExtra("VenueProCateList")) {
            // The cast assumes the extra holds BusiVenueCateBean items; rebuildData then clears
            // every checked flag so no row starts out selected.
            venueCateList = (List) getIntent().getSerializableExtra("VenueProCateList");
            rebuildData();
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }

        mPresenter = new ManaProjectScenePresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VenueManaCateAdapter(R.layout.item_scene_mana_cd, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        chbAll.setOnCheckedChangeListener(this);
        // If the extra was absent, venueCateList stays null, which is why the handlers below test
        // it for null before use.
        mAdapter.setNewData(venueCateList);

        recyclerView.setHasFixedSize(true);

        //---------------------条目可拖动-----------------------------------
        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        // Long-press drag and swipe are switched off on the helper; a drag instead begins from
        // startDrag below.
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recyclerView);
        findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save request is built from the list's current order, so the drags and pins
                // made so far are what gets sent; the reply arrives in sortVenuecateResult.
                List<VenueSortProSubBean> mapList = BuildVenueCateUtil.buildSortVenueSiteBean(venueCateList, mMerchantId);
                mPresenter.sortVenueCate(mapList);
            }
        });

    }

    /**
     * Resets the selection on the incoming list, skipping null entries, so a batch delete starts
     * with nothing chosen.
     */
    private void rebuildData() {
        if (venueCateList == null) {
            return;
        }

        for (BusiVenueCateBean data : venueCateList) {
            if (data == null) {
                continue;
            }
            data.setChecked(false);
        }
    }

    @OnClick({R.id.tv_shcdule_mana_doall_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shcdule_mana_doall_del://删除选中的
                // The helper picks the checked entries; a null or empty result means nothing is
                // selected, so only a toast is shown and no dialog opens.
                List<Map<String, String>> deleList = BuildVenueCateUtil.buildDelVenueCateBean(venueCateList, mMerchantId);
                if (deleList == null || deleList.isEmpty()) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_cate_evenue));
                    return;
                }
                showDelTipDialog(deleList);
                break;
        }
    }

    @Override
    public void sortVenuecateResult(ResultBean bean) {
        // The new order is now saved, so the activity reports RESULT_OK and closes at once without
        // the unsaved-order warning.
        if (bean.isSuccess(this)) {
            hadChange = true;
            ToastUtil.showToast(mContext, getString(R.string.save_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void delVenueCateResult(ResultBean bean, List<Map<String, String>> delList) {
        if (bean.isSuccess(this)) {
            hadChange = true;
            ToastUtil.showToast(mContext, getString(R.string.delete_success));
            // The local list is pruned by the ids that were sent instead of being reloaded.
            delResultRefresh(delList);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Ticking or unticking select-all overwrites every row's flag; unticking after two rows
        // were picked by hand clears those two as well.
        int size = venueCateList == null ? 0 : venueCateList.size();
        for (int i = 0; i < size; i++) {
            venueCateList.get(i).setChecked(isChecked);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_scene_mana_cd_top://置顶

                if (venueCateList == null || venueCateList.isEmpty()) {
                    return;
                }

                hadMoveSaved = true;

                int vSize = venueCateList == null ? 0 : venueCateList.size();

                if (position < 0 || position >= vSize) {
                    return;
                }

                if (vSize <= 0) {
                    return;
                }

                // Swapping the tapped row with each earlier index in turn moves it to the top and
                // keeps the rest in order: for [A,B,C,D] and position 2 the swaps give [C,B,A,D],
                // then [C,A,B,D].
                for (int i = 0; i < position; i++) {
                    Collections.swap(venueCateList, position, i);
                }

                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {

        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);//获取系统震动服务
        vibrator.vibrate(70);//震动70毫秒

        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onSwiped(int position) {
        // Ignores a position past the end of the adapter's data.
        if (position >= mAdapter.getItemCount()) return;
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // Returns false for a move whose positions fall outside the list; true reports that the
        // list and the adapter were both updated.
        if (venueCateList == null || venueCateList.isEmpty()) {
            return false;
        }

        hadMoveSaved = true;

        int vSize = venueCateList == null ? 0 : venueCateList.size();
        if (srcPosition < 0 || srcPosition >= vSize) {
            return false;
        }

        if (targetPosition < 0 || targetPosition >= vSize) {
            return false;
        }
        // Moves the one entry and shifts the ones between, as the single notified move shows.
        venueCateList.add(targetPosition, venueCateList.remove(srcPosition));
        mAdapter.notifyItemMoved(srcPosition, targetPosition);
        return true;
    }

    /**
     * 删除刷新 界面
     */
    private void delResultRefresh(List<Map<String, String>> deleList) {
        if (deleList == null) {
            return;
        }

        for (Map<String, String> delMap : deleList) {
            // Each map's "categoryId" is matched against every list entry; a map without an id is
            // skipped.
            String cateId = delMap.get("categoryId");
            if (StringUtil.isEmpty(cateId)) {
                continue;
            }

            int size = venueCateList == null ? 0 : venueCateList.size();
            for (int i = 0; i < size; i++) {
                if (venueCateList.get(i) == null) {
                    continue;
                }

                if (cateId.equals(venueCateList.get(i).getCategoryId())) {
                    // After a removal the next entry slides into index i, so i steps back and size
                    // is refreshed to check that entry too; with [X,X,Y] and id X, both X entries
                    // go.
                    venueCateList.remove(i);
                    i--;
                    size = venueCateList.size();
                    continue;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除项目  提示框
     */
    private void showDelTipDialog(final List<Map<String, String>> deleList) {
        if (delDialog == null) {
            delDialog = new TipDialog(this, false, getString(R.string.sure_to_del_the_catepro));
        }
        // The dialog is kept across calls but its listener is replaced each time, so confirming
        // deletes the list from the latest call.
        delDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                delDialog.hide();
                mPresenter.delVenueCate(deleList);
            }
        });

        // Avoids showing a dialog on an activity that is already closing.
        if (!isFinishing()) {
            delDialog.show();
        }
    }


    /**
     * 退出 提示框
     */
    private void showExitTipDialog() {
        if (exitDialog == null) {
            exitDialog = new TipDialog(this, false, getString(R.string.the_content_hadnot_save_are_you_exit_now));
        }
        exitDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                exitDialog.hide();
                // Leaving through the warning still reports RESULT_OK if a delete already
                // succeeded, while the unsaved order is dropped.
                if (hadChange) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        if (!isFinishing()) {
            exitDialog.show();
        }
    }

    /**
     * *用于退出activity的监听 代码如下
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The flag is cleared before returning, so the next back press that reaches the
            // activity skips the warning and exits normally.
            if (hadMoveSaved) {//只是处理上移的置顶 。。可以退出
                showExitTipDialog();
                hadMoveSaved = false;
                return true;
            }

            // Reports an earlier saved change to the caller before the default back handling runs.
            if (hadChange) {
                setResult(RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
