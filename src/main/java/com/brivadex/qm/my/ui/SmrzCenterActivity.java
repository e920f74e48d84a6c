/*
 * Shows a sex picker as a bottom sheet and writes the chosen value into a text view. initView
 * wraps the bound relative layout in a BottomSheetBehavior. onClick expands the sheet when the
 * text view is tapped, and collapses it when the close icon or either option is tapped.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class SmrzCenterActivity extends BaseActivity {
    @BindView(R.id.tv_smrz_center_select_sex)
    TextView tvSex;

    @BindView(R.id.rlayout_smrz_center_select_sex)
    RelativeLayout rlayoutSelectSex;

    /**
     * Set in initView; onClick uses it without a null check, so binding and initView must both run
     * before any click arrives.
     */
    BottomSheetBehavior behavior;

    @Override
    public void initView() {
        // BottomSheetBehavior.from throws unless the layout's parameters carry a bottom-sheet
        // behavior, which normally means a direct child of a CoordinatorLayout declared as a
        // bottom sheet.
        behavior = BottomSheetBehavior.from(rlayoutSelectSex);
    }

    @OnClick({R.id.tv_smrz_center_select_sex,R.id.img_smrz_select_sex_close,R.id.tv_smrz_select_man,R.id.tv_smrz_select_women})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_smrz_center_select_sex:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.img_smrz_select_sex_close:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Picking an option collapses the sheet and replaces the text with the localized
            // label, so the same text view both opens the picker and shows the result.
            case R.id.tv_smrz_select_man:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                tvSex.setText(getString(R.string.man));
                break;
            case R.id.tv_smrz_select_women:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                tvSex.setText(getString(R.string.women));
                break;
            default:
                break;
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_smrz_center;
    }
}
