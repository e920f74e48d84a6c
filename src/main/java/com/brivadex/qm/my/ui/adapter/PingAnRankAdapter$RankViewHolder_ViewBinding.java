/*
 * Connects a PingAnRankAdapter.RankViewHolder to the views of its item layout. The constructor is
 * reached through ButterKnife.bind in the holder's constructor; it looks up the title bar, the
 * title and arrow texts and the nested RecyclerView by id and stores them in the holder. unbind
 * releases them again.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PingAnRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private PingAnRankAdapter.RankViewHolder target;

  @UiThread
  public PingAnRankAdapter$RankViewHolder_ViewBinding(PingAnRankAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the quoted field.
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.layout_pingan_rank_title, "field 'rlayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingan_rank_title, "field 'tvTitle'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_pingan_rank_arrow, "field 'tvArrow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pingan_ranking, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingAnRankAdapter.RankViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout = null;
    target.tvTitle = null;
    target.tvArrow = null;
    target.recyclerView = null;
  }
}
