/*
 * Connects the views of BusinessCerActivity's layout to that activity's fields, routes two click
 * sources to its onClick, and then releases everything in unbind. The constructor resolves each id
 * under the source view and fails with an exception if a required view is missing or of the wrong
 * type, so layout and fields must stay in step. Only the views held in the two numbered fields
 * carry listeners. unbind nulls every bound field, removes both listeners and throws if the
 * binding was already cleared.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.MyGridView;

public class BusinessCerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the binding as released.
   */
  private BusinessCerActivity target;

  /**
   * Holds the view with id tv_busi_cer_faren_type so unbind can remove its listener.
   */
  private View view2131298804;

  /**
   * Holds the tv_submit_busi_cer view for the same reason; that view has no field on the activity.
   */
  private View view2131299834;

  public BusinessCerActivity_ViewBinding(BusinessCerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCerActivity_ViewBinding(final BusinessCerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent under source, or when the view is not of the requested class.
    target.etvName = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_name, "field 'etvName'", EditText.class);
    target.etvAddress = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_address, "field 'etvAddress'", EditText.class);
    target.etvAccount = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_duigong_account, "field 'etvAccount'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_busi_cer_certifi_type, "field 'radioGroup'", RadioGroup.class);
    target.radioThird = Utils.findRequiredViewAsType(source, R.id.radiob_busi_certifi_third, "field 'radioThird'", RadioButton.class);
    target.radioFrist = Utils.findRequiredViewAsType(source, R.id.radiob_busi_certifi_first, "field 'radioFrist'", RadioButton.class);
    target.etvXinyong = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_xinyong, "field 'etvXinyong'", EditText.class);
    target.etvYingyeZhizhao = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_yingye_number, "field 'etvYingyeZhizhao'", EditText.class);
    target.etvJIgou = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_jigoudaima, "field 'etvJIgou'", EditText.class);
    target.etvSuiwu = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_suiwuzheng, "field 'etvSuiwu'", EditText.class);
    target.etvFarenName = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_faren_name, "field 'etvFarenName'", EditText.class);
    // tvCerID is resolved in two steps because one view serves both as a field and as a click
    // source. findRequiredView checks that it is present, and castView then checks the TextView
    // type.
    view = Utils.findRequiredView(source, R.id.tv_busi_cer_faren_type, "field 'tvCerID' and method 'onClick'");
    target.tvCerID = Utils.castView(view, R.id.tv_busi_cer_faren_type, "field 'tvCerID'", TextView.class);
    view2131298804 = view;
    // The clicked view itself is passed on, so one onClick serves both click sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etvFarenZheng = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_faren_number, "field 'etvFarenZheng'", EditText.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_faren_phone, "field 'etvPhone'", EditText.class);
    target.etvOpenBankName = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_kaihu_bankname, "field 'etvOpenBankName'", EditText.class);
    target.etvZhiHangName = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_zhihang_name, "field 'etvZhiHangName'", EditText.class);
    target.etvZhiHangNumber = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_12_number, "field 'etvZhiHangNumber'", EditText.class);
    target.etvInProvince = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_in_province, "field 'etvInProvince'", EditText.class);
    target.etvInCity = Utils.findRequiredViewAsType(source, R.id.etv_busi_cer_in_city, "field 'etvInCity'", EditText.class);
    target.layoutXinYong = Utils.findRequiredViewAsType(source, R.id.layout_busi_cer_xinyong, "field 'layoutXinYong'", LinearLayout.class);
    target.layoutYingYe = Utils.findRequiredViewAsType(source, R.id.layout_busi_cer_yingyezhizhao, "field 'layoutYingYe'", LinearLayout.class);
    target.layoutJiGou = Utils.findRequiredViewAsType(source, R.id.layout_busi_cer_zuzijigou, "field 'layoutJiGou'", LinearLayout.class);
    target.layoutSuiWu = Utils.findRequiredViewAsType(source, R.id.layout_busi_cer_suiwu, "field 'layoutSuiWu'", LinearLayout.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_signup_status, "field 'layoutStatus'", LinearLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_shoper_signup_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_shoper_signup_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_shoper_signup_reason, "field 'tvReason'", TextView.class);
    target.rlayoutUnClick = Utils.findRequiredViewAsType(source, R.id.rlayout_busi_cer_unclick, "field 'rlayoutUnClick'", RelativeLayout.class);
    target.layoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_busi_cer_submit, "field 'layoutSubmit'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_busi_cer_content, "field 'layoutContent'", LinearLayout.class);
    // The grid is bound as MyGridView, so the layout must use that widget at this id.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridv_busi_cer_photos, "field 'gridView'", MyGridView.class);
    // Submit is bound for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_submit_busi_cer, "method 'onClick'");
    view2131299834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCerActivity target = this.target;
    // Calling unbind twice fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.etvName = null;
    target.etvAddress = null;
    target.etvAccount = null;
    target.radioGroup = null;
    target.radioThird = null;
    target.radioFrist = null;
    target.etvXinyong = null;
    target.etvYingyeZhizhao = null;
    target.etvJIgou = null;
    target.etvSuiwu = null;
    target.etvFarenName = null;
    target.tvCerID = null;
    target.etvFarenZheng = null;
    target.etvPhone = null;
    target.etvOpenBankName = null;
    target.etvZhiHangName = null;
    target.etvZhiHangNumber = null;
    target.etvInProvince = null;
    target.etvInCity = null;
    target.layoutXinYong = null;
    target.layoutYingYe = null;
    target.layoutJiGou = null;
    target.layoutSuiWu = null;
    target.layoutStatus = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.rlayoutUnClick = null;
    target.layoutSubmit = null;
    target.layoutContent = null;
    target.gridView = null;

    // The listeners are removed because each anonymous listener holds the target activity.
    view2131298804.setOnClickListener(null);
    view2131298804 = null;
    view2131299834.setOnClickListener(null);
    view2131299834 = null;
  }
}
