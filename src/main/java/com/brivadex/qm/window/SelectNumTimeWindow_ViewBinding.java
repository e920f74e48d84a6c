/*
 * Attaches SelectNumTimeWindow to its layout by storing the two NumberPickers on the window. It
 * gives four views, cancel, confirm and two surrounding layouts, click listeners that forward to
 * the window's onClick, and the window decides from each view's id what the click means. unbind
 * releases the pickers and detaches all four listeners, and works only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectNumTimeWindow_ViewBinding implements Unbinder {
  private SelectNumTimeWindow target;

  private View view7f090e67;

  private View view7f090e68;

  private View view7f09085a;

  private View view7f090517;

  public SelectNumTimeWindow_ViewBinding(SelectNumTimeWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws right away if the id is absent or the view is not a NumberPicker, with
    // the quoted field in the message.
    target.pickerStart = Utils.findRequiredViewAsType(source, R.id.numberpicker_start, "field 'pickerStart'", NumberPicker.class);
    target.pickerEnd = Utils.findRequiredViewAsType(source, R.id.numberpicker_end, "field 'pickerEnd'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_select_num_cancel, "method 'onClick'");
    view7f090e67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_select_num_sure, "method 'onClick'");
    view7f090e68 = view;
    // Debounced, so a rapid double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_wind_select_num, "method 'onClick'");
    view7f09085a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wind_select_num, "method 'onClick'");
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectNumTimeWindow target = this.target;
    // Throws on a second call because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerStart = null;
    target.pickerEnd = null;

    // Removing the listeners stops the views from keeping the window reachable after unbind.
    view7f090e67.setOnClickListener(null);
    view7f090e67 = null;
    view7f090e68.setOnClickListener(null);
    view7f090e68 = null;
    view7f09085a.setOnClickListener(null);
    view7f09085a = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
  }
}
