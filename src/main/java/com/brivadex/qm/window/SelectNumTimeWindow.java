/*
 * Lets the user pick a start and an end hour number with two NumberPickers, start 0 to 22 and end
 * 1 to 23. startValue and endValue mirror the pickers, and each picker's change listener nudges
 * the other so that start stays below end. Confirm reads both pickers, notifies the handler from
 * setOnSelectListener when end is after start, then hides. Cancel and the outer layout only hide
 * the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;

public class SelectNumTimeWindow extends BaseWindow {
    OnSelectNumberTimeHandler handler;

    @BindView(R.id.numberpicker_start)
    NumberPicker pickerStart;
    @BindView(R.id.numberpicker_end)
    NumberPicker pickerEnd;
    /**
     * The ranges are offset by one so the nudges stay inside them: a start of at most 22 pushes
     * end to at most 23, and an end of at least 1 pulls start to at least 0.
     */
    private static final int Start_Min_Value = 0;
    private static final int Start_Max_Value = 22;
    private static final int End_Min_Value = 1;
    private static final int End_Max_Value = 23;
    int startValue = Start_Min_Value;
    int endValue = End_Max_Value;

    public SelectNumTimeWindow(Activity context) {
        super(context, R.layout.window_select_number);
        ButterKnife.bind(this, parent);
        initView();
    }

    private void initView() {
        pickerStart.setMaxValue(Start_Max_Value);
        pickerStart.setMinValue(Start_Min_Value);
        // The max is set before the min, and each value only after both bounds, so the starting
        // values 0 and 23 fall inside the ranges.
        pickerStart.setValue(startValue);

        pickerEnd.setMaxValue(End_Max_Value);
        pickerEnd.setMinValue(End_Min_Value);
        pickerEnd.setValue(endValue);


        // Without wrapping, scrolling end past 23 cannot jump back to 0 and break the
        // start-below-end order.
        pickerStart.setWrapSelectorWheel(false);
        pickerEnd.setWrapSelectorWheel(false);
        pickerStart.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                startValue = picker.getValue();
                // Pushes the end to one step above the start when the start catches up, e.g.
                // moving start to 10 while end is 10 gives end 11.
                if (startValue >= endValue) {
                    endValue = startValue + 1;
                    // Setting a picker's value from code does not fire its change listener, so the
                    // two listeners do not call each other in a loop.
                    pickerEnd.setValue(endValue);
                }
            }
        });
        pickerEnd.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                endValue = picker.getValue();
                // Mirror rule: pulls the start to one step below the end when the end reaches it.
                if (endValue <= startValue) {
                    startValue = endValue - 1;
                    pickerStart.setValue(startValue);
                }
            }
        });
    }


    @Override
    public void setData(Object object) {

    }

    @OnClick({R.id.tv_wind_select_num_cancel, R.id.tv_wind_select_num_sure, R.id.rlayout_wind_select_num, R.id.layout_wind_select_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wind_select_num_cancel:
                hide();
                break;
            case R.id.tv_wind_select_num_sure:
                // Reads the pickers directly rather than the mirrored fields.
                int start = pickerStart.getValue();
                int end = pickerEnd.getValue();
                if (end > start) {//排除会相等的情况
                    if (handler != null) {
                        handler.onSelect(start, end);
                    }
                }
                // Hides whether or not a pair was reported.
                hide();
                break;
            case R.id.rlayout_wind_select_num:
                hide();
                break;
        }
    }

    public void setOnSelectListener(OnSelectNumberTimeHandler handler) {
        this.handler = handler;
    }

    public interface OnSelectNumberTimeHandler {
        void onSelect(int start, int end);
    }
}
