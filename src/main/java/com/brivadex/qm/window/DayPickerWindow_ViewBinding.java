/*
 * Binds a DayPickerWindow: it fills the two NumberPicker fields and routes cancel and confirm
 * clicks through debouncing listeners to target.onClick. unbind clears the fields and listeners
 * and may run only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DayPickerWindow_ViewBinding implements Unbinder {
  private DayPickerWindow target;

  private View cancelView;

  private View sureView;

  public DayPickerWindow_ViewBinding(final DayPickerWindow target, View source) {
    this.target = target;

    View view;
    // Both pickers are set here, before DayPickerWindow.initView configures them; a missing id, or
    // a view that is not a NumberPicker, throws.
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.numberp_select_year, "field 'yearPicker'", NumberPicker.class);
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.numberp_select_day, "field 'dayPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_win_select_day_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_select_day_sure, "method 'onClick'");
    sureView = view;
    // Debouncing keeps a quick double tap on confirm from calling onSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayPickerWindow target = this.target;
    // Fails on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearPicker = null;
    target.dayPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
