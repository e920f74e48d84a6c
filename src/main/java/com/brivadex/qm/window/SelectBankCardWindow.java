/*
 * Pop-up that lists bank-card payment methods in a vertical RecyclerView. SelectBankCardAdapter
 * draws the rows and holds the selection handler. This window only sets the title, forwards the
 * data and the handler, and hides when either close target is tapped.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.my.bean.PayMethodBean;
import com.brivadex.qm.window.adapter.SelectBankCardAdapter;
import com.brivadex.qm.window.impl.OnBankCardSelectHandler;

import java.util.List;

/**
 * 选择银行卡（充值、提现方式）：列表首行为添加新卡
 */
public class SelectBankCardWindow extends BaseWindow {

    @BindView(R.id.tv_select_bank_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_select_bank)
    RecyclerView recyclerView;

    SelectBankCardAdapter mAdapter;

    public SelectBankCardWindow(Activity context) {
        super(context, R.layout.window_select_bank_card);
        // Views are bound from parent first, because the next lines already use recyclerView.
        ButterKnife.bind(this, parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectBankCardAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
    }

    public void setTitleName(String title) {
        tvTitle.setText(title);
    }

    public void setOnSelectBankCardClickListener(OnBankCardSelectHandler handler) {
        // The handler goes to the adapter, which the constructor has already created, so this can
        // be called any time after construction.
        mAdapter.setOnSelectBankCardClickListener(handler);
    }

    @Override
    public void setData(Object data) {
        // The cast checks only that data is a List; the adapter receives the caller's list.
        mAdapter.update((List<PayMethodBean.UserBankCardPayMethodBean>) data);
    }

    /**
     * The close icon and the view_marg_recharge_card area both just hide the window.
     */
    @OnClick({R.id.img_select_bank_close, R.id.view_marg_recharge_card})
    public void onClick(View v) {
        hide();
    }
}
