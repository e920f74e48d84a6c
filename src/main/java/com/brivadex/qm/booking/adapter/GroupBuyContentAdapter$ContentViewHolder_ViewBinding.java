/*
 * Holds one ContentViewHolder and fills its title and nested goods list from the row view when
 * constructed. unbind nulls both fields and, because the target is cleared first, throws if called
 * again.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyContentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GroupBuyContentAdapter.ContentViewHolder target;

  @UiThread
  public GroupBuyContentAdapter$ContentViewHolder_ViewBinding(
      GroupBuyContentAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Both lookups fail if the content row layout lacks the id or the view there is of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_content_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_content_good, "field 'recyclerViewGood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyContentAdapter.ContentViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewGood = null;
  }
}
