/*
 * Connects an ActiviesComWindow to its inflated layout. The constructor looks up four required
 * views, stores imgClose on the target and sends each view's clicks to target.OnClick. unbind
 * undoes all of this and may run only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ActiviesComWindow_ViewBinding implements Unbinder {
  private ActiviesComWindow target;

  /**
   * Each view reference is kept so unbind can detach the listener set on it.
   */
  private View imgCloseView;

  private View ordercomView;

  private View actiComView;

  private View layoutActiComView;

  public ActiviesComWindow_ViewBinding(final ActiviesComWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and uses the description string
    // in its message, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_com_win_close, "field 'imgClose' and method 'OnClick'");
    target.imgClose = Utils.castView(view, R.id.img_com_win_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener ignores further taps until its posted re-enable runs, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_win_com_ordercom, "method 'OnClick'");
    ordercomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_window_acti_com, "method 'OnClick'");
    actiComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_window_acti_com, "method 'OnClick'");
    layoutActiComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiviesComWindow target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ordercomView.setOnClickListener(null);
    ordercomView = null;
    actiComView.setOnClickListener(null);
    actiComView = null;
    layoutActiComView.setOnClickListener(null);
    layoutActiComView = null;
  }
}
