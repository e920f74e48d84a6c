/*
 * Assigns FlashPayActivityWindow's three view fields from views found by id in the activity, and
 * sets them back to null on unbind.
 */
package com.brivadex.qm.window.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * Bind: 云闪付支付中心
 */

public class FlashPayActivityWindow_ViewBinding implements Unbinder {
  private FlashPayActivityWindow target;

  @UiThread
  public FlashPayActivityWindow_ViewBinding(FlashPayActivityWindow target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashPayActivityWindow_ViewBinding(FlashPayActivityWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_flash_payment_qrcode,
        "field 'imgQrCode'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_flash_payment_cancel,
        "field 'tvCancel'", TextView.class);
    target.tvPayComplete = Utils.findRequiredViewAsType(source, R.id.tv_flash_payment_sure,
        "field 'tvPayComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashPayActivityWindow target = this.target;
    // target is nulled after the first call, so unbinding twice fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrCode = null;
    target.tvCancel = null;
    target.tvPayComplete = null;
  }
}
