/*
 * Connects MicroMallActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the cancel view to the activity's onClick. The constructor does all lookups at once;
 * unbind then nulls those fields and detaches the click listener, and may run only once.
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

public class MicroMallActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private MicroMallActivity target;

  /**
   * Cancel view whose listener is kept so unbind can remove it.
   */
  private View view2131299706;

  public MicroMallActivity_ViewBinding(MicroMallActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MicroMallActivity_ViewBinding(final MicroMallActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_search_info, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_result, "field 'recyclerView'", RecyclerView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_booking_search_tab, "field 'etvContent'", EditText.class);
    target.layoutNoTip = Utils.findRequiredViewAsType(source, R.id.layout_search_info_no_tip, "field 'layoutNoTip'", LinearLayout.class);
    target.tvNoTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvNoTip'", TextView.class);
    target.imgNoTip = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgNoTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_info_cancel, "method 'onClick'");
    view2131299706 = view;
    // The debouncing listener ignores rapid repeat taps before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MicroMallActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.etvContent = null;
    target.layoutNoTip = null;
    target.tvNoTip = null;
    target.imgNoTip = null;

    view2131299706.setOnClickListener(null);
    view2131299706 = null;
  }
}
