/*
 * Confirmation sheet for deleting a DyInfoBean: setData stores the item, the delete label hands it
 * to OnDelDyClickHandler, and cancel or a tap on parent just hides the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.explore.bean.DyInfoBean;

public class DeleteDyWindow extends BaseWindow {

    public DeleteDyWindow(Activity con) {
        super(con, R.layout.item_part_del_dy);
        ButterKnife.bind(this, parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    DyInfoBean bean;

    @Override
    public void setData(Object object) {
        // Casts without a check, so any object other than a DyInfoBean or null throws
        // ClassCastException here.
        bean = (DyInfoBean) object;
    }

    @OnClick({R.id.tv_atten_dy_del, R.id.tv_atten_dy_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_atten_dy_del:
                if (handler != null) {
                    // bean is whatever setData last stored, or null if setData was never called;
                    // the window hides whether or not a handler is set.
                    handler.onDelClick(bean);
                }
                hide();
                break;
            case R.id.tv_atten_dy_cancel:
                hide();
                break;
        }
    }

    OnDelDyClickHandler handler;

    public void setOnDelDyClickListener(OnDelDyClickHandler handler) {
        this.handler = handler;
    }

    public interface OnDelDyClickHandler {
        void onDelClick(DyInfoBean bean);
    }
}
