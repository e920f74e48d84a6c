/*
 * Binds the five view fields of ProDetailInfoActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * any given root. Utils.findRequiredViewAsType throws when an id is missing or has a different
 * type, and its message names the field.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brivadex.qm.R;
import com.stx.xhb.xbanner.XBanner;

public class ProDetailInfoActivity_ViewBinding implements Unbinder {
  private ProDetailInfoActivity target;

  @UiThread
  public ProDetailInfoActivity_ViewBinding(ProDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProDetailInfoActivity_ViewBinding(ProDetailInfoActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout_pro_detail, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_pro_detail, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pro_detail, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_pro_Detail_intro, "field 'banner'", XBanner.class);
    target.tvBannerPage = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_banner_page, "field 'tvBannerPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProDetailInfoActivity target = this.target;
    // Unbinding works only once: a second call throws because target was already cleared, and
    // after the first call every bound field on the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.banner = null;
    target.tvBannerPage = null;
  }
}
