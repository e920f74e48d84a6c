/*
 * Card-reading fragment that inflates its own layout instead of InfoFragment's, so no "info"
 * argument is needed. Its one button asks the host activity to request permissions and start a
 * scan. The host is stored in onAttach and must be a BaseActivity, and the click further requires
 * it to be a DecodeActivity.
 */
package cn.obdavio.sdk.wiiauth.readcard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.activities.DecodeActivity;
import cn.obdavio.sdk.wiiauth.base.BaseActivity;
import cn.obdavio.sdk.wiiauth.base.InfoFragment;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;

/**
 * 读卡Fragment
 */
public class ReadCardFragment extends InfoFragment {

    private BaseActivity activity;

    public static ReadCardFragment newInstance() {
        return new ReadCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wa_fragment_ble_read_card, container, false);
        bindReadButton(view);
        return view;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    private void bindReadButton(View view) {
        view.findViewById(R.id.btn_read_idcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so the scan is not started twice.
                if (AuthUtils.isDoubleClick()) return;
                ((DecodeActivity) activity).requestPermissionsAndScan();
            }
        });
    }
}
