/*
 * Fills the tvCount field of a PingAnRankingAdapter.BottomViewHolder with the TextView found by id
 * in its layout, and unbind nulls that field. A second unbind throws IllegalStateException because
 * the stored target is cleared on the first.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PingAnRankingAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private PingAnRankingAdapter.BottomViewHolder target;

  @UiThread
  public PingAnRankingAdapter$BottomViewHolder_ViewBinding(
      PingAnRankingAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_police_pingan_ranking, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingAnRankingAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
