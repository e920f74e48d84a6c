/*
 * Connects DisplayMarkerMapActivity to its layout: it finds each required view, stores it in the
 * activity's fields and routes the clicks on five views to the activity's single onClick. Each
 * clickable view is also kept in a field of its own, so unbind can remove its listener later.
 * unbind nulls the activity's view fields and those listeners, and may run only once.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.brivadex.qm.R;

public class DisplayMarkerMapActivity_ViewBinding implements Unbinder {
  private DisplayMarkerMapActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can detach its listener without
   * looking the view up again.
   */
  private View view2131297036;

  private View view2131298253;

  private View view2131299024;

  private View view2131299022;

  private View view2131299023;

  /**
   * With no source view given, lookups run against the activity window's decor view, which covers
   * the whole content layout.
   */
  public DisplayMarkerMapActivity_ViewBinding(DisplayMarkerMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisplayMarkerMapActivity_ViewBinding(final DisplayMarkerMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without one of these views fails here rather than later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_display_map, "field 'mMapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_display_marker_address, "field 'tvAddress'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_display_marker_street, "field 'tvStreet'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.img_display_mnarker_navi, "field 'imgNavi' and method 'onClick'");
    target.imgNavi = Utils.castView(view, R.id.img_display_mnarker_navi, "field 'imgNavi'", ImageView.class);
    view2131297036 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_display_marker_map_navi, "field 'rlayoutNavi' and method 'onClick'");
    target.rlayoutNavi = Utils.castView(view, R.id.rlayout_display_marker_map_navi, "field 'rlayoutNavi'", RelativeLayout.class);
    view2131298253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display_marker_map_gaode, "field 'tvGaodeMap' and method 'onClick'");
    target.tvGaodeMap = Utils.castView(view, R.id.tv_display_marker_map_gaode, "field 'tvGaodeMap'", TextView.class);
    view2131299024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display_marker_map_baidu, "field 'tvBaiduMap' and method 'onClick'");
    target.tvBaiduMap = Utils.castView(view, R.id.tv_display_marker_map_baidu, "field 'tvBaiduMap'", TextView.class);
    view2131299022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel option has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_display_marker_map_cancel, "method 'onClick'");
    view2131299023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisplayMarkerMapActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvAddress = null;
    target.tvStreet = null;
    target.imgNavi = null;
    target.rlayoutNavi = null;
    target.tvGaodeMap = null;
    target.tvBaiduMap = null;

    // Removing the listeners stops clicks from reaching an activity that has already been unbound.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131298253.setOnClickListener(null);
    view2131298253 = null;
    view2131299024.setOnClickListener(null);
    view2131299024 = null;
    view2131299022.setOnClickListener(null);
    view2131299022 = null;
    view2131299023.setOnClickListener(null);
    view2131299023 = null;
  }
}
