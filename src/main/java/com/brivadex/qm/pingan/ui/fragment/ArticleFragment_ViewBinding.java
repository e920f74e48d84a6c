/*
 * Connects ArticleFragment's annotated fields to views found by id in the given root. The
 * constructor assigns refreshLayout and recyArticle and fails if either is absent or of another
 * type; unbind sets both back to null.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_article_frag, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyArticle = Utils.findRequiredViewAsType(source, R.id.recyclerview_article_life, "field 'recyArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyArticle = null;
  }
}
