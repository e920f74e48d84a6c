/*
 * Shows a single scrolling column of strings in a pop-up. On the confirm button it hands the
 * highlighted string to OnPickerSelectedHandler, and the other wired button just hides the window.
 * Both setPickerData and setData replace the column's contents.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.my.iml.OnPickerSelectedHandler;
import com.brivadex.qm.widget.PickerScrollView;

import java.util.List;

/**
 * 滚动选择一项文字（商家类型、分类、日期），确定时把选中的文字交给 OnPickerSelectedHandler
 */
public class PickerShoperWindow extends BaseWindow {

    PickerScrollView pickerScrollView;

    OnPickerSelectedHandler handler;
    int type;

    public PickerShoperWindow(Activity context) {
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

    public void setOnPickerSelectedListener(OnPickerSelectedHandler handler) {
        this.handler = handler;
    }

    /**
     * type 由调用方区分用途
     */
    public void setPickerData(List<String> data, int type) {
        this.type = type;
        pickerScrollView.setData(data);
    }

    @Override
    public void setData(Object data) {
        // The cast only checks that data is a List; the element types are not checked here.
        pickerScrollView.setData((List<String>) data);
    }

    private void onPickerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_picker_select_sure:
                // The string is read before hide() and handed over after it, so the handler runs
                // with the window already hidden. With no handler the choice is dropped.
                String selected = pickerScrollView.getCurData();
                hide();
                if (handler != null) {
                    handler.selected(selected);
                }
                break;
            // The cancel button is the only other view wired to this method, and it lands here.
            default:
                hide();
                break;
        }
    }
}
