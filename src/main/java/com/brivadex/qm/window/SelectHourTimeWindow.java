/*
 * Shows hour and minute pickers for a start and an end time of day and reports the pair as "HH:mm"
 * strings. The constructor inflates the layout, binds the four pickers and fills them with
 * zero-padded lists. The confirm button parses the current picks and shows a toast when the end is
 * not strictly later. Otherwise it hands both strings to the handler given to
 * setOnTimeSelectListener. Cancel and the outside area only hide the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.widget.PickerScrollView;
import com.brivadex.qm.window.impl.OnSelectTimeHandler;

import java.util.ArrayList;
import java.util.List;

public class SelectHourTimeWindow extends BaseWindow {

    /**
     * Optional; when it is null, a valid confirm is simply not reported.
     */
    OnSelectTimeHandler handler;
    @BindView(R.id.pickerscroll_wind_start_stime_hour)
    PickerScrollView startHour;
    @BindView(R.id.pickerscroll_wind_end_stime_hour)
    PickerScrollView endHour;
    @BindView(R.id.pickerscroll_wind_start_etime_minute)
    PickerScrollView startMinute;
    @BindView(R.id.pickerscroll_wind_end_etime_minute)
    PickerScrollView endMinute;

    public SelectHourTimeWindow(Activity context) {
        super(context, R.layout.window_create_acti_select_time);
        ButterKnife.bind(this, parent);
        initView();
    }

    @Override
    public void setData(Object object) {

    }

    private static final int Max_Hour = 24;
    private static final int Max_Mine = 60;

    /**
     * Selections are indexes into the lists, so endHour at index 22 shows "22" and the defaults
     * read 00:00 to 22:00.
     */
    private void initView() {
        startHour.setData(getHourList());
        startMinute.setData(getMinuteList());
        endHour.setData(getHourList());
        endMinute.setData(getMinuteList());
        startHour.setSelected(0);
        endHour.setSelected(22);
        startMinute.setSelected(0);
        endMinute.setSelected(0);
    }

    public void setOnTimeSelectListener(OnSelectTimeHandler handler) {
        this.handler = handler;
    }

    @OnClick({R.id.tv_wind_acti_selecttime_cancel, R.id.tv_wind_acti_selecttime_sure, R.id.view_wind_select_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_wind_select_time://旁边空白区域，隐藏该选择器
                hide();
                break;
            case R.id.tv_wind_acti_selecttime_cancel:
                hide();
                break;
            case R.id.tv_wind_acti_selecttime_sure:
                String shour = startHour.getCurData();//00~23
                String smine = startMinute.getCurData();//00~59
                String ehour = endHour.getCurData();
                String emine = endMinute.getCurData();
                // Comparison runs on parsed integers built from the zero-padded strings, e.g. "09"
                // becomes 9.
                int intSHour = Integer.parseInt(shour);
                int intEHour = Integer.parseInt(ehour);
                int intSMine = Integer.parseInt(smine);
                int intEMine = Integer.parseInt(emine);
                // Hours are checked first and minutes only when the hours are equal: 10:30 to
                // 10:15 fails the second test, 10:15 to 10:15 fails the third, and 09:50 to 10:00
                // passes all three.
                if (intSHour > intEHour) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.start_time_cannot_more_than_end_time));
                    return;
                }
                if (intSHour == intEHour && intSMine > intEMine) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.start_time_cannot_more_than_end_time));
                    return;
                }
                if (intSHour == intEHour && intSMine == intEMine) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.start_time_cannot_equal_end));
                    return;
                }
                // The padded strings are joined as picked, so a start of hour 8 and minute 5 is
                // sent as "08:05".
                String stime = shour + ":" + smine;
                String etime = ehour + ":" + emine;
                if (handler != null) {
                    handler.onTimeSelected(stime, etime);
                }
                break;
        }
    }

    private List<String> getHourList() {//最后一个时间小时为23点
        List<String> hourList = new ArrayList<>();
        for (int i = 0; i < Max_Hour; i++) {
            String hour = "";
            // Values below ten get a leading zero, so 5 becomes "05" and 12 stays "12", giving 24
            // entries.
            if (i < 10)
                hour = "0";
            hour += i + "";
            hourList.add(hour);
        }
        return hourList;
    }

    private List<String> getMinuteList() {
        List<String> list = new ArrayList<>();
        // Same padding as the hours over 60 values, "00" through "59".
        for (int i = 0; i < Max_Mine; i++) {
            String hour = "";
            if (i < 10)
                hour = "0";
            hour += i + "";
            list.add(hour);
        }
        return list;
    }

}
