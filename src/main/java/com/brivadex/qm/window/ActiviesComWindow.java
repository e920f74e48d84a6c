/*
 * Popup built from window_activies_comment whose buttons all route through one click handler: the
 * close icon or the outer layout hides it, and the order button opens EvaluateSceneActivity.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.ui.EvaluateSceneActivity;

public class ActiviesComWindow extends BaseWindow {
    public ActiviesComWindow(Activity con) {
        super(con, R.layout.window_activies_comment);
        // ButterKnife.bind runs ActiviesComWindow_ViewBinding against parent, which fills imgClose
        // and wires the four click ids; parent must already be inflated by the super constructor.
        ButterKnife.bind(this, parent);
        initView();

    }

    private void initView() {
    }

    @Override
    public void setData(Object object) {
    }

    @BindView(R.id.img_com_win_close)
    ImageView imgClose;

    // layout_window_acti_com is bound only to swallow clicks on the content area
    @OnClick({R.id.img_com_win_close, R.id.btn_win_com_ordercom, R.id.rlayout_window_acti_com, R.id.layout_window_acti_com})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_com_win_close:
            case R.id.rlayout_window_acti_com:
                hide();
                break;
            // Starts the activity from mContext but leaves the window showing.
            case R.id.btn_win_com_ordercom:
                Intent in = new Intent(mContext, EvaluateSceneActivity.class);
                mContext.startActivity(in);
                break;
        }
    }
}
