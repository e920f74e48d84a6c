/*
 * Links the activity's views to their ids in the layout and sends clicks on five views to the
 * activity's onClick. The constructor looks up each view under a root, assigns the fields and
 * keeps the clickable views. unbind, allowed once, clears the fields and removes the listeners.
 */
package com.brivadex.qm.message.chat.location.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.brivadex.qm.R;

public class LocationSendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which lets a second unbind be detected.
   */
  private LocationSendActivity target;

  /**
   * This field and the four below keep the clickable views, so unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  private View view2131296824;

  private View view2131298273;

  private View view2131299271;

  private View view2131299270;

  private View view2131299272;

  public LocationSendActivity_ViewBinding(LocationSendActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, naming the
   * field in the message, so a layout change shows up here at bind time.
   */
  public LocationSendActivity_ViewBinding(final LocationSendActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_location_send, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_location_send, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etv_location_send_search, "field 'etvSearch' and method 'onClick'");
    target.etvSearch = Utils.castView(view, R.id.etv_location_send_search, "field 'etvSearch'", EditText.class);
    view2131296824 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_mapview_location_tab, "field 'imgTab'", ImageView.class);
    target.imgTabBg = Utils.findRequiredViewAsType(source, R.id.img_mapview_location_tab_bg, "field 'imgTabBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_location_send_search_tab, "field 'rlayoutSearchTab' and method 'onClick'");
    target.rlayoutSearchTab = Utils.castView(view, R.id.rlayout_location_send_search_tab, "field 'rlayoutSearchTab'", RelativeLayout.class);
    view2131298273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSearchCon = Utils.findRequiredViewAsType(source, R.id.layout_location_search_con, "field 'layoutSearchCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location_send_cancel_search, "field 'tvCacnelSearch' and method 'onClick'");
    target.tvCacnelSearch = Utils.castView(view, R.id.tv_location_send_cancel_search, "field 'tvCacnelSearch'", TextView.class);
    view2131299271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_location_send_info, "field 'layoutInfo'", LinearLayout.class);
    // The cancel and send views have no activity field; only their click listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_location_send_cancel, "method 'onClick'");
    view2131299270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_send_send, "method 'onClick'");
    view2131299272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSendActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerView = null;
    target.etvSearch = null;
    target.imgTab = null;
    target.imgTabBg = null;
    target.rlayoutSearchTab = null;
    target.layoutSearchCon = null;
    target.tvCacnelSearch = null;
    target.layoutInfo = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131298273.setOnClickListener(null);
    view2131298273 = null;
    view2131299271.setOnClickListener(null);
    view2131299271 = null;
    view2131299270.setOnClickListener(null);
    view2131299270 = null;
    view2131299272.setOnClickListener(null);
    view2131299272 = null;
  }
}
