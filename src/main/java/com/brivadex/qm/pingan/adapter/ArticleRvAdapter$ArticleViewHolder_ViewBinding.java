/*
 * Connects the fields of an article row holder to the views of an inflated row, and clears them
 * again through ButterKnife's Unbinder contract. The constructor looks up each view by its
 * resource id and casts it to the declared widget type. unbind detaches the holder and then drops
 * each of its view references.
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

public class ArticleRvAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleRvAdapter.ArticleViewHolder target;

  @UiThread
  public ArticleRvAdapter$ArticleViewHolder_ViewBinding(ArticleRvAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class, so both
    // the small and the big article layouts must contain these five ids with these widget types.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareView'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleRvAdapter.ArticleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imageView = null;
    target.createTimeView = null;
    target.shareView = null;
    target.layoutMain = null;
  }
}
