/*
 * Offers a single choice from a list of strings. setData hands the list to the PickerScrollView.
 * The confirm button reports the picker's current string and selected position to the registered
 * handler and then hides the window, while cancel only hides it.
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

/**
 * @Description: 单个选择字符串窗口
 */
public class SelectStrWindow extends BaseWindow {

    @BindView(R.id.pickerscrollview_str)
    PickerScrollView pickerScrollView;

    OnSelectStrHandler handler;

    /**
     * Optional; while unset, confirming simply closes the window without reporting anything.
     */
    public void setOnSelectStrListener(OnSelectStrHandler handler) {
        this.handler = handler;
    }

    public SelectStrWindow(Activity context) {
        super(context, R.layout.window_select_str);
        ButterKnife.bind(this, parent);
        initView();
    }

    //设置数据
    @Override
    public void setData(Object data) {
        // data must be a List of String; the unchecked cast throws ClassCastException for other
        // types.
        List<String> datas = (List<String>) data;
        pickerScrollView.setData(datas);
    }


    public void initView() {

    }

    @OnClick({R.id.tv_wind_select_str_cancel
            , R.id.tv_wind_select_str_sure})
    public void onClick(View v) {
        // Both buttons share this method through the binding, so the view id decides the action.
        switch (v.getId()) {
            case R.id.tv_wind_select_str_cancel:
                hide();
                break;
            case R.id.tv_wind_select_str_sure:
                String curData = pickerScrollView.getCurData();
                if (handler != null) {
                    // The value and the position are both read from the picker at the moment of
                    // the tap, before the window is hidden.
                    handler.onSelected(curData, pickerScrollView.getSelectedPosition());
                }
                hide();
                break;
            default:
                break;
        }
    }


    public interface OnSelectStrHandler {
        void onSelected(String selected, int position);
    }


}
