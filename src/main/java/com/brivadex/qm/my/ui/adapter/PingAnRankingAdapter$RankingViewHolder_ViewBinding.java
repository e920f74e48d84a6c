/*
 * Wires a PingAnRankingAdapter.RankingViewHolder to its row layout. The constructor finds two
 * ImageViews, five TextViews and a padding View by id and stores them in the holder, and unbind
 * nulls the same fields. The holder's rlayoutMain is not handled here; the holder sets it from its
 * own item view.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PingAnRankingAdapter$RankingViewHolder_ViewBinding implements Unbinder {
  private PingAnRankingAdapter.RankingViewHolder target;

  @UiThread
  public PingAnRankingAdapter$RankingViewHolder_ViewBinding(
      PingAnRankingAdapter.RankingViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_police_pingan_item_icon, "field 'imgIcon'", ImageView.class);
    target.imgRanking = Utils.findRequiredViewAsType(source, R.id.img_pingan_ranking_tab, "field 'imgRanking'", ImageView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_item_ranking, "field 'tvRanking'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_item_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_item_sign, "field 'tvSign'", TextView.class);
    target.tvPingAnCount = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_item_count, "field 'tvPingAnCount'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_item_icon, "field 'tvIcon'", TextView.class);
    // This is only an existence check: the padding view is kept as a plain View, so no type cast
    // can fail.
    target.viewPadding = Utils.findRequiredView(source, R.id.view_police_pingan_ranking_padding, "field 'viewPadding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PingAnRankingAdapter.RankingViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind finds null and throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgRanking = null;
    target.tvRanking = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvPingAnCount = null;
    target.tvIcon = null;
    target.viewPadding = null;
  }
}
