/*
 * Connects a SelectPickerStrWindow to its inflated layout. The constructor finds the picker scroll
 * view and the cancel and confirm views under the given root view. It then routes taps on both
 * buttons to the window's onClick through debouncing listeners. unbind undoes this once by
 * dropping the view references and listeners; a second call throws IllegalStateException because
 * target is already null.
 */
package com.brivadex.qm.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.PickerScrollView;

public class SelectPickerStrWindow_ViewBinding implements Unbinder {
  private SelectPickerStrWindow target;

  /**
   * Kept only so unbind can remove the listener set on this view; the window itself does not hold
   * the cancel view.
   */
  private View viewCancel;

  private View viewSure;

  public SelectPickerStrWindow_ViewBinding(final SelectPickerStrWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a PickerScrollView, so
    // a mismatched layout fails here at construction.
    target.pickerScrollView = Utils.findRequiredViewAsType(source, R.id.pickerscroll_select, "field 'pickerScrollView'", PickerScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_picker_select_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picker_select_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPickerStrWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerScrollView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
