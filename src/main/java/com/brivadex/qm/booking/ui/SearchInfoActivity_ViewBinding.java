/*
 * Connects the views in the search screen's layout to that activity's fields and routes taps on
 * the cancel view to its onClick. Binding happens in the constructor, and unbind reverses it. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root.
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

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null here means the bindings were already
   * cleared.
   */
  private SearchInfoActivity target;

  /**
   * Keeps the cancel view so unbind can detach its click listener.
   */
  private View view7f090d7a;

  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the stated type, and the quoted text names the field in the
    // error when it is absent.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_search_info, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_result, "field 'recyclerView'", RecyclerView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_booking_search_tab, "field 'etvContent'", EditText.class);
    target.layoutNoTip = Utils.findRequiredViewAsType(source, R.id.layout_search_info_no_tip, "field 'layoutNoTip'", LinearLayout.class);
    target.tvNoTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvNoTip'", TextView.class);
    target.imgNoTip = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgNoTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_info_cancel, "method 'onClick'");
    view7f090d7a = view;
    // The debouncing listener drops taps that come too close together, so the cancel action runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchInfoActivity target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etvContent = null;
    target.layoutNoTip = null;
    target.tvNoTip = null;
    target.imgNoTip = null;

    view7f090d7a.setOnClickListener(null);
    view7f090d7a = null;
  }
}
