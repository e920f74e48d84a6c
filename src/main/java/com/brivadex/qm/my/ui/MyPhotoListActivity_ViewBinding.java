/*
 * Connects MyPhotoListActivity's eight view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root, assigning each field by its id. unbind nulls those fields and the stored target,
 * so a second unbind throws.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class MyPhotoListActivity_ViewBinding implements Unbinder {
  private MyPhotoListActivity target;

  @UiThread
  public MyPhotoListActivity_ViewBinding(MyPhotoListActivity target) {
    // Binding against the decor view finds the fields only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotoListActivity_ViewBinding(MyPhotoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all of these views before binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_dy_photo, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_photo, "field 'recyclerView'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_person_photo_status, "field 'layoutStatus'", LinearLayout.class);
    target.rlayoutBg = Utils.findRequiredViewAsType(source, R.id.rlayout_person_photo_head_bg, "field 'rlayoutBg'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgBack'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_title_right_menu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvpersonh_title, "field 'tvTitle'", TextView.class);
    // vline is a plain View, so only its presence is checked, not its type.
    target.vline = Utils.findRequiredView(source, R.id.view_person_photo_line, "field 'vline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on rlayoutBg and refreshLayout decide whether late
    // callbacks touch those views.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutStatus = null;
    target.rlayoutBg = null;
    target.imgBack = null;
    target.imgMenu = null;
    target.tvTitle = null;
    target.vline = null;
  }
}
