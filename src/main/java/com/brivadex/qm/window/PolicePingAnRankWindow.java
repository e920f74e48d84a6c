/*
 * Lets the user pick one PingAnRankTitleBean from a scrolling column of its titles and returns the
 * bean itself on confirm. updateInfo keeps the bean list and a title list of the same length, so
 * the picker's selected index maps straight back to a bean.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;
import com.brivadex.qm.widget.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 平安排行：选择警种（单位），确定时交回选中的标题
 */
public class PolicePingAnRankWindow extends BaseWindow {

    PickerScrollView pickerScrollView;

    List<PingAnRankTitleBean> mList = new ArrayList<>();
    OnPolicePingAnRankHandler handler;

    public PolicePingAnRankWindow(Activity context) {
        super(context, R.layout.picker_str_select);
        pickerScrollView = parent.findViewById(R.id.pickerscroll_select);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickerClick(v);
            }
        };
        parent.findViewById(R.id.tv_picker_select_cancel).setOnClickListener(listener);
        parent.findViewById(R.id.tv_picker_select_sure).setOnClickListener(listener);
    }

    public void setPolicePingAnRankClickListener(OnPolicePingAnRankHandler handler) {
        this.handler = handler;
    }

    public void updateInfo(List<PingAnRankTitleBean> list) {
        // The caller's list is kept as given, not copied. Null becomes an empty list, so the size
        // check on confirm never sees null.
        mList = list == null ? new ArrayList<PingAnRankTitleBean>() : list;
        List<String> titles = new ArrayList<>();
        for (PingAnRankTitleBean bean : mList) {
            // A null bean still gets a slot with an empty title, so titles and mList keep matching
            // indices.
            titles.add(bean == null ? "" : bean.getTitle());
        }
        pickerScrollView.setData(titles);
    }

    @Override
    public void setData(Object data) {
        updateInfo((List<PingAnRankTitleBean>) data);
    }

    private void onPickerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_picker_select_sure:
                int position = pickerScrollView.getSelectedPosition();
                hide();
                // With an empty list, index 0 fails the size check, so confirming just closes the
                // window without a callback.
                if (handler != null && position < mList.size()) {
                    handler.onComplete(mList.get(position));
                }
                break;
            default:
                hide();
                break;
        }
    }

    /**
     * Receives the bean behind the confirmed title.
     */
    public interface OnPolicePingAnRankHandler {
        void onComplete(PingAnRankTitleBean rankTitleBean);
    }
}
