/*
 * Shows one scroll picker filled with strings through setData. On confirm it passes the chosen
 * string and its position to the handler from setOnItemSelectListener, then hides; cancel only
 * hides.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.widget.PickerScrollView;

import java.util.List;

public class SelectPickerStrWindow extends BaseWindow {

    @BindView(R.id.pickerscroll_select)
    PickerScrollView pickerScrollView;
    OnItemSelectedHandler handler;
    public SelectPickerStrWindow(Activity context) {
        super(context,R.layout.picker_str_select);
        ButterKnife.bind(this, parent);
    }

    @Override
    public void setData(Object object) {
        // Unchecked cast: an argument that is not a List throws ClassCastException here.
        List<String> list= (List<String>) object;
        pickerScrollView.setData(list);
    }

    @OnClick({R.id.tv_picker_select_cancel, R.id.tv_picker_select_sure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_picker_select_cancel:
                hide();
                break;
            case R.id.tv_picker_select_sure:
                // Position and text are both read from the picker at confirm time, so the handler
                // gets the current scroll state.
                int selPos=pickerScrollView.getSelectedPosition();
                String curData=pickerScrollView.getCurData();
                // With no handler set, the window still hides.
                if(handler!=null){
                    handler.onSelected(curData,selPos);
                }
                hide();
                break;
        }
    }

    public void setOnItemSelectListener(OnItemSelectedHandler handler){
        this.handler=handler;
    }

    public interface OnItemSelectedHandler{
        void onSelected(String selData,int selPos);
    }
}
