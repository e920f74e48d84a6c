/*
 * Lists the user's receiving addresses and lets the user add, edit, delete, set a default or pick
 * one. Edit, delete and set-default go through one shared TipDialog whose confirm action is
 * rebuilt for each request. Add and edit open AddAddressActivity for a result, while delete and
 * set-default call the presenter. Each change reloads the list, and add, edit and delete also send
 * the ChangeReceiverAddress broadcast. When the page is started with the SelectAddress extra,
 * tapping an address returns it and closes the page.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.LoactionAdapter;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.iml.OnEditAddressHandler;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;
import com.brivadex.qm.booking.presenter.ManaReceiveAddressPresenter;
import com.brivadex.qm.booking.view.ManaReceiveAddressView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.dialog.TipDialog;

/**
 * 收货地址界面
 */
public class LocationActivity extends BaseActivity implements ManaReceiveAddressView, OnEditAddressHandler {

    /**
     * The type codes choose both the confirmation text and the confirmed action in showTipDialog.
     */
    private static final int Type_Edit_Address = 1;
    private static final int Type_Del_Address = 2;
    private static final int Type_Set_Default = 3;

    /**
     * Request codes checked in onActivityResult. Select_Address_Code is used instead as the result
     * code for a picked address.
     */
    private static final int Add_New_Address_Code = 134;

    private static final int Change_Address_Code = 133;

    private static final int Select_Address_Code = 132;

    @BindView(R.id.recyclerview_address_mamage)
    RecyclerView recyclerView;

    LoactionAdapter mAdapter;

    /**
     * Set only when the intent carries the SelectAddress extra, whatever its value.
     */
    boolean isSelectAddress;

    TipDialog tipDialog;
    ManaReceiveAddressPresenter mPresenter;

    @Override
    public int contentViewId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("SelectAddress")) {
            isSelectAddress = true;
        }
        mAdapter = new LoactionAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int space = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnEditAddressListener(this);

        initTipDialog();

        mPresenter = new ManaReceiveAddressPresenter(this);
        mPresenter.loadAllAddress();
    }

    @OnClick({R.id.btn_address_manage_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_address_manage_add//新增
            :
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                startActivityForResult(intent, Add_New_Address_Code);
                break;
        }
    }

    //地址编辑/删除
    @Override
    public void onEditAddress(ReceiveAddressBean bean) {
        showTipDialog(Type_Edit_Address, bean);
    }

    @Override
    public void onDelAddress(ReceiveAddressBean bean) {
        showTipDialog(Type_Del_Address, bean);
    }

    @Override
    public void setDefaultAddress(ReceiveAddressBean bean) {
        showTipDialog(Type_Set_Default, bean);
    }

    //选择地址
    @Override
    public void onItemClick(ReceiveAddressBean bean) {
        // The picked address is always set as the result, but the page closes only in select mode;
        // otherwise the result is delivered whenever the page later finishes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectAddress", bean);
        intent.putExtras(bundle);
        setResult(Select_Address_Code, intent);
        if (isSelectAddress) {
            finish();
        }
    }

    private void initTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
        }
        // The dialog is shown and dismissed at once, leaving it created but hidden until
        // showTipDialog needs it.
        tipDialog.show();
        tipDialog.dismiss();
    }

    private void showTipDialog(final int type, final ReceiveAddressBean addressBean) {
        // A dialog that is still showing is closed before its listener and text are replaced, so
        // one instance serves all three types.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // The new listener captures this request's type and bean and replaces the one from any
        // earlier request.
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog ignoreAppDialog) {
                // The dialog is dismissed before acting.
                tipDialog.dismiss();
                // An edit or delete with a null bean only closes the dialog.
                if (type == Type_Edit_Address) {
                    if (addressBean != null) {
                        Intent intent = new Intent(mContext, AddAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ChangeAddress", addressBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, Change_Address_Code);
                    }
                } else if (type == Type_Del_Address) {
                    if (addressBean != null) {
                        mPresenter.delAddress(addressBean.getId());
                    }
                } else if (type == Type_Set_Default){
                    mPresenter.setDefaultAddress(addressBean.getId());
                }
            }
        });
        // The prompt text matches the type set in the listener above.
        if (type == Type_Edit_Address) {
            tipDialog.setTipContent(getString(R.string.sure_to_edit_the_address));
        } else if (type == Type_Del_Address) {
            tipDialog.setTipContent(getString(R.string.sure_to_delete_the_address));
        } else if (type == Type_Set_Default){
            tipDialog.setTipContent(getString(R.string.sure_to_setdefault_the_address));
        }
        tipDialog.show();
    }

    /*
     * 全部收货地址列表的展示
     */
    @Override
    public void loadAllAddress(ReceiveAddressStrBean strBean) {
        // A null or failed response leaves the shown list unchanged.
        if (strBean != null && strBean.isSuccess(this)) {
            mAdapter.update(strBean.getData());
        }
    }

    @Override
    public void delAddressResult(ResultBean result) {
        if (result != null && result.isSuccess(this)) {
            ToastUtil.showToast(this, getString(R.string.del_address_success));

            // Deleting sends the address-change broadcast; setting a default only reloads the
            // list.
            sendBroadcast(new Intent("com.brivadex.ChangeReceiverAddress"));
            mPresenter.loadAllAddress();
        }
    }

    @Override
    public void setDefaultAddressResult(ResultBean result) {
        if (result != null && result.isSuccess(this)) {
            ToastUtil.showToast(this, getString(R.string.set_default_address_success));
            mPresenter.loadAllAddress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the list and broadcast whatever the result code, including
        // when the user leaves AddAddressActivity without saving.
        if (requestCode == Add_New_Address_Code) {
            sendBroadcast(new Intent("com.brivadex.ChangeReceiverAddress"));
            mPresenter.loadAllAddress();
        } else if (requestCode == Change_Address_Code) {
            sendBroadcast(new Intent("com.brivadex.ChangeReceiverAddress"));
            mPresenter.loadAllAddress();
        }
    }
}
