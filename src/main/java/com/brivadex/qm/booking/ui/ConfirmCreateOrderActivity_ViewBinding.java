/*
 * Looks up the order confirmation activity's views by resource id and stores them in the
 * activity's fields. It also connects two clickable views to the activity's single onClick handler
 * through debouncing listeners. The constructor does every lookup at once, and unbind reverses the
 * work: it nulls each field and detaches both listeners. unbind may succeed only once.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmCreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private ConfirmCreateOrderActivity target;

  /**
   * The two clickable views are kept here, not in the activity, so unbind can still reach them to
   * remove their listeners.
   */
  private View btnConfirmCreateOrder;
  private View imgConfirmOrderClearPhone;

  public ConfirmCreateOrderActivity_ViewBinding(ConfirmCreateOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmCreateOrderActivity_ViewBinding(final ConfirmCreateOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_name, "field 'tvSceneName'", TextView.class);
    target.tvProStyle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_pro, "field 'tvProStyle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_day, "field 'tvDay'", TextView.class);
    target.layoutScene1 = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_scene_1, "field 'layoutScene1'", LinearLayout.class);
    target.layoutScene2 = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_scene_2, "field 'layoutScene2'", LinearLayout.class);
    target.layoutScene3 = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_scene_3, "field 'layoutScene3'", LinearLayout.class);
    target.layoutScene4 = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_scene_4, "field 'layoutScene4'", LinearLayout.class);
    target.tvSceneCon1 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_1, "field 'tvSceneCon1'", TextView.class);
    target.tvSceneCon2 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_2, "field 'tvSceneCon2'", TextView.class);
    target.tvSceneCon3 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_3, "field 'tvSceneCon3'", TextView.class);
    target.tvSceneCon4 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_4, "field 'tvSceneCon4'", TextView.class);
    target.tvSceneMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_money_1, "field 'tvSceneMoney1'", TextView.class);
    target.tvSceneMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_money_2, "field 'tvSceneMoney2'", TextView.class);
    target.tvSceneMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_money_3, "field 'tvSceneMoney3'", TextView.class);
    target.tvSceneMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_money_4, "field 'tvSceneMoney4'", TextView.class);
    target.tvSceneCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_count, "field 'tvSceneCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_total, "field 'tvTotalMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_scene_phone, "field 'tvPhone'", TextView.class);
    target.chbPingAndou = Utils.findRequiredViewAsType(source, R.id.chb_confir_order_select_dikou, "field 'chbPingAndou'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_create_order, "method 'onClick'");
    btnConfirmCreateOrder = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks that arrive in quick
    // succession, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confirm_order_clear_phone, "method 'onClick'");
    imgConfirmOrderClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCreateOrderActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.tvSceneName = null;
    target.tvProStyle = null;
    target.tvDay = null;
    target.layoutScene1 = null;
    target.layoutScene2 = null;
    target.layoutScene3 = null;
    target.layoutScene4 = null;
    target.tvSceneCon1 = null;
    target.tvSceneCon2 = null;
    target.tvSceneCon3 = null;
    target.tvSceneCon4 = null;
    target.tvSceneMoney1 = null;
    target.tvSceneMoney2 = null;
    target.tvSceneMoney3 = null;
    target.tvSceneMoney4 = null;
    target.tvSceneCount = null;
    target.tvTotalMoney = null;
    target.tvPayMoney = null;
    target.tvPhone = null;
    target.chbPingAndou = null;

    // The anonymous listeners capture target, so they are removed to stop these views from keeping
    // the activity reachable.
    btnConfirmCreateOrder.setOnClickListener(null);
    btnConfirmCreateOrder = null;
    imgConfirmOrderClearPhone.setOnClickListener(null);
    imgConfirmOrderClearPhone = null;
  }
}
