/*
 * Assigns MyQrCodeActivity's five annotated view fields from a layout root and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * throws if its id is missing or the view has another type. unbind sets the fields and the stored
 * target to null, and a second call throws because the target is already gone.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_my_qrcode_icon, "field 'imgIcon'", ImageView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_my_qrcode_code, "field 'imgQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_qrcode_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_my_qrcode_sex, "field 'imgSex'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_my_qrcode_address, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgQrCode = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvArea = null;
  }
}
