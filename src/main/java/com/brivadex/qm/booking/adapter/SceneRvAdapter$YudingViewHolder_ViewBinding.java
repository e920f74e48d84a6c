/*
 * Binds the seven views of a schedule row to a YudingViewHolder by resource id and sets them back
 * to null in unbind. No listener is attached here; the adapter sets the book button's click
 * handler at each bind.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneRvAdapter$YudingViewHolder_ViewBinding implements Unbinder {
  private SceneRvAdapter.YudingViewHolder target;

  public SceneRvAdapter$YudingViewHolder_ViewBinding(SceneRvAdapter.YudingViewHolder target,
      View source) {
    this.target = target;

    // btnYuding is bound as a TextView, so the layout view only has to be a TextView or a subclass
    // of it, such as Button.
    target.btnYuding = Utils.findRequiredViewAsType(source, R.id.btn_scene_detail_yuding, "field 'btnYuding'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_start, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_end, "field 'tvEndTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_name, "field 'tvName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_style, "field 'tvStyle'", TextView.class);
    target.tvYuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_yprice, "field 'tvYuanPrice'", TextView.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_curprice, "field 'tvCurPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneRvAdapter.YudingViewHolder target = this.target;
    // A second unbind sees the null target left by the first one and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYuding = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvName = null;
    target.tvStyle = null;
    target.tvYuanPrice = null;
    target.tvCurPrice = null;
  }
}
