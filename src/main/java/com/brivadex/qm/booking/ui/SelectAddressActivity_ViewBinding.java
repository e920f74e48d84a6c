/*
 * Binds SelectAddressActivity's layout views into its fields and routes clicks on the search
 * label, the city label and the bottom button to its onClick. Each lookup is required, so a
 * missing id or a wrong view type fails during binding rather than later. unbind reverses the
 * work: it nulls the fields, detaches the three click listeners and rejects a second call.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.brivadex.qm.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View tvSearchView;
  private View tvCityView;
  private View tvBtnView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_select_address, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_select_address_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_select_address_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etvSearch = Utils.findRequiredViewAsType(source, R.id.etv_select_address_search, "field 'etvSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_window_select_address, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_select_address_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_wind_select_address_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_select_address_display, "field 'layoutInfo'", LinearLayout.class);
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_mapview_select_tab, "field 'imgTab'", ImageView.class);
    target.imgTabBg = Utils.findRequiredViewAsType(source, R.id.img_mapview_select_tab_bg, "field 'imgTabBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSearch = null;
    target.tvCity = null;
    target.etvSearch = null;
    target.recyclerView = null;
    target.tvBtn = null;
    target.layoutInfo = null;
    target.imgTab = null;
    target.imgTabBg = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
