/*
 * Connects a MenuViewHolder to the four text views of the menu row and sends a tap on any of them
 * to the holder's single onClick, which tells them apart by view id. The constructor finds, casts
 * and wires each view in turn and keeps each one in its own field. unbind nulls the holder's
 * fields, removes the four listeners, and can run only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneRvAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private SceneRvAdapter.MenuViewHolder target;

  /**
   * These four fields hold the views that carry listeners, so that unbind can detach them after
   * the holder's fields are cleared.
   */
  private View commentView;

  private View dyView;

  private View projectView;

  private View timeView;

  public SceneRvAdapter$MenuViewHolder_ViewBinding(final SceneRvAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each view is found once, cast to TextView for the holder, and given a debouncing listener.
    // The same pattern repeats for all four ids.
    view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_commit, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_item_scene_detail_commit, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_dy, "field 'tvDy' and method 'onClick'");
    target.tvDy = Utils.castView(view, R.id.tv_item_scene_detail_dy, "field 'tvDy'", TextView.class);
    dyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_pro, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_item_scene_detail_pro, "field 'tvProject'", TextView.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_item_scene_detail_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneRvAdapter.MenuViewHolder target = this.target;
    // Throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.tvDy = null;
    target.tvProject = null;
    target.tvTime = null;

    // Setting each listener to null releases the reference that the anonymous listener holds to
    // the holder.
    commentView.setOnClickListener(null);
    commentView = null;
    dyView.setOnClickListener(null);
    dyView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
