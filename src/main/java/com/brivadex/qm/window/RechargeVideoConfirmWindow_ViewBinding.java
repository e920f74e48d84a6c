/*
 * Connects RechargeVideoConfirmWindow's annotated fields and its onClick method to views in the
 * window layout, and undoes that on unbind. The constructor looks up each required view by id and
 * assigns it to the matching field. The submit and close views also get click listeners that
 * forward to target.onClick, where the view id chooses the action. unbind clears the fields and
 * detaches those listeners, and it may run only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RechargeVideoConfirmWindow_ViewBinding implements Unbinder {
  private RechargeVideoConfirmWindow target;

  /**
   * Holds the close view only so unbind can remove its click listener.
   */
  private View view7f09046a;

  /**
   * Holds the submit view for the same reason.
   */
  private View view7f090ffc;

  public RechargeVideoConfirmWindow_ViewBinding(RechargeVideoConfirmWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_recharge_video_title, "field 'tvTitle'", TextView.class);
    target.etvAccount = Utils.findRequiredViewAsType(source, R.id.etv_win_recharge_video_account, "field 'etvAccount'", EditText.class);
    target.tvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_win_recharge_account_title, "field 'tvAccountTip'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_win_recharge_video_acount_type, "field 'tvAccountType'", TextView.class);
    target.tvFacePrice = Utils.findRequiredViewAsType(source, R.id.tv_win_recharge_video_face_price, "field 'tvFacePrice'", TextView.class);
    target.tvPinAnDiscount = Utils.findRequiredViewAsType(source, R.id.tv_win_recharge_video_pingan_info, "field 'tvPinAnDiscount'", TextView.class);
    target.chbPin = Utils.findRequiredViewAsType(source, R.id.chb_win_recharge_video, "field 'chbPin'", CheckBox.class);
    target.tvNeedPrice = Utils.findRequiredViewAsType(source, R.id.tv_win_recharge_video_price, "field 'tvNeedPrice'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_recharge_phone_confirn_slow_tip, "field 'tvTipTitle'", TextView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_recharge_phone_infor, "field 'tvTipInfo'", TextView.class);
    // The submit view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_recharge_phone_confirn_submit_order, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_recharge_phone_confirn_submit_order, "field 'tvSubmit'", TextView.class);
    view7f090ffc = view;
    // The debouncing listener ignores a rapid second click, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_win_recharge_video_close, "method 'onClick'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeVideoConfirmWindow target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etvAccount = null;
    target.tvAccountTip = null;
    target.tvAccountType = null;
    target.tvFacePrice = null;
    target.tvPinAnDiscount = null;
    target.chbPin = null;
    target.tvNeedPrice = null;
    target.tvTipTitle = null;
    target.tvTipInfo = null;
    target.tvSubmit = null;

    // The listeners are detached so these views no longer call back into the window.
    view7f090ffc.setOnClickListener(null);
    view7f090ffc = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
