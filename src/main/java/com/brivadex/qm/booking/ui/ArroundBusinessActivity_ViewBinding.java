/*
 * Connects ArroundBusinessActivity's annotated fields and click handler to its inflated views, in
 * the form ButterKnife generates. The constructor looks up each view by id and assigns the six
 * fields. It attaches a debouncing listener to seven clickable views, and each listener forwards
 * the click to the activity's onClick. unbind reverses all of this. A reference to each clickable
 * view is kept so that unbind can detach its listener.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArroundBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private ArroundBusinessActivity target;

  /**
   * Held so unbind can remove the listener; the same view is also assigned to rlayoutShopCart.
   */
  private View shopCartClickView;
  private View backClickView;
  private View backClickView2;
  private View moreClickView;
  private View moreClickView2;
  private View shareClickView;
  private View shareClickView2;

  public ArroundBusinessActivity_ViewBinding(ArroundBusinessActivity target) {
    // Binding against the window's decor view finds ids anywhere in the activity's layout, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArroundBusinessActivity_ViewBinding(final ArroundBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another type;
    // the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_business, "field 'recyclerView'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_business_detail_top, "field 'layoutStatus'", LinearLayout.class);
    target.rlayoutTitle1 = Utils.findRequiredViewAsType(source, R.id.rlayout_title_scene_1, "field 'rlayoutTitle1'", RelativeLayout.class);
    target.rlayoutTitle2 = Utils.findRequiredViewAsType(source, R.id.rlayout_title_scene_2, "field 'rlayoutTitle2'", RelativeLayout.class);
    target.tvTitleSecond = Utils.findRequiredViewAsType(source, R.id.tv_title_business_detail_name, "field 'tvTitleSecond'", TextView.class);
    // The shop cart view is both a field and a click target, so it is found untyped once, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rlayout_business_shopcart, "field 'rlayoutShopCart' and method 'onClick'");
    target.rlayoutShopCart = Utils.castView(view, R.id.rlayout_business_shopcart, "field 'rlayoutShopCart'", RelativeLayout.class);
    shopCartClickView = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable post runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining six views are only click targets, so they are found but never assigned to
    // activity fields.
    view = Utils.findRequiredView(source, R.id.img_title_scene_detail_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_scene_detail_back2, "method 'onClick'");
    backClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_scene_detail_more, "method 'onClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_scene_detail_more2, "method 'onClick'");
    moreClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_scene_detail_share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_scene_detail_share2, "method 'onClick'");
    shareClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ArroundBusinessActivity target = this.target;
    // A second unbind call fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object lives on; the
    // activity must not use them afterwards.
    target.recyclerView = null;
    target.layoutStatus = null;
    target.rlayoutTitle1 = null;
    target.rlayoutTitle2 = null;
    target.tvTitleSecond = null;
    target.rlayoutShopCart = null;

    // Each listener is removed before its reference is dropped, because the listener captures the
    // activity and would keep it reachable from the view.
    shopCartClickView.setOnClickListener(null);
    shopCartClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    backClickView2.setOnClickListener(null);
    backClickView2 = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    moreClickView2.setOnClickListener(null);
    moreClickView2 = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    shareClickView2.setOnClickListener(null);
    shareClickView2 = null;
  }
}
