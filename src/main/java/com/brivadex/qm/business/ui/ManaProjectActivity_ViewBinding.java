/*
 * Binds a ManaProjectActivity to its layout with Butter Knife. The constructor looks up the two
 * RecyclerViews for the category list and the venue-site list. It then attaches a debouncing click
 * listener to each of four views, all forwarding to the activity's single onClick, which switches
 * on the view id. The four view fields keep those views so that unbind can remove the listeners.
 * unbind nulls target first, so a repeated call throws IllegalStateException instead of touching
 * views that are already cleared.
 */
package com.brivadex.qm.business.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ManaProjectActivity_ViewBinding implements Unbinder {
  private ManaProjectActivity target;

  private View view7f081405;

  private View view7f0813f6;

  private View view7f08140c;

  private View view7f08140a;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public ManaProjectActivity_ViewBinding(ManaProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManaProjectActivity_ViewBinding(final ManaProjectActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is absent from the layout, so
    // every id bound here must exist in it.
    View view;
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_mana_project, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewCon = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_mana_con, "field 'recyclerViewCon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvc_scene_mana_create_schdule, "method 'onClick'");
    view7f081405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_mana_add_project, "method 'onClick'");
    view7f0813f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvc_scene_mana_schdule, "method 'onClick'");
    view7f08140c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvc_scene_mana_project, "method 'onClick'");
    view7f08140a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManaProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewType = null;
    target.recyclerViewCon = null;

    // Each listener is removed before its field is cleared, because that field is the only handle
    // this class keeps on the view.
    view7f081405.setOnClickListener(null);
    view7f081405 = null;
    view7f0813f6.setOnClickListener(null);
    view7f0813f6 = null;
    view7f08140c.setOnClickListener(null);
    view7f08140c = null;
    view7f08140a.setOnClickListener(null);
    view7f08140a = null;
  }
}
