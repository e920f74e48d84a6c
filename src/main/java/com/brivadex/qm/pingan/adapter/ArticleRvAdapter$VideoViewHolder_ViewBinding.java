/*
 * Attaches the title text and the main layout of the video row holder to views found in the given
 * row by resource id; unbind later clears both references and fails if called twice.
 */
package com.brivadex.qm.pingan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArticleRvAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ArticleRvAdapter.VideoViewHolder target;

  @UiThread
  public ArticleRvAdapter$VideoViewHolder_ViewBinding(ArticleRvAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The main layout must be a LinearLayout here, unlike the RelativeLayout of the article rows,
    // or the typed lookup fails.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleRvAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layoutMain = null;
  }
}
