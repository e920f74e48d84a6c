/*
 * Looks up each required view by id under a root view and stores it in the matching activity
 * field. It also attaches debouncing click listeners on the get-code and confirm buttons, and both
 * listeners forward to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.CustomPasswordInputView;

public class RecBindCNumActivity_ViewBinding implements Unbinder {
  private RecBindCNumActivity target;

  private View getCodeView;

  private View sureView;

  public RecBindCNumActivity_ViewBinding(RecBindCNumActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecBindCNumActivity_ViewBinding(final RecBindCNumActivity target, View source) {
    this.target = target;

    target.tvReceiveCode = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone_code, "field 'tvReceiveCode'", TextView.class);
    View view;
    // This view is both stored in tvGetCode and wired to onClick, so the activity can switch
    // between the two ids.
    view = Utils.findRequiredView(source, R.id.tv_bind_card_send_getcode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_bind_card_send_getcode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConTip = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone_content_tip, "field 'tvConTip'", TextView.class);
    target.rlayoutFuwufei = Utils.findRequiredViewAsType(source, R.id.rlayout_receiver_phone_code_fuwufei, "field 'rlayoutFuwufei'", RelativeLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone_total_amount, "field 'tvPayAmount'", TextView.class);
    target.tvFuwuPrice = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone_number_amount, "field 'tvFuwuPrice'", TextView.class);
    target.tvFeilv = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone_number_feilv, "field 'tvFeilv'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.inputview_pay_view, "field 'passwordInputView'", CustomPasswordInputView.class);
    // The confirm button has no activity field; it is kept in sureView only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_bind_card_send_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecBindCNumActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveCode = null;
    target.tvGetCode = null;
    target.tvConTip = null;
    target.rlayoutFuwufei = null;
    target.tvPayAmount = null;
    target.tvFuwuPrice = null;
    target.tvFeilv = null;
    target.passwordInputView = null;

    // Removing the listeners drops their references to the old target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
