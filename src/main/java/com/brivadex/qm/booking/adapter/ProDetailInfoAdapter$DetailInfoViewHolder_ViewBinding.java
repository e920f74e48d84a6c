/*
 * Binds the view fields of a ProDetailInfoAdapter.DetailInfoViewHolder to the views of one
 * inflated item. The constructor looks up each view by id and stores it in the holder, and unbind
 * clears those references. ButterKnife.bind(this, itemView) in the holder's constructor reaches
 * this class by its name. unbind may be called only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ProDetailInfoAdapter$DetailInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private ProDetailInfoAdapter.DetailInfoViewHolder target;

  public ProDetailInfoAdapter$DetailInfoViewHolder_ViewBinding(
      ProDetailInfoAdapter.DetailInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and of the given class, and throws otherwise. The
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_intro, "field 'tvIntro'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_price, "field 'tvPrice'", TextView.class);
    target.tvAddInCard = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_add, "field 'tvAddInCard'", TextView.class);
    target.layoutYhq = Utils.findRequiredViewAsType(source, R.id.layout_pro_detail_yhq, "field 'layoutYhq'", LinearLayout.class);
    target.rlayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.rlayout_pro_detail_good_evaluate, "field 'rlayoutEvaluate'", RelativeLayout.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_evaluate, "field 'tvEvaluateCount'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_place, "field 'tvPlace'", TextView.class);
    target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_guige, "field 'tvGuiGe'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_pro_detail_head_unit, "field 'tvUnit'", TextView.class);
    target.layoutAddReduce = Utils.findRequiredViewAsType(source, R.id.layout_good_detail_item_add_reduce, "field 'layoutAddReduce'", LinearLayout.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_good_detail_item_reduce, "field 'imgReduce'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_item_select_count, "field 'tvCount'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_good_detail_item_add, "field 'imgAdd'", ImageView.class);
    target.rlayoutSele = Utils.findRequiredViewAsType(source, R.id.rlayout_good_detail_item_select, "field 'rlayoutSele'", RelativeLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_info_select_size, "field 'tvSelect'", TextView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_item_selected_count, "field 'tvSelectCount'", TextView.class);
    target.rlayoutOutBusiness = Utils.findRequiredViewAsType(source, R.id.rlayout_good_detail_outbusiness, "field 'rlayoutOutBusiness'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProDetailInfoAdapter.DetailInfoViewHolder target = this.target;
    // A second unbind call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the item's views reachable.
    target.tvName = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.tvAddInCard = null;
    target.layoutYhq = null;
    target.rlayoutEvaluate = null;
    target.tvEvaluateCount = null;
    target.tvPlace = null;
    target.tvGuiGe = null;
    target.tvUnit = null;
    target.layoutAddReduce = null;
    target.imgReduce = null;
    target.tvCount = null;
    target.imgAdd = null;
    target.rlayoutSele = null;
    target.tvSelect = null;
    target.tvSelectCount = null;
    target.rlayoutOutBusiness = null;
  }
}
