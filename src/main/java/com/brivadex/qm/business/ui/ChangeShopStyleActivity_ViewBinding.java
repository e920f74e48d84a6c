/*
 * Binds ChangeShopStyleActivity's two layouts and its divider line into the activity's fields, and
 * sends debounced taps on the shop icon to its onClick; unbind reverses this once.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ChangeShopStyleActivity_ViewBinding implements Unbinder {
  private ChangeShopStyleActivity target;

  private View shopIconView;

  public ChangeShopStyleActivity_ViewBinding(ChangeShopStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeShopStyleActivity_ViewBinding(final ChangeShopStyleActivity target, View source) {
    this.target = target;

    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_change_shop_style_result, "field 'layoutResult'", LinearLayout.class);
    target.layoutKnown = Utils.findRequiredViewAsType(source, R.id.layout_change_shop_style_known, "field 'layoutKnown'", LinearLayout.class);
    // The divider is declared as a plain View, so it is looked up without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_change_shop_style_line, "field 'viewLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.img_change_shop_style_shop_icon, "method 'onClick'");
    // The icon has no activity field, so this is the only reference unbind can use to detach its
    // listener.
    shopIconView = view;
    // The listener captures the activity, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeShopStyleActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutResult = null;
    target.layoutKnown = null;
    target.viewLine = null;

    shopIconView.setOnClickListener(null);
    shopIconView = null;
  }
}
