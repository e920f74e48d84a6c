/*
 * Binds the four view fields of a history ArticleViewHolder to views found by id under a source
 * view, and clears them on unbind. Each lookup fails when its id is missing or the view has
 * another type, and a second unbind throws IllegalStateException.
 */
package com.brivadex.qm.pingan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class VideoRvHistoryAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private VideoRvHistoryAdapter.ArticleViewHolder target;

  public VideoRvHistoryAdapter$ArticleViewHolder_ViewBinding(
      VideoRvHistoryAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the lookup fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoRvHistoryAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    target.titleView = null;
    target.imageView = null;
    target.createTimeView = null;
    target.layoutMain = null;
  }
}
