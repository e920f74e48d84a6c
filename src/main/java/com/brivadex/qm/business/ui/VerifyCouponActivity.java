/*
 * Loads the coupon codes of one order consumption code through VerifyCouponPresenter and lists
 * them with checkboxes so they can be verified. The presenter reports back through loadCouponCode
 * and doCouponResult, which this activity implements. mList is shared with the adapter: checkbox
 * changes are written into its beans, and checkAllSelect keeps the "all" checkbox in step.
 * Verification runs for one bean from its row button, or for every checked, effective bean from
 * the bottom button. A successful verification reloads the list.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.util.BuildCouponBeanUtil;
import com.brivadex.qm.my.bean.CouponCodeBean;
import com.brivadex.qm.my.iml.OnVerifyCouponClickHandler;
import com.brivadex.qm.my.model.entitystr.CouponCodeStrBean;
import com.brivadex.qm.my.presenter.VerifyCouponPresenter;
import com.brivadex.qm.my.ui.adapter.VerifyCouponAdapter;
import com.brivadex.qm.my.view.DoCouponMerchantView;
import com.brivadex.qm.my.view.LoadCouponCodeView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:核实验证
 */
public class VerifyCouponActivity extends BaseActivity implements LoadCouponCodeView, DoCouponMerchantView {

    @BindView(R.id.recyclerview_verify_coupon)
    RecyclerView recyclerView;
    @BindView(R.id.chb_verify_coupon_all)
    CheckBox chbAll;


    VerifyCouponAdapter mAdapter;
    VerifyCouponPresenter mPresenter;
    List<CouponCodeBean> mList;

    /**
     * Stays null when the intent lacks the extra, and that null is then passed to every load
     * request.
     */
    String mOrderConsumptionCode;

    @Override
    public int contentViewId() {
        return R.layout.activity_verify_coupon;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.heshiyanzheng));

        if (getIntent().hasExtra("OrderConsumptionCode")) {
            mOrderConsumptionCode = getIntent().getStringExtra("OrderConsumptionCode");
        }


        // The activity is passed for both view interfaces, so the presenter can call both result
        // methods.
        mPresenter = new VerifyCouponPresenter(this, this);

        mAdapter = new VerifyCouponAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        int spaceInPixel = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_12dp);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceInPixel));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        chbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state after the click has toggled it, so the header checkbox sets
                // every effective row to match.
                selectAll(chbAll.isChecked());
            }
        });

        mAdapter.setOnVerifyCouponClickListener(new OnVerifyCouponClickHandler() {
            @Override
            public void onPayClick(CouponCodeBean bean) {
                if (bean != null) {
                    mPresenter.doCoupon(BuildCouponBeanUtil.buildCouponBean(bean));

                }
            }

            @Override
            public void onItemSelected(CouponCodeBean bean, boolean isChecked) {
                // Writes into the shared bean before checking the header, so checkAllSelect sees
                // the new state.
                bean.setChecked(isChecked);
                checkAllSelect();
            }
        });

        mPresenter.loadCouponCode(mOrderConsumptionCode);
    }


    /**
     * 全选
     */
    private void selectAll(boolean isChecked) {
        // Before the first successful load there is nothing to toggle.
        if (mList == null) return;
        CouponCodeBean codeBean;
        for (int i = 0, count = mList.size(); i < count; i++) {
            codeBean = mList.get(i);
            if (codeBean.isEffective()) {       //只对有效的兑换码进行操作
                codeBean.setChecked(isChecked);
            }
        }
        // Refreshes every row, since any number of them may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 检测是否全选
     */
    private void checkAllSelect() {
        if (mList == null) return;
        // Starts true, so an empty list or one with only ineffective codes leaves the header
        // checked; for example, [effective and checked, ineffective and unchecked] gives checked.
        boolean isAllSelect = true;
        for (int i = 0, count = mList.size(); i < count; i++) {
            CouponCodeBean codeBean = mList.get(i);
            if (codeBean.isEffective() && !codeBean.isChecked()) {
                isAllSelect = false;
                break;
            }
        }
        if (isAllSelect) {
            chbAll.setChecked(true);
        } else {
            chbAll.setChecked(false);
        }
    }

    /**
     * 获取已选中的有效兑换码
     */
    private List<CouponCodeBean> getSelectedList() {
        List<CouponCodeBean> selectedList = new ArrayList<>();
        // A missing list counts as empty, so the button shows the toast instead of failing.
        int listSize = mList == null ? 0 : mList.size();
        CouponCodeBean codeBean;
        for (int i = 0; i < listSize; i++) {
            codeBean = mList.get(i);
            if (codeBean.isEffective() && codeBean.isChecked()) {
                selectedList.add(codeBean);
            }
        }
        return selectedList;
    }

    @OnClick({R.id.btn_verify_coupon_pays})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_verify_coupon_pays) {
            List<CouponCodeBean> selectedList = getSelectedList();
            if (selectedList.isEmpty()) {
                ToastUtil.showToast(mContext, getString(R.string.please_select_the_schdule));
                return;
            }
            mPresenter.doCoupon(BuildCouponBeanUtil.buildCouponBeanList(selectedList));
        }
    }


    @Override
    public void loadCouponCode(CouponCodeStrBean mValueStr) {
        if (mValueStr.isSuccess(this)) {
            // Replaces the shared list, then recomputes the header from the newly loaded beans
            // before the adapter shows them.
            mList = mValueStr.getData();
            checkAllSelect();
            mAdapter.update(mList);
        }
    }

    @Override
    public void doCouponResult(ResultBean bean) {
        // On failure nothing more happens here and the list is not reloaded.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.hexiao_success));
            //重新加载兑换码列表
            mPresenter.loadCouponCode(mOrderConsumptionCode);
        }
    }

}
