/*
 * Year-and-month chooser: yearPicker spans the current year and the Year_Length years before it,
 * and dayPicker holds month numbers. Confirming passes both values to OnDayPickerSelectHandler and
 * then hides the window. Changing the year widens or narrows the month range so that the current
 * year stops at the current month.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.util.DateTiemUtil;

public class DayPickerWindow extends BaseWindow {
    public DayPickerWindow(Activity con) {
        super(con, R.layout.window_select_day);
        ButterKnife.bind(this, parent);
        initView();
    }

    @Override
    public void setData(Object object) {

    }

    private void initView() {
        int year = DateTiemUtil.getCurrentYear();
        // The month bound is one more than the value getCurrentMonth() returns.
        int month = DateTiemUtil.getCurrentMonth() + 1;
        Log.i("qm", "year==" + year + "   month=" + month);
        // With Year_Length 3 the wheel covers year-3..year and opens on year; wrapping is off, so
        // scrolling stops at both ends.
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);
        yearPicker.setMinValue(year - Year_Length);
        yearPicker.setWrapSelectorWheel(false);

        dayPicker.setMaxValue(month);
        dayPicker.setValue(month);
        dayPicker.setMinValue(Min_Month);
        dayPicker.setWrapSelectorWheel(false);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // year and month are locals captured at construction, so the limit stays fixed for
                // the window's life. With month 5, the current year allows 1..5 and earlier years
                // 1..12; lowering the maximum makes NumberPicker pull a higher selection down to
                // 5.
                if (newVal == year)
                    dayPicker.setMaxValue(month);//当前年份只能选到当前月份
                else
                    dayPicker.setMaxValue(Max_Month);
            }
        });
    }

    @OnClick({R.id.tv_win_select_day_cancel, R.id.tv_win_select_day_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_win_select_day_cancel:
                hide();
                break;
            case R.id.tv_win_select_day_sure:
                int year = yearPicker.getValue();
                // Despite its name this is the month value from dayPicker, passed as onSelect's
                // second argument.
                int day = dayPicker.getValue();
                if (handler != null)
                    handler.onSelect(year, day);
                hide();
                break;
        }
    }

    OnDayPickerSelectHandler handler;

    public void setOnDayPickerSelectListener(OnDayPickerSelectHandler handler) {
        this.handler = handler;
    }

    @BindView(R.id.numberp_select_year)
    NumberPicker yearPicker;

    @BindView(R.id.numberp_select_day)
    NumberPicker dayPicker;
    private static final int Year_Length = 3;
    private static final int Max_Month = 12;
    private static final int Min_Month = 1;

    public interface OnDayPickerSelectHandler {
        void onSelect(int year, int day);
    }
}
