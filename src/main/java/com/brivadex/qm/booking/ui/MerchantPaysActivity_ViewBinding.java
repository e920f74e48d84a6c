/*
 * Binds MerchantPaysActivity's views by id into its package-visible fields using ButterKnife's
 * Utils helpers. It routes clicks on four of them (deduction text, arrow, pay button and
 * add-remark text) to the activity's onClick through DebouncingOnClickListener. Those four views
 * are kept so unbind can detach their listeners; unbind then nulls every bound field and may run
 * only once per binding.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MerchantPaysActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MerchantPaysActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View dikouInfoView;
  private View arrowView;
  private View surePayView;
  private View addRemarkView;

  public MerchantPaysActivity_ViewBinding(MerchantPaysActivity activity) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public MerchantPaysActivity_ViewBinding(final MerchantPaysActivity target, View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field if the id is missing or the view
    // has another type.
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pays_name, "field 'tvMerchantName'", TextView.class);
    target.etvInputAmount = Utils.findRequiredViewAsType(source, R.id.etv_merchant_pays_payamount, "field 'etvInputAmount'", EditText.class);
    target.chbSelectDikou = Utils.findRequiredViewAsType(source, R.id.chb_merchant_pays_select_dikou, "field 'chbSelectDikou'", CheckBox.class);
    View view;
    // The view is found once and then cast, so the same instance serves as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_merchant_pays_select_dikou, "field 'tvDikouInfo' and method 'onClick'");
    target.tvDikouInfo = Utils.castView(view, R.id.tv_merchant_pays_select_dikou, "field 'tvDikouInfo'", TextView.class);
    dikouInfoView = view;
    // Debouncing drops extra clicks that arrive while an earlier one is still being handled, so a
    // double tap on pay does not send two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pays_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvMaxUsable = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pays_max_pad, "field 'tvMaxUsable'", TextView.class);
    target.tvHadCount = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pays_user_pad, "field 'tvHadCount'", TextView.class);
    target.tvMerchantRate = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pays_rate, "field 'tvMerchantRate'", TextView.class);
    target.tvPingAnToMoenyCount = Utils.findRequiredViewAsType(source, R.id.tv_pingan_money_count, "field 'tvPingAnToMoenyCount'", TextView.class);
    target.layoutDikouInfo = Utils.findRequiredViewAsType(source, R.id.layout_merchant_pays_dikou_info, "field 'layoutDikouInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_merchant_pays_arrow, "field 'imgArrow' and method 'onClick'");
    target.imgArrow = Utils.castView(view, R.id.img_merchant_pays_arrow, "field 'imgArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_pays_sure_pay, "field 'tvSurePay' and method 'onClick'");
    target.tvSurePay = Utils.castView(view, R.id.btn_merchant_pays_sure_pay, "field 'tvSurePay'", TextView.class);
    surePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etv_merchant_pays_remark, "field 'etvRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_merchant_pays_market_add, "field 'tvAddRemark' and method 'onClick'");
    target.tvAddRemark = Utils.castView(view, R.id.tv_merchant_pays_market_add, "field 'tvAddRemark'", TextView.class);
    addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pays_remarks_con, "field 'tvRemarks'", TextView.class);
    target.layoutNoDiscount = Utils.findRequiredViewAsType(source, R.id.layout_merchant_pays_no_discount, "field 'layoutNoDiscount'", LinearLayout.class);
    target.chbNoDiscount1 = Utils.findRequiredViewAsType(source, R.id.chb_merchant_pays_select_nodiscount1, "field 'chbNoDiscount1'", CheckBox.class);
    target.chbNoDiscount2 = Utils.findRequiredViewAsType(source, R.id.chb_merchant_pays_select_nodiscount2, "field 'chbNoDiscount2'", CheckBox.class);
    target.etvNoDiscountAmount = Utils.findRequiredViewAsType(source, R.id.etv_merchant_pays_nodiscount_money, "field 'etvNoDiscountAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    MerchantPaysActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantName = null;
    target.etvInputAmount = null;
    target.chbSelectDikou = null;
    target.tvDikouInfo = null;
    target.tvNeedPay = null;
    target.tvMaxUsable = null;
    target.tvHadCount = null;
    target.tvMerchantRate = null;
    target.tvPingAnToMoenyCount = null;
    target.layoutDikouInfo = null;
    target.imgArrow = null;
    target.tvSurePay = null;
    target.etvRemark = null;
    target.tvAddRemark = null;
    target.tvRemarks = null;
    target.layoutNoDiscount = null;
    target.chbNoDiscount1 = null;
    target.chbNoDiscount2 = null;
    target.etvNoDiscountAmount = null;

    // Removing the listeners stops these views from keeping the activity reachable after unbind.
    dikouInfoView.setOnClickListener(null);
    dikouInfoView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    surePayView.setOnClickListener(null);
    surePayView = null;
    addRemarkView.setOnClickListener(null);
    addRemarkView = null;
  }
}
