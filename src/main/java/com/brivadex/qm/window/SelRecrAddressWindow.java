/*
 * Shows a popup that lists receive addresses and reports the one the user picks. setData takes the
 * list, makes its first checked entry the current address and hands the list to the adapter.
 * Tapping a row makes it the only checked entry by id, forwards it to the registered handler
 * through sureLocation and closes the popup; tapping edit forwards that entry instead. The close
 * icon or background dismisses the popup, and the add text opens the add-address screen. The
 * handler must be set before the user taps, or choices only close the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.ui.AddNesAddressActivity;
import com.brivadex.qm.window.adapter.SelReceAddressAdapter;
import com.brivadex.qm.window.impl.OnSelReceAddressClickLHandler;

import java.util.List;

/**
 * 选择服务地点
 */
public class SelRecrAddressWindow extends BaseWindow implements View.OnClickListener {
    /**
     * Code passed to AddNesAddressActivity.start when the add-address text is tapped.
     */
    public static final int Add_New_Address_Code = 0x85; //新增收货地址
    ImageView imgClose;
    TextView tvSel;
    RecyclerView recyclerView;

    SelReceAddressAdapter mAdapter;
    ReceiveAddressBean curAddressBea;
    List<ReceiveAddressBean> mList;
    OnSelReceAddressClickLHandler mHandler;


    public SelRecrAddressWindow(Activity mContext) {
        super(mContext, R.layout.window_select_address);
        initView();
    }

    private void initView() {
        imgClose = parent.findViewById(R.id.img_wind_sel_rece_address_close);
        recyclerView = parent.findViewById(R.id.recyclerview_win_sel_address);
        tvSel = parent.findViewById(R.id.tv_wind_sel_rece_address_sel);

        mAdapter = new SelReceAddressAdapter();
        recyclerView.setAdapter(mAdapter);
        // Row taps become window actions here; both paths dismiss, so the popup never stays open
        // after a choice or an edit.
        mAdapter.setOnSelReAddressClickListener(new OnSelReceAddressClickLHandler() {//单选Adapter
            @Override
            public void onAddressClick(ReceiveAddressBean bean) { //选择服务地址
                setSelAddressStatus(bean);
                sureLocation();
            }

            @Override
            public void onAddressEdit(ReceiveAddressBean bean) { //编辑服务地址
                if (null != mHandler && bean != null) {
                    mHandler.onAddressEdit(bean);
                }
                dismiss();
            }
        });
        imgClose.setOnClickListener(this);
        tvSel.setOnClickListener(this);
        // Clicks that reach the root layout rather than a child also close the popup.
        parent.setOnClickListener(this);
    }

    private void sureLocation() {
        // Reached when no entry was checked in setData and the tapped id matched no entry in the
        // list.
        if (null == curAddressBea) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.please_select_address));
            return;
        }

        if (null != mHandler) {
            mHandler.onAddressClick(curAddressBea);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == imgClose || v == parent) {
            dismiss();
        } else if (v == tvSel) {
            AddNesAddressActivity.start(mContext, Add_New_Address_Code);
            dismiss();
        }
    }

    public void setOnSelReAddressClickListener(OnSelReceAddressClickLHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void setData(Object o) {
        // The list is kept, not copied, so setSelAddressStatus changes the checked flags on the
        // caller's own beans.
        mList = (List<ReceiveAddressBean>) o;
        initAddress(mList);
        mAdapter.update(mList);
    }

    /**
     * Leaves curAddressBea unchanged when no entry is checked, so an earlier choice survives a
     * reload.
     */
    private void initAddress(List<ReceiveAddressBean> list) { //选中默认地址
        int size = (null == list) ? 0 : list.size();
        ReceiveAddressBean bean;
        for (int i = 0; i < size; i++) {
            bean = list.get(i);
            if (bean != null && bean.isChecked()) {
                curAddressBea = bean;
                break;
            }
        }
    }

    /**
     * Matches by id. For example, with A checked and C tapped among A, B, C, A and B are
     * unchecked, C is checked and becomes current, and null entries are skipped.
     */
    public void setSelAddressStatus(ReceiveAddressBean bean) {
        if (bean == null) {
            return;
        }
        int size = (null == mList) ? 0 : mList.size();
        ReceiveAddressBean b;
        for (int i = 0; i < size; i++) {
            b = mList.get(i);
            if (b != null) {
                if (bean.getId().equals(b.getId())) {
                    b.setChecked(true);
                    curAddressBea = b;
                } else {
                    b.setChecked(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
