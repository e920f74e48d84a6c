/*
 * Popup that lists entries through SignUpMenuAdapter and reports confirmation to a listener. The
 * constructor binds the views and wires the adapter, and setData then hands a list to that
 * adapter. Cancel or the background layout only hides the window, while the confirm button calls
 * the registered handler, if there is one, and then hides.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.window.adapter.SignUpMenuAdapter;

import java.util.List;

public class SignUpMenuSelectWindow extends BaseWindow {

    @BindView(R.id.recyclerview_signup_shoper)
    RecyclerView recyclerView;
    SignUpMenuAdapter mAdapter;


    OnSignUpMenuSelectedHandler mHandler;

    public SignUpMenuSelectWindow(Activity context) {
        super(context, R.layout.window_signup_select_menu);
        ButterKnife.bind(this, parent);
        initView();
    }

    private void initView() {

        mAdapter = new SignUpMenuAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast: data must be a List, and any other type throws ClassCastException here.
        List list = (List) data;
        mAdapter.update(list);
    }

    /**
     * layout_shoper_signup_c is listed here but matches no case below, so a tap on it does
     * nothing.
     */
    @OnClick({R.id.layout_signup_select_menu, R.id.layout_shoper_signup_c, R.id.tv_wind_shoper_signup_cancel, R.id.tv_wind_shoper_signup_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wind_shoper_signup_cancel:
            case R.id.layout_signup_select_menu:
                hide();
                break;

            // OnResult carries no arguments, and the window hides whether or not a handler is
            // registered.
            case R.id.tv_wind_shoper_signup_sure:
                if (mHandler != null) {
                    mHandler.OnResult();
                }
                hide();
                break;

        }
    }

    public void setOnSignUpMenuSelectListener(OnSignUpMenuSelectedHandler listener) {
        mHandler = listener;
    }

    public interface OnSignUpMenuSelectedHandler {
        void OnResult();
    }
}
