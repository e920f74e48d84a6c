/*
 * Looks up the activity's refresh layout and list by id, stores them in its fields, and clears
 * those fields on unbind. The single-argument constructor uses the window's decor view as the root
 * for the lookup.
 */
package com.brivadex.qm.message.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class MyComInfoActivity_ViewBinding implements Unbinder {
  private MyComInfoActivity target;

  public MyComInfoActivity_ViewBinding(MyComInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyComInfoActivity_ViewBinding(MyComInfoActivity target, View source) {
    this.target = target;

    // A view with this id that is missing or of another type makes the lookup fail, and the
    // description string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_cominfo, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_cominfo, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyComInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
