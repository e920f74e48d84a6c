/*
 * Attaches the title and the main layout of the video row holder to views in the given row by
 * resource id, and clears both on unbind, which works only once.
 */
package com.brivadex.qm.pingan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArticleRvResultAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ArticleRvResultAdapter.VideoViewHolder target;

  @UiThread
  public ArticleRvResultAdapter$VideoViewHolder_ViewBinding(
      ArticleRvResultAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The main layout must be a LinearLayout, or the typed lookup fails.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleRvResultAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layoutMain = null;
  }
}
