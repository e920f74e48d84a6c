/*
 * Connects SelectStrWindow to its layout. The constructor finds the string picker and the cancel
 * and confirm views under the root view and forwards clicks on both buttons to the window's
 * onClick. unbind nulls the picker field, detaches both listeners, and throws
 * IllegalStateException if it is called again after target was cleared.
 */
package com.brivadex.qm.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.PickerScrollView;

public class SelectStrWindow_ViewBinding implements Unbinder {
  private SelectStrWindow target;

  /**
   * Stored only so unbind can detach the listener; the window has no field for this view.
   */
  private View viewCancel;

  private View viewSure;

  public SelectStrWindow_ViewBinding(final SelectStrWindow target, View source) {
    this.target = target;

    View view;
    target.pickerScrollView = Utils.findRequiredViewAsType(source, R.id.pickerscrollview_str, "field 'pickerScrollView'", PickerScrollView.class);
    // The description string appears in the exception message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_wind_select_str_cancel, "method 'onClick'");
    viewCancel = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a fast
    // double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_select_str_sure, "method 'onClick'");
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
    SelectStrWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerScrollView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
