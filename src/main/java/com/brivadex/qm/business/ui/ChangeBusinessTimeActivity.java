/*
 * Edits a set of business days and up to three opening-time ranges through three bottom sheets:
 * one with seven day check boxes, and one each with hour and minute pickers for start and end
 * times. Tapping a start or end text in onTimeSelectClick expands the matching sheet and records
 * that text view in tvCurStartT or tvCurEndT. That sheet's sure button then collapses it, and
 * writeStartTime or writeEndTime puts the picked time into the recorded view. The day sheet's sure
 * button rebuilds tvSelectDay from the check boxes. Add and delete buttons show or hide the three
 * time rows, and the add row is hidden while all three show.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.widget.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class ChangeBusinessTimeActivity extends BaseActivity {
    //weekday
    @BindView(R.id.rlayout_business_day)
    RelativeLayout rlayoutDay;
    @BindView(R.id.chb_busi_day_1)
    CheckBox chb1;
    @BindView(R.id.chb_busi_day_2)
    CheckBox chb2;
    @BindView(R.id.chb_busi_day_3)
    CheckBox chb3;
    @BindView(R.id.chb_busi_day_4)
    CheckBox chb4;
    @BindView(R.id.chb_busi_day_5)
    CheckBox chb5;
    @BindView(R.id.chb_busi_day_6)
    CheckBox chb6;
    @BindView(R.id.chb_busi_day_7)
    CheckBox chb7;
    /**
     * Created in initView from rlayoutDay; the same holds for startTimeBehavior and
     * endTimeBehavior, so none may be used before initView has run.
     */
    BottomSheetBehavior dayBehavior;

    //starttime
    @BindView(R.id.rlayout_business_starttime)
    RelativeLayout rlayoutStartTime;
    @BindView(R.id.pickerscroll_busi_select_starttime_hour)
    PickerScrollView pickStartHour;
    @BindView(R.id.pickerscroll_busi_select_starttime_minute)
    PickerScrollView pickStartM;
    BottomSheetBehavior startTimeBehavior;
    //endtime
    @BindView(R.id.rlayout_business_endtime)
    RelativeLayout rlayoutEndTime;
    @BindView(R.id.pickerscroll_busi_select_endtime_hour)
    PickerScrollView pickEndHour;
    @BindView(R.id.pickerscroll_busi_select_endtime_minute)
    PickerScrollView pickEndM;
    BottomSheetBehavior endTimeBehavior;

    //select day text
    @BindView(R.id.tv_business_selecttime_day)
    TextView tvSelectDay;
    //select time1
    @BindView(R.id.layout_busi_select_time1)
    LinearLayout layoutTime1;
    @BindView(R.id.tv_busi_selecttime_start1)
    TextView tvStartTime1;
    @BindView(R.id.tv_busi_selecttime_end1)
    TextView tvEndTime1;
    @BindView(R.id.img_busi_select_time_del1)
    ImageView imgDel1;
    //select time2
    @BindView(R.id.layout_busi_select_time2)
    LinearLayout layoutTime2;
    @BindView(R.id.tv_busi_selecttime_start2)
    TextView tvStartTime2;
    @BindView(R.id.tv_busi_selecttime_end2)
    TextView tvEndTime2;
    @BindView(R.id.img_busi_select_time_del2)
    ImageView imgDel2;
    //select time3
    @BindView(R.id.layout_busi_select_time3)
    LinearLayout layoutTime3;
    @BindView(R.id.tv_busi_selecttime_start3)
    TextView tvStartTime3;
    @BindView(R.id.tv_busi_selecttime_end3)
    TextView tvEndTime3;
    @BindView(R.id.img_busi_select_time_del3)
    ImageView imgDel3;
    //add time
    @BindView(R.id.rlayout_business_selecttime_add)
    RelativeLayout rlayoutAddTime;

    /**
     * The start text view that the next start-sheet sure writes to; it is null until a start text
     * is tapped, and in that case writeStartTime writes nothing. It stays set after sure, so
     * confirming again without a new tap overwrites the same view. tvCurEndT works the same way
     * for end times.
     */
    TextView tvCurStartT;
    TextView tvCurEndT;


    @Override
    public int contentViewId() {
        return R.layout.activity_change_business_time;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.chage_business_time));

        // BottomSheetBehavior.from requires each view to be a direct child of a CoordinatorLayout
        // with a bottom-sheet behavior in the layout, and throws IllegalArgumentException
        // otherwise.
        dayBehavior = BottomSheetBehavior.from(rlayoutDay);
        startTimeBehavior = BottomSheetBehavior.from(rlayoutStartTime);
        endTimeBehavior = BottomSheetBehavior.from(rlayoutEndTime);

        // Each picker gets its own new list: hours 00 to 23 and minutes 00 to 59, all zero-padded
        // to two digits.
        pickStartHour.setData(getHourList());
        pickStartM.setData(getMinuteList());
        pickEndHour.setData(getHourList());
        pickEndM.setData(getMinuteList());
    }

    @OnClick({R.id.tv_busi_selecttime_start_cancel, R.id.tv_busi_selecttime_start_sure,
            R.id.tv_busi_selecttime_end_cancel, R.id.tv_busi_selecttime_end_sure, R.id.tv_business_selecttime_day,
            R.id.rlayout_business_selecttime_add, R.id.tv_busi_selectday_cancel, R.id.tv_busi_selectday_sure,
            R.id.img_busi_select_time_del1, R.id.img_busi_select_time_del2, R.id.img_busi_select_time_del3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_business_selecttime_day:
                dayBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_busi_selectday_cancel:
                dayBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_busi_selectday_sure:
                dayBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The day text is rebuilt only on sure; cancel collapses the sheet but leaves the
                // check boxes as the user left them, so the next sure picks those changes up.
                tvSelectDay.setText(getSelectDay());
                break;
            case R.id.tv_busi_selecttime_start_cancel:
                startTimeBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_busi_selecttime_start_sure:
                startTimeBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The picker values are joined with a colon, so pickers showing 08 and 30 give
                // 08:30, written to whichever start view tvCurStartT holds.
                writeStartTime(pickStartHour.getCurData() + ":" + pickStartM.getCurData());
                break;
            case R.id.tv_busi_selecttime_end_cancel:
                endTimeBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_busi_selecttime_end_sure:
                endTimeBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                writeEndTime(pickEndHour.getCurData() + ":" + pickEndM.getCurData());
                break;
            case R.id.rlayout_business_selecttime_add:
                // Shows the first hidden row in the order 1, 2, 3; for example, with rows 1 and 3
                // visible and row 2 deleted, add brings back row 2. If no row is GONE, nothing
                // changes.
                if (layoutTime1.getVisibility() == View.GONE) {
                    layoutTime1.setVisibility(View.VISIBLE);
                } else if (layoutTime2.getVisibility() == View.GONE) {
                    layoutTime2.setVisibility(View.VISIBLE);
                } else if (layoutTime3.getVisibility() == View.GONE) {
                    layoutTime3.setVisibility(View.VISIBLE);
                }

                // Run after every add or delete so the add row reappears once any slot is free and
                // disappears when all three are shown.
                checkIsDisplayAddTimeLayout();
                break;
            case R.id.img_busi_select_time_del1:
                // Deleting only hides the row; its start and end texts keep their values and
                // reappear if the row is added again.
                layoutTime1.setVisibility(View.GONE);
                checkIsDisplayAddTimeLayout();
                break;
            case R.id.img_busi_select_time_del2:
                layoutTime2.setVisibility(View.GONE);
                checkIsDisplayAddTimeLayout();
                break;
            case R.id.img_busi_select_time_del3:
                layoutTime3.setVisibility(View.GONE);
                checkIsDisplayAddTimeLayout();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_busi_selecttime_start1, R.id.tv_busi_selecttime_end1,
            R.id.tv_busi_selecttime_start2, R.id.tv_busi_selecttime_end2,
            R.id.tv_busi_selecttime_start3, R.id.tv_busi_selecttime_end3})
    public void onTimeSelectClick(View view) {
        // Only chooses the target and opens the sheet; nothing is written until that sheet's sure
        // button is pressed in onClick.
        switch (view.getId()) {
            case R.id.tv_busi_selecttime_start1:
                startTimeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                tvCurStartT = tvStartTime1;
                break;
            case R.id.tv_busi_selecttime_start2:
                startTimeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                tvCurStartT = tvStartTime2;
                break;
            case R.id.tv_busi_selecttime_start3:
                startTimeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                tvCurStartT = tvStartTime3;
                break;
            case R.id.tv_busi_selecttime_end1:
                endTimeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                tvCurEndT = tvEndTime1;
                break;
            case R.id.tv_busi_selecttime_end2:
                endTimeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                tvCurEndT = tvEndTime2;
                break;
            case R.id.tv_busi_selecttime_end3:
                endTimeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                tvCurEndT = tvEndTime3;
                break;
            default:
                break;
        }
    }

    public void writeStartTime(String timeStr) {
        // Matches by reference against the three start views; a null or other value matches none,
        // so the text is dropped.
        if (tvCurStartT == tvStartTime1) {
            tvStartTime1.setText(timeStr);
        } else if (tvCurStartT == tvStartTime2) {
            tvStartTime2.setText(timeStr);
        } else if (tvCurStartT == tvStartTime3) {
            tvStartTime3.setText(timeStr);
        }
    }

    public void writeEndTime(String timeStr) {
        if (tvCurEndT == tvEndTime1) {
            tvEndTime1.setText(timeStr);
        } else if (tvCurEndT == tvEndTime2) {
            tvEndTime2.setText(timeStr);
        } else if (tvCurEndT == tvEndTime3) {
            tvEndTime3.setText(timeStr);
        }
    }

    private void checkIsDisplayAddTimeLayout() {
        // Only GONE counts as a free slot, so a row set to INVISIBLE would still count as shown.
        if (layoutTime1.getVisibility() != View.GONE && layoutTime2.getVisibility() != View.GONE
                && layoutTime3.getVisibility() != View.GONE) {
            rlayoutAddTime.setVisibility(View.GONE);
        } else {
            rlayoutAddTime.setVisibility(View.VISIBLE);
        }

    }

    private List<String> getHourList() {
        List<String> hourList = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            // Values below 10 get a leading zero: 7 becomes 07 and 15 stays 15.
            hourList.add((i < 10 ? "0" : "") + i + "");
        }

        return hourList;
    }

    private List<String> getMinuteList() {
        List<String> mList = new ArrayList<>();

        for (int i = 0; i < 60; i++) {
            mList.add((i < 10 ? "0" : "") + i + "");
        }

        return mList;
    }

    /**
     * Joins the labels of the checked boxes, chb1 through chb7 in that fixed order, with slashes;
     * checking chb1, chb3 and chb7 gives 一/三/日.
     */
    private String getSelectDay() {
        String resultStr = "";

        if (chb1.isChecked()) {
            resultStr += "一";
        }
        if (chb2.isChecked()) {
            // A slash goes in only when something already precedes, so the result never starts
            // with one, however many early boxes are unchecked.
            if (resultStr.length() > 0) {
                resultStr += "/";
            }
            resultStr += "二";
        }
        if (chb3.isChecked()) {
            if (resultStr.length() > 0) {
                resultStr += "/";
            }
            resultStr += "三";
        }
        if (chb4.isChecked()) {
            if (resultStr.length() > 0) {
                resultStr += "/";
            }
            resultStr += "四";
        }
        if (chb5.isChecked()) {
            if (resultStr.length() > 0) {
                resultStr += "/";
            }
            resultStr += "五";
        }
        if (chb6.isChecked()) {
            if (resultStr.length() > 0) {
                resultStr += "/";
            }
            resultStr += "六";
        }
        if (chb7.isChecked()) {
            if (resultStr.length() > 0) {
                resultStr += "/";
            }
            resultStr += "日";
        }

        // With no box checked the result is empty, and the prompt string
        // please_select_business_day is shown in place of the day list.
        if (StringUtil.isEmpty(resultStr)) {
            resultStr = getString(R.string.please_select_business_day);
        }

        return resultStr;
    }
}
