/*
 * Shows tracking for one shipment. A caller passes in the courier name, tracking number and
 * recipient phone, and these go in a request to a presenter. The presenter answers through
 * loadLogisticInfoData. A successful answer is kept in mLogisticInfoBean and drawn by refreshView
 * into the header views and the list of steps.
 */
package com.brivadex.qm.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.LogisticDesAdapter;
import com.brivadex.qm.booking.bean.LogisticInfoBean;
import com.brivadex.qm.booking.model.entity.ExpressLogiSubBean;
import com.brivadex.qm.booking.model.entitystr.LogisticInfoStrBean;
import com.brivadex.qm.booking.presenter.LogisticOrderPresenter;
import com.brivadex.qm.booking.view.LoadLogisticInfoView;

public class LogisticOrderActivity extends BaseActivity implements LoadLogisticInfoView {

    @BindView(R.id.recyclerview_logistic_info)
     RecyclerView recyclerView;

    @BindView(R.id.tv_logistic_info_name) TextView tvName;
    @BindView(R.id.tv_logistic_info_no) TextView tvNo;
    @BindView(R.id.tv_logistic_info_status) TextView tvStatus;

    LogisticOrderPresenter mPresenter;
    LogisticDesAdapter mAdapter;

    LogisticInfoBean mLogisticInfoBean;

    String logisticName;
    String logisticNo;
    String phone;

    /**
     * These extra keys must match the ones read in initView letter for letter, including the
     * capital "NO".
     */
    public static void start(Context context,String logisticName,String logisticNo ,String logisticPhone){
        Intent intent = new Intent(context,LogisticOrderActivity.class);
        intent.putExtra("LogisticName",logisticName);
        intent.putExtra("LogisticNO",logisticNo);
        intent.putExtra("LogisticPhone",logisticPhone);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.order_tracking));

        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one leaves its field null.
        if(intent.hasExtra("LogisticName")){
            logisticName = intent.getStringExtra("LogisticName");
        }
        if(intent.hasExtra("LogisticNO")){
            logisticNo = intent.getStringExtra("LogisticNO");
        }
        if(intent.hasExtra("LogisticPhone")){
            phone = intent.getStringExtra("LogisticPhone");
        }

        // The presenter and adapter are created, and the adapter attached, before loadData, so the
        // result callback finds both in place.
        mPresenter = new LogisticOrderPresenter(this);
        mAdapter = new LogisticDesAdapter();
        recyclerView.setAdapter(mAdapter);

        loadData();
        // The values passed in are shown at once and stay until a successful result replaces them.
        tvName.setText(logisticName);
        tvNo.setText(logisticNo);
    }

    private void loadData(){

        // All three passed-in values go into the request as they are, null included.
        ExpressLogiSubBean bean = new ExpressLogiSubBean();
        bean.setExpressCompanyName(logisticName);
        bean.setExpressNo(logisticNo);
        bean.setRecipientPhone(phone);
        mPresenter.loadLogisticInfo(bean);
    }

    private void refreshView(){
        // Nothing is shown until a successful result has set mLogisticInfoBean.
        if(mLogisticInfoBean == null){
            return;
        }
        // The name and number from the result replace the passed-in ones only when non-empty,
        // while the status and details are set in every case.
        if(!StringUtil.isEmpty(mLogisticInfoBean.getExpressCompanyName())){
            tvName.setText(mLogisticInfoBean.getExpressCompanyName());
        }if(!StringUtil.isEmpty(mLogisticInfoBean.getExpressNo())){
            tvNo.setText(mLogisticInfoBean.getExpressNo());
        }
        // getLogisticStatus must return a string resource id, since getString looks it up as one.
        tvStatus.setText(getString(mLogisticInfoBean.getLogisticStatus()));
        mAdapter.update(mLogisticInfoBean.getExpressDetail());
    }

    @Override
    public void loadLogisticInfoData(LogisticInfoStrBean bean) {
        // A failed response leaves both the screen and the stored data unchanged.
        if(bean.isSuccess(this)){
            mLogisticInfoBean = bean.getData();
            refreshView();
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_logistic_order;
    }
}
