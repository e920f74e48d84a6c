/*
 * Tip popup with one acknowledgement button; tapping it notifies the registered handler and then
 * hides the window. setData does nothing, and the constructor only binds the views.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;

public class UploadPicTipWindow extends BaseWindow {

    @BindView(R.id.tv_win_upload_iknown)
    TextView tvIKnown;

    OnIKnownClickHandler handler;

    public UploadPicTipWindow(Activity context) {
        super(context, R.layout.window_upload_pic_tip);
        ButterKnife.bind(this, parent);
    }


    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.tv_win_upload_iknown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_win_upload_iknown:
                // hide runs only inside this check, so with no handler registered the tap leaves
                // the window showing.
                if (handler != null) {
                    handler.onKnownClick();
                    hide();
                }
                break;
        }
    }

    public void setOnIKnownClickListener(OnIKnownClickHandler listener) {
        handler = listener;
    }

    public interface OnIKnownClickHandler {
        void onKnownClick();
    }
}
