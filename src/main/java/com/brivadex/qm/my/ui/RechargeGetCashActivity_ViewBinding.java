/*
 * Binds the views of a RechargeGetCashActivity layout to its fields and attaches click handling,
 * implementing ButterKnife's Unbinder so the links can be released later. The constructor looks up
 * fourteen views under a root view and casts each to its field's type. For four of them it
 * installs a debouncing listener that forwards to the activity's single onClick method. Each of
 * those four views is kept in a field here so unbind can detach its listener later. Unbind may run
 * only once after construction; a second call fails.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RechargeGetCashActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private RechargeGetCashActivity target;

  /**
   * Clickable view retained only so unbind can remove its listener; the same holds for the three
   * view fields below.
   */
  private View view2131298731;

  private View view2131297627;

  private View view2131298646;

  private View view2131296375;

  public RechargeGetCashActivity_ViewBinding(RechargeGetCashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeGetCashActivity_ViewBinding(final RechargeGetCashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text only names the field in that error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type_tip, "field 'tvType'", TextView.class);
    target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.img_recharge_bank_logo, "field 'imgBankLogo'", ImageView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_recharge_bank, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tv_recharge_bank, "field 'tvBankName'", TextView.class);
    view2131298731 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap reaches onClick once. All four listeners call the same onClick, which must
    // tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRechargeTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_or_getcash_tip, "field 'tvRechargeTip'", TextView.class);
    target.etvMoneySum = Utils.findRequiredViewAsType(source, R.id.etv_recharge_money_sum, "field 'etvMoneySum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_recharge_money_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_recharge_money_clear, "field 'imgClear'", ImageView.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRechargeLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_limit_tip, "field 'tvRechargeLimitTip'", TextView.class);
    target.layoutGetCashTip = Utils.findRequiredViewAsType(source, R.id.layout_getcash_blance_tip, "field 'layoutGetCashTip'", LinearLayout.class);
    target.layoutBank = Utils.findRequiredViewAsType(source, R.id.layout_recharge_getcash_bank, "field 'layoutBank'", LinearLayout.class);
    target.tvGetcashCount = Utils.findRequiredViewAsType(source, R.id.tv_getcash_count, "field 'tvGetcashCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcash_getcash_all, "field 'tvGetcashAll' and method 'onClick'");
    target.tvGetcashAll = Utils.castView(view, R.id.tv_getcash_getcash_all, "field 'tvGetcashAll'", TextView.class);
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoEnoughTip = Utils.findRequiredViewAsType(source, R.id.tv_getcash_no_enough_money_tip, "field 'tvNoEnoughTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge_sure, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge_sure, "field 'btnRecharge'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetCashLimit = Utils.findRequiredViewAsType(source, R.id.tv_getcash_time_limit, "field 'tvGetCashLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeGetCashActivity target = this.target;
    // Because target is cleared before the fields, a second call stops here and throws instead of
    // working on already released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.tvType = null;
    target.imgBankLogo = null;
    target.tvBankName = null;
    target.tvRechargeTip = null;
    target.etvMoneySum = null;
    target.imgClear = null;
    target.tvRechargeLimitTip = null;
    target.layoutGetCashTip = null;
    target.layoutBank = null;
    target.tvGetcashCount = null;
    target.tvGetcashAll = null;
    target.tvNoEnoughTip = null;
    target.btnRecharge = null;
    target.tvGetCashLimit = null;

    // Removing each listener breaks the anonymous class's reference back to the activity; the
    // retained view is then released.
    view2131298731.setOnClickListener(null);
    view2131298731 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
