/*
 * Binds PaySuccessActivity's QR image view by id and routes taps on the check-detail button to its
 * onClick. unbind clears the field and the listener and throws if called a second time.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131296452;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view serves as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_pay_success_qrcode, "field 'imgQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_success_check_detail, "method 'onClick'");
    view2131296452 = view;
    // The debouncing listener filters rapid repeat taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the activity keeping the detached view.
    target.imgQrCode = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
