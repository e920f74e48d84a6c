/*
 * Finds the time, price, edit and availability text views of a schedule row, writes them into the
 * holder, and sets them to null on unbind. Unbind may run only once per binding.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

@UiThread
public class SceneManaConAdapter$ConViewHolder_ViewBinding implements Unbinder {
  private SceneManaConAdapter.ConViewHolder target;

  @UiThread
  public SceneManaConAdapter$ConViewHolder_ViewBinding(SceneManaConAdapter.ConViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_mana_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_mana_price, "field 'tvPrice'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_scene_mana_edit, "field 'tvEdit'", TextView.class);
    // The field tvVisiable takes the view with id tv_scene_mana_schdule_able. The names differ, so
    // renaming either side needs the matching change here and in the holder.
    target.tvVisiable = Utils.findRequiredViewAsType(source, R.id.tv_scene_mana_schdule_able, "field 'tvVisiable'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneManaConAdapter.ConViewHolder target = this.target;
    // Throws on a repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
    target.tvEdit = null;
    target.tvVisiable = null;
  }
}
