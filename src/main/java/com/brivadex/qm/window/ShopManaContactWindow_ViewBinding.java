/*
 * Binds ShopManaContactWindow's clicks. The constructor finds the cancel, online, phone and line
 * views by id and forwards each view's debounced click to the window's onClick. It keeps each view
 * so unbind can remove its listener; no window fields are set here.
 */
package com.brivadex.qm.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopManaContactWindow_ViewBinding implements Unbinder {
  private ShopManaContactWindow target;

  /**
   * This field and the next three are held only so unbind can reach the four clickable views.
   */
  private View view7f090e55;

  private View view7f090e56;

  private View view7f090e57;

  private View view7f090540;

  public ShopManaContactWindow_ViewBinding(final ShopManaContactWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain all
    // four views.
    view = Utils.findRequiredView(source, R.id.tv_win_shop_mand_cancel, "method 'onClick'");
    view7f090e55 = view;
    // The debounced listener drops a click that arrives before the previous click's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_shop_mand_online, "method 'onClick'");
    view7f090e56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_shop_mand_phone, "method 'onClick'");
    view7f090e57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_win_shop_mana, "method 'onClick'");
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks from reaching the released window.
    view7f090e55.setOnClickListener(null);
    view7f090e55 = null;
    view7f090e56.setOnClickListener(null);
    view7f090e56 = null;
    view7f090e57.setOnClickListener(null);
    view7f090e57 = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
  }
}
