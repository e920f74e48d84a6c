/*
 * Binds a ManaClassifiActivity to its layout with Butter Knife. The constructor finds the
 * RecyclerView for the activity's recyclerView field and attaches debouncing click listeners to
 * the sort and create views. Both listeners forward to the activity's single onClick, which
 * switches on the view id. unbind nulls the field and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.brivadex.qm.business.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ManaClassifiActivity_ViewBinding implements Unbinder {
  private ManaClassifiActivity target;

  /**
   * Both view fields hold the clicked views only so that unbind can remove their listeners.
   */
  private View view7f0813e0;

  private View view7f0813df;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public ManaClassifiActivity_ViewBinding(ManaClassifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManaClassifiActivity_ViewBinding(final ManaClassifiActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_mana_classifi, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_mana_classifi_sort, "method 'onClick'");
    view7f0813e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mana_classifi_create, "method 'onClick'");
    view7f0813df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManaClassifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0813e0.setOnClickListener(null);
    view7f0813e0 = null;
    view7f0813df.setOnClickListener(null);
    view7f0813df = null;
  }
}
