/*
 * Wires FoodSortActivity to its layout. Three views are assigned to the activity's fields, and
 * eight views get debounced click listeners that all call the same onClick, which picks the action
 * by view id. One of the eight is the bottom layout, which is also a field. Each lookup fails with
 * a message naming the field or method if the id is missing from the layout. unbind nulls the
 * fields and removes every listener, and it can run only once.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class FoodSortActivity_ViewBinding implements Unbinder {
  private FoodSortActivity target;

  /**
   * One reference per clickable view, held so unbind can remove its listener, while the bound
   * fields live on the activity instead.
   */
  private View rlayoutBottomView;
  private View tvFoodSortUpView;
  private View tvFoodSortDownView;
  private View tvFoodSortMoreView;
  private View layoutFoodSortBottomView;
  private View tvFoodSortMoreFenlView;
  private View tvFoodSortMoreTimeView;
  private View tvFoodSortMoreDeleteView;

  public FoodSortActivity_ViewBinding(FoodSortActivity target) {
    // Lookups start at the window's decor view, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public FoodSortActivity_ViewBinding(final FoodSortActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_food_sort, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chb_food_sort_all, "field 'checkBox'", CheckBox.class);
    // This id is both a field and a click target, so it is found once, cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rlayout_food_sort_bottom, "field 'rlayoutBottom' and method 'onClick'");
    target.rlayoutBottom = Utils.castView(view, R.id.rlayout_food_sort_bottom, "field 'rlayoutBottom'", RelativeLayout.class);
    rlayoutBottomView = view;
    // Debounced so a burst of taps does not reach onClick many times, and the tapped view is
    // passed through so that its id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven views are click-only: each is found, stored for unbind and given the
    // same forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_food_sort_up, "method 'onClick'");
    tvFoodSortUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_sort_down, "method 'onClick'");
    tvFoodSortDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_sort_more, "method 'onClick'");
    tvFoodSortMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_food_sort_bottom, "method 'onClick'");
    layoutFoodSortBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_sort_more_fenl, "method 'onClick'");
    tvFoodSortMoreFenlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_sort_more_time, "method 'onClick'");
    tvFoodSortMoreTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_sort_more_delete, "method 'onClick'");
    tvFoodSortMoreDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second call throw rather than touch views that
    // are already cleared.
    this.target = null;

    target.recyclerView = null;
    target.checkBox = null;
    target.rlayoutBottom = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // views that outlive it do not keep it reachable.
    rlayoutBottomView.setOnClickListener(null);
    rlayoutBottomView = null;
    tvFoodSortUpView.setOnClickListener(null);
    tvFoodSortUpView = null;
    tvFoodSortDownView.setOnClickListener(null);
    tvFoodSortDownView = null;
    tvFoodSortMoreView.setOnClickListener(null);
    tvFoodSortMoreView = null;
    layoutFoodSortBottomView.setOnClickListener(null);
    layoutFoodSortBottomView = null;
    tvFoodSortMoreFenlView.setOnClickListener(null);
    tvFoodSortMoreFenlView = null;
    tvFoodSortMoreTimeView.setOnClickListener(null);
    tvFoodSortMoreTimeView = null;
    tvFoodSortMoreDeleteView.setOnClickListener(null);
    tvFoodSortMoreDeleteView = null;
  }
}
