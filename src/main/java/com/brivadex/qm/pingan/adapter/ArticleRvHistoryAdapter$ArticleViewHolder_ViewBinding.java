/*
 * Wires the four views of a history row holder (title, cover image, update time and main layout)
 * to the matching views of an inflated row by resource id, and releases them through ButterKnife's
 * Unbinder. The lookups are typed, so a missing id or a widget of another class fails while
 * binding; unbind clears the holder link first, so it works only once.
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

public class ArticleRvHistoryAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleRvHistoryAdapter.ArticleViewHolder target;

  @UiThread
  public ArticleRvHistoryAdapter$ArticleViewHolder_ViewBinding(
      ArticleRvHistoryAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // This holder has no share icon, so the history layout does not need a share_icon view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleRvHistoryAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imageView = null;
    target.createTimeView = null;
    target.layoutMain = null;
  }
}
