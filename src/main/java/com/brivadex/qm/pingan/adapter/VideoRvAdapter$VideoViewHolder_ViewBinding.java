/*
 * Binds the ten view fields of a VideoViewHolder to views found by id under a source view, and
 * clears them again on unbind. The constructor fills each field with Utils.findRequiredViewAsType,
 * which fails when an id is missing or a view has another type. unbind nulls every field, so a
 * second call finds no target and throws IllegalStateException.
 */
package com.brivadex.qm.pingan.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class VideoRvAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private VideoRvAdapter.VideoViewHolder target;

  public VideoRvAdapter$VideoViewHolder_ViewBinding(VideoRvAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only goes into the error message when the lookup fails.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.bgImg1 = Utils.findRequiredViewAsType(source, R.id.bgImg1, "field 'bgImg1'", RoundedImageView.class);
    target.bgImg2 = Utils.findRequiredViewAsType(source, R.id.bgImg2, "field 'bgImg2'", RoundedImageView.class);
    target.playCount1 = Utils.findRequiredViewAsType(source, R.id.play_count1, "field 'playCount1'", TextView.class);
    target.playCount2 = Utils.findRequiredViewAsType(source, R.id.play_count2, "field 'playCount2'", TextView.class);
    target.playTime1 = Utils.findRequiredViewAsType(source, R.id.play_time1, "field 'playTime1'", TextView.class);
    target.playTime2 = Utils.findRequiredViewAsType(source, R.id.play_time2, "field 'playTime2'", TextView.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", RelativeLayout.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoRvAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any further unbind call fails at the check above.
    this.target = null;

    target.title1 = null;
    target.title2 = null;
    target.bgImg1 = null;
    target.bgImg2 = null;
    target.playCount1 = null;
    target.playCount2 = null;
    target.playTime1 = null;
    target.playTime2 = null;
    target.itemLayout1 = null;
    target.itemLayout2 = null;
  }
}
