/*
 * Fills MyBillActivity's annotated view fields by ID from a root view and sends clicks on the
 * month label to the activity's onClick. unbind clears those fields and the click listener again.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View selectDayView;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the ID is absent or the view is not of the asked type,
    // instead of leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_bill, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_bill, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_bill_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_my_bill_select_day, "field 'tvSelectDay'", TextView.class);
    // Kept so that unbind can detach the click listener from this exact view.
    selectDayView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so the picker is not opened
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_my_bill_tip, "field 'layoutTip'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
    target.tvSelectDay = null;
    target.layoutTip = null;
    target.imgIcon = null;
    target.tvTip = null;

    selectDayView.setOnClickListener(null);
    selectDayView = null;
  }
}
