/*
 * Edits the price and the open or closed state of venue schedules passed in through the intent,
 * either for one schedule or, when the DoAllSchdule extra is present, for the whole list at once.
 * initView reads the extras, chooses the title and whether the time row is shown, then fills the
 * form from the first schedule. Save checks and parses the price, maps the radio choice to a
 * status code, and sends one request built from the whole list through SceneSchduleEditPresenter.
 * A successful result closes the screen with RESULT_OK.
 */
package com.brivadex.qm.business.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.VenueScheduleBean;
import com.brivadex.qm.business.presenter.SceneSchduleEditPresenter;
import com.brivadex.qm.business.util.BuildVenueSchduleUtil;
import com.brivadex.qm.business.view.EditVenueSchduleInfoView;

import java.util.List;

public class SceneSchduleEditActivity extends BaseActivity implements EditVenueSchduleInfoView {

    @BindView(R.id.etv_scene_schdule_eidt_price)
    EditText etvPrice;

    @BindView(R.id.radiog_scene_schdule_edit)
    RadioGroup radioGroup;

    @BindView(R.id.radiob_scene_schdule_edit_close)
    RadioButton radioClose;

    @BindView(R.id.radiob_scene_schdule_edit_open)
    RadioButton radioOpen;

    @BindView(R.id.layout_scene_shcdule_eidt_time)
    LinearLayout layoutTime;

    @BindView(R.id.tv_scene_schdule_edit_time)
    TextView tvTime;

    @BindView(R.id.tv_scene_schdule_edit_name)
    TextView tvSchduleName;

    List<VenueScheduleBean> scheduleList;

    String mMerchantId;

    SceneSchduleEditPresenter mPresenter;

    /**
     * These status codes go into the edit bean as the bookable value: "0" for open and "1" for
     * closed.
     */
    private static final String Venue_Schdule_Status_Enable_Open = "0";
    private static final String Venue_Schdule_Status_Enable_Close = "1";

    boolean mDoAllSchdule = false;

    @Override
    public int contentViewId() {
        return R.layout.activity_scene_schdule_edit;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.scene_schdule_edit));
        // Only the presence of the extra is checked, so any value, including false, switches the
        // screen to bulk mode.
        if (getIntent().hasExtra("DoAllSchdule")) {
            mDoAllSchdule = true;
            setTitleName(getString(R.string.scene_schdule_all_edit));
        }
        if (getIntent().hasExtra("VenueSchduleList")) {
            scheduleList = (List<VenueScheduleBean>) getIntent().getSerializableExtra("VenueSchduleList");
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        mPresenter = new SceneSchduleEditPresenter(this);

        if (mDoAllSchdule) {
            // 将时间进行隐藏
            layoutTime.setVisibility(View.GONE);
        } else {
            layoutTime.setVisibility(View.VISIBLE);
        }
        refreshVenueSite();
    }

    private void refreshVenueSite() {
        // With a missing or empty list, the form keeps its layout defaults.
        if (scheduleList == null || scheduleList.isEmpty()) {
            return;
        }
        // The form always shows the first schedule, even in bulk mode, where the single price and
        // status entered then apply to every schedule in the list.
        VenueScheduleBean schduleBean = scheduleList.get(0);
        tvSchduleName.setText(schduleBean.getName());
        tvTime.setText(schduleBean.getStartTime() + "-" + schduleBean.getEndTime());
        etvPrice.setText(String.valueOf(schduleBean.getPrice()));

        // The radio buttons start from isOpen, so a save without any change sends the first
        // schedule's current state.
        if (schduleBean.isOpen()) {
            radioOpen.setChecked(true);
        } else {
            radioClose.setChecked(true);
        }
    }

    @OnClick(R.id.tv_scene_schdule_edit_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scene_schdule_edit_save:
                String price = etvPrice.getText().toString();
                // An empty price is rejected here. The text is then parsed as a double.
                if (StringUtil.isEmpty(price)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_inpute_price));
                    return;
                }
                String bookable = "";
                // Any checked id other than the close button, including no selection at all,
                // counts as open.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radiob_scene_schdule_edit_close) {
                    // 关闭
                    bookable = Venue_Schdule_Status_Enable_Close;
                } else {
                    // 开启
                    bookable = Venue_Schdule_Status_Enable_Open;
                }
                double editPrice;
                try {
                    // For example, "25.5" becomes 25.5, while "abc" throws and gets the same toast
                    // as an empty price, without sending a request.
                    editPrice = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mContext, getString(R.string.please_inpute_price));
                    return;
                }
                mPresenter.editSchduleInfo(BuildVenueSchduleUtil.buildEditSchduelBean(scheduleList, editPrice, bookable, mMerchantId));
                break;
            default:
        }
    }

    @Override
    public void editSchduleInfoResult(ResultBean result) {
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.change_schdule_success));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
