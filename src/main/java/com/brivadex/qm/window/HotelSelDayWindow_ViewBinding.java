/*
 * Connects HotelSelDayWindow's annotated view fields and click method to its inflated layout. The
 * constructor finds each view by id, assigns it to the window's fields, and routes taps on the
 * complete button, close icon and outer layout to onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it can run only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class HotelSelDayWindow_ViewBinding implements Unbinder {
  private HotelSelDayWindow target;

  /**
   * Views whose click listeners are kept so unbind can detach them later.
   */
  private View tvCompleteView;
  private View imgCloseView;
  private View layoutWindowView;

  public HotelSelDayWindow_ViewBinding(final HotelSelDayWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the string names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_wind_hotel_day, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_hotel_sel_day_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_wind_hotel_sel_day_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // Debouncing listeners drop a click that arrives in quick succession after another, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_hotel_sel_day_tip, "field 'layoutTip'", LinearLayout.class);
    target.tvTipCon = Utils.findRequiredViewAsType(source, R.id.tv_hotel_sel_day_tip_con, "field 'tvTipCon'", TextView.class);
    target.imgTipArrow = Utils.findRequiredViewAsType(source, R.id.img_hotel_sel_day_tip_arrow, "field 'imgTipArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_win_hotel_day_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wind_hotel_day, "method 'onClick'");
    layoutWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelSelDayWindow target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvComplete = null;
    target.layoutTip = null;
    target.tvTipCon = null;
    target.imgTipArrow = null;

    // Removing the listeners stops the views from keeping a reference back to the window.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    layoutWindowView.setOnClickListener(null);
    layoutWindowView = null;
  }
}
