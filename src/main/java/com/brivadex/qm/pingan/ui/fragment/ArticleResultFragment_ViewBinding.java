/*
 * Connects ArticleResultFragment's annotated fields to views looked up by id in the given root:
 * refreshLayout, recyArticle and noResultView. Each must exist with the expected type, or the
 * lookup fails. unbind clears the fields so the fragment no longer references those views, after
 * which the fragment's null checks on refreshLayout take effect.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class ArticleResultFragment_ViewBinding implements Unbinder {
  private ArticleResultFragment target;

  @UiThread
  public ArticleResultFragment_ViewBinding(ArticleResultFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_article_frag, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyArticle = Utils.findRequiredViewAsType(source, R.id.recyclerview_article_life, "field 'recyArticle'", RecyclerView.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResultView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleResultFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyArticle = null;
    target.noResultView = null;
  }
}
