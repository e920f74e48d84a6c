/*
 * Connects SelectHourTimeWindow to its layout. The four picker fields are looked up in source and
 * assigned. The cancel, confirm and outside views each get a click listener that calls the
 * window's onClick with the tapped view, and onClick then branches on its id. unbind may run only
 * once; it nulls the picker fields and removes all three listeners, so the views no longer reach
 * the window.
 */
package com.brivadex.qm.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.PickerScrollView;

public class SelectHourTimeWindow_ViewBinding implements Unbinder {
  private SelectHourTimeWindow target;

  private View view7f090e5e;

  private View view7f090e5f;

  private View view7f090ed0;

  public SelectHourTimeWindow_ViewBinding(SelectHourTimeWindow target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a PickerScrollView, throws at once with the quoted field
    // named in the message.
    target.startHour = Utils.findRequiredViewAsType(source, R.id.pickerscroll_wind_start_stime_hour, "field 'startHour'", PickerScrollView.class);
    target.startMinute = Utils.findRequiredViewAsType(source, R.id.pickerscroll_wind_start_etime_minute, "field 'startMinute'", PickerScrollView.class);
    target.endHour = Utils.findRequiredViewAsType(source, R.id.pickerscroll_wind_end_stime_hour, "field 'endHour'", PickerScrollView.class);
    target.endMinute = Utils.findRequiredViewAsType(source, R.id.pickerscroll_wind_end_etime_minute, "field 'endMinute'", PickerScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_acti_selecttime_cancel, "method 'onClick'");
    view7f090e5e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_acti_selecttime_sure, "method 'onClick'");
    view7f090e5f = view;
    // Debounced: a second tap that lands right after the first is dropped, so one burst of taps on
    // confirm runs the checks and the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wind_select_time, "method 'onClick'");
    view7f090ed0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHourTimeWindow target = this.target;
    // Nulling target before clearing the rest marks the binding as spent, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startHour = null;
    target.startMinute = null;
    target.endHour = null;
    target.endMinute = null;

    view7f090e5e.setOnClickListener(null);
    view7f090e5e = null;
    view7f090e5f.setOnClickListener(null);
    view7f090e5f = null;
    view7f090ed0.setOnClickListener(null);
    view7f090ed0 = null;
  }
}
