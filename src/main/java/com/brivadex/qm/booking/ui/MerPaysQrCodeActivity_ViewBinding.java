/*
 * Binds the activity's single QR image view by id, clears it on unbind and refuses a second
 * unbind.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MerPaysQrCodeActivity_ViewBinding implements Unbinder {
  private MerPaysQrCodeActivity target;

  public MerPaysQrCodeActivity_ViewBinding(MerPaysQrCodeActivity target) {
    // Lookup starts from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerPaysQrCodeActivity_ViewBinding(MerPaysQrCodeActivity target, View source) {
    this.target = target;

    // Throws, naming imgQrCode, when the id is missing or the view is not an ImageView.
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_merchant_pays_code_qr, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MerPaysQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrCode = null;
  }
}
