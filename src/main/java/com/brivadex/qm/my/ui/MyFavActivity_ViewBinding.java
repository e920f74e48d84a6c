/*
 * Fills MyFavActivity's list, delete button and refresh-layout fields by ID from a root view and
 * sends clicks on the delete button to the activity's onClick. unbind clears them again.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class MyFavActivity_ViewBinding implements Unbinder {
  private MyFavActivity target;

  private View btnDelView;

  @UiThread
  public MyFavActivity_ViewBinding(MyFavActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavActivity_ViewBinding(final MyFavActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_fav, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_my_fav_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_my_fav_del, "field 'btnDel'", Button.class);
    // Kept so that unbind can remove the click listener from this view.
    btnDelView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not send two delete
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_fav, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnDel = null;
    target.refreshLayout = null;

    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
