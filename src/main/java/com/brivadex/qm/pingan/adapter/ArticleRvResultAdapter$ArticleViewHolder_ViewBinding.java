/*
 * Connects the five views of a search-result article holder to an inflated row by resource id, and
 * clears them through ButterKnife's Unbinder. The typed lookups fail while binding if a row layout
 * lacks an id or uses another widget class; unbind clears the holder link and then drops each view
 * reference.
 */
package com.brivadex.qm.pingan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArticleRvResultAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleRvResultAdapter.ArticleViewHolder target;

  @UiThread
  public ArticleRvResultAdapter$ArticleViewHolder_ViewBinding(
      ArticleRvResultAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // Both the small and the big article layouts are bound through this class, so each must define
    // all five ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareView'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleRvResultAdapter.ArticleViewHolder target = this.target;
    // With target already cleared, a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imageView = null;
    target.createTimeView = null;
    target.shareView = null;
    target.layoutMain = null;
  }
}
