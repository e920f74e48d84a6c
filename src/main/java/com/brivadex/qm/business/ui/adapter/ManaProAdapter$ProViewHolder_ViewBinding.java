/*
 * Connects a ManaProAdapter.ProViewHolder to its row: the name view by lookup alone, and the
 * dismount and put-on-shelf views by lookup plus a click listener that forwards to the holder's
 * onClick. The two clickable views are also kept in fields here. After nulling the holder's
 * fields, unbind uses these to remove the listeners, so the views stop referring to the holder.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ManaProAdapter$ProViewHolder_ViewBinding implements Unbinder {
  private ManaProAdapter.ProViewHolder target;

  /**
   * Dismount view, kept only so unbind can detach its listener.
   */
  private View view7f090be9;

  /**
   * Put-on-shelf view, kept for the same reason.
   */
  private View view7f090bed;

  @UiThread
  public ManaProAdapter$ProViewHolder_ViewBinding(ManaProAdapter.ProViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mana_pro_detail_name, "field 'tvName'", TextView.class);
    View view;
    // Looked up as a plain View first, so one reference serves the cast field, the stored field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_mana_pro_dismount, "field 'tvDismount' and method 'onClick'");
    target.tvDismount = Utils.castView(view, R.id.tv_mana_pro_dismount, "field 'tvDismount'", TextView.class);
    view7f090be9 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mana_pro_put_onshelf, "field 'tvPutOnShelf' and method 'onClick'");
    target.tvPutOnShelf = Utils.castView(view, R.id.tv_mana_pro_put_onshelf, "field 'tvPutOnShelf'", TextView.class);
    view7f090bed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManaProAdapter.ProViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDismount = null;
    target.tvPutOnShelf = null;

    // The listeners are removed through the views stored here, because the holder's own fields
    // were already nulled above.
    view7f090be9.setOnClickListener(null);
    view7f090be9 = null;
    view7f090bed.setOnClickListener(null);
    view7f090bed = null;
  }
}
