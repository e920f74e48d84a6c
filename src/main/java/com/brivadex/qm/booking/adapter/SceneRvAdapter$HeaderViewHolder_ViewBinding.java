/*
 * Connects a HeaderViewHolder to the twelve views of the shop header row and routes taps on the
 * shop button to the holder's onClick. The constructor looks up each view by resource id under the
 * given root and assigns it to the holder. Only the shop button also gets a click listener, so its
 * view is kept in a field of its own. unbind nulls the holder's fields and detaches that listener,
 * and it can run only once after construction.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneRvAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SceneRvAdapter.HeaderViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener set on the shop button.
   */
  private View btnShopView;

  public SceneRvAdapter$HeaderViewHolder_ViewBinding(final SceneRvAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.rlayout_scene_detail_head, "field 'imgBg'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_name, "field 'tvSceneName'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_salse_count, "field 'tvSaleCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_scene_detail, "field 'ratingBar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_evelaue, "field 'tvScore'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_per_price, "field 'tvAveragePrice'", TextView.class);
    target.tvSportFriend = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_sport_people_tip, "field 'tvSportFriend'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_location_tip, "field 'tvAddress'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_scene_detail_call, "field 'imgCall'", ImageView.class);
    target.tvWorkingTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_working_time, "field 'tvWorkingTime'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_more, "field 'tvMoreInfo'", TextView.class);
    // The button is found once as a plain View and then cast to Button for the holder field, so
    // the same View reference can carry the listener.
    view = Utils.findRequiredView(source, R.id.btn_scene_detail_shop, "field 'btnShop' and method 'onClick'");
    target.btnShop = Utils.castView(view, R.id.btn_scene_detail_shop, "field 'btnShop'", Button.class);
    btnShopView = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has run the
    // re-enable task it posts after each accepted tap, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneRvAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvSceneName = null;
    target.tvSaleCount = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.tvAveragePrice = null;
    target.tvSportFriend = null;
    target.tvAddress = null;
    target.imgCall = null;
    target.tvWorkingTime = null;
    target.tvMoreInfo = null;
    target.btnShop = null;

    // Clearing the listener drops the anonymous listener's reference to the holder.
    btnShopView.setOnClickListener(null);
    btnShopView = null;
  }
}
