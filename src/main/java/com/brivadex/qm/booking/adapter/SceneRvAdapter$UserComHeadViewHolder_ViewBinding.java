/*
 * Binds the single count text view of the comment header row to a UserComHeadViewHolder and clears
 * it again in unbind, which throws if called a second time.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneRvAdapter$UserComHeadViewHolder_ViewBinding implements Unbinder {
  private SceneRvAdapter.UserComHeadViewHolder target;

  public SceneRvAdapter$UserComHeadViewHolder_ViewBinding(
      SceneRvAdapter.UserComHeadViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view found is not a TextView.
    target.tvUserComCount = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_user_com_count, "field 'tvUserComCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneRvAdapter.UserComHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserComCount = null;
  }
}
