/*
 * Menu popup from window_arround_menu. All seven option views feed onClick, but only the cancel
 * label and the view_window_arround_other backdrop have a case, and both just hide the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;

public class ArroundMenuWindow extends BaseWindow {
    public ArroundMenuWindow(Activity con) {
        super(con, R.layout.window_arround_menu);
        ButterKnife.bind(this, parent);
    }

    @Override
    public void setData(Object object) {

    }


    @OnClick({R.id.view_window_arround_other, R.id.tv_wind_arround_check_gril, R.id.tv_wind_arround_check_man, R.id.tv_wind_arround_check_all, R.id.tv_wind_arround_people, R.id.tv_wind_arround_clear, R.id.tv_wind_arround_cancel})
    public void onClick(View v) {
        // Ids with no case, such as the check and clear labels, still consume the tap without any
        // effect.
        switch (v.getId()) {
            case R.id.tv_wind_arround_cancel:
                hide();
                break;
            case R.id.view_window_arround_other:
                hide();
                break;
        }
    }
}
