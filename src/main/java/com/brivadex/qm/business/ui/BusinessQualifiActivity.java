/*
 * Shows a qualification screen whose radio group switches between two sections, layoutQiye and
 * layoutPerson, so only one is visible after a change, and routes taps on four rows to onClick.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class BusinessQualifiActivity extends BaseActivity {

    @BindView(R.id.radiog_business_qualifi)
    RadioGroup radioGroup;
    @BindView(R.id.layout_business_qualifi_qiye)
    LinearLayout layoutQiye;
    @BindView(R.id.layout_business_qualifi_person)
    LinearLayout layoutPerson;

    @Override
    public int contentViewId() {
        return R.layout.activity_business_qualifi;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.business_quali));

        // Any checked id other than radio_business_qualifi_qiye, including -1 when the group's
        // check is cleared, shows layoutPerson; the state before the first change comes from the
        // layout, since this only runs on changes.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_business_qualifi_qiye) {
                    layoutQiye.setVisibility(View.VISIBLE);
                    layoutPerson.setVisibility(View.GONE);
                } else {
                    layoutQiye.setVisibility(View.GONE);
                    layoutPerson.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The binding wires each of these four ids to this method, and view.getId() tells them apart.
     */
    @OnClick({R.id.rlayout_business_qualifi_yyzz, R.id.rlayout_business_qualifi_xkz,
            R.id.rlayout_business_qualifi_scgrzj, R.id.rlayout_business_qualifi_spaqlhfj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_business_qualifi_yyzz:
                break;
            case R.id.rlayout_business_qualifi_xkz:
                break;
            case R.id.rlayout_business_qualifi_scgrzj:
                break;
            case R.id.rlayout_business_qualifi_spaqlhfj:
                break;
            default:
                break;
        }
    }
}
