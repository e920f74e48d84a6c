/*
 * Shows the details of one transfer message: its amount, its time, and a note saying whose wallet
 * received it. initView reads a serialized IMMessage from the "IMMessage" extra, casts its
 * attachment to MoneyAccountAttachment, and fills the three views bound by
 * TransferAccoDetailActivity_ViewBinding. Tapping the title bar's subtitle opens MyBillActivity.
 * contentViewId supplies the layout those views come from.
 */
package com.brivadex.qm.message.chat.session.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.message.chat.session.extension.MoneyAccountAttachment;
import com.brivadex.qm.my.ui.MyBillActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 转账明细
 */
public class TransferAccoDetailActivity extends BaseActivity {


    /**
     * Stays null when the extra is absent, and then none of the three views get text.
     */
    IMMessage message;
    @BindView(R.id.tv_transfer_account_detail_money)
    TextView tvMoney;
    @BindView(R.id.tv_transfer_account_detail_tip)
    TextView tvAccountTip;
    @BindView(R.id.tv_transfer_account_detail_time)
    TextView tvAccountTime;

    @Override
    public void initView() {
        setSubTitleName(getString(R.string.balance_details));
        if (getIntent().hasExtra("IMMessage")) {
            message = (IMMessage) getIntent().getSerializableExtra("IMMessage");
        }
        //处理界面显示
        if (null != message) {
            // The cast assumes the message carries a MoneyAccountAttachment; any other attachment
            // type throws ClassCastException here.
            MoneyAccountAttachment data = (MoneyAccountAttachment) message.getAttachment();
            if (null != data) {
                //显示文案
                String money = data.getTitle();
                if (!StringUtil.isEmpty(money) && money.contains(getString(R.string.yuan))) {
                    int index = money.indexOf(getString(R.string.yuan));
                    // An index of 0 means the title starts with that text, and the title is then
                    // kept whole rather than cut to an empty string.
                    if (index > 0) {
                        money = money.substring(0, index);
                    }
                }
                tvMoney.setText(money);
            }
            //显示时间
            tvAccountTime.setText(getString(R.string.transfer_account_time_) + changeTime(message.getTime()));
            //显示文字内容提示
            if (message.getFromAccount().equals(DemoCache.getUserId())) {
                tvAccountTip.setText(getString(R.string.had_save_other_wallect));
            } else {
                tvAccountTip.setText(getString(R.string.had_save_my_wallect));
            }
        }
        // The subtitle view comes from the base activity's title bar, so it is null-checked before
        // the listener is attached.
        if (findViewById(R.id.tv_title_sub_title) != null) {
            findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,MyBillActivity.class));
                }
            });
        }
    }

    /**
     * Formats a millisecond timestamp as year-month-day and 24-hour hours:minutes:seconds, using
     * the default locale and time zone.
     */
    private String changeTime(long time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_transfer_acco_detail;
    }
}
