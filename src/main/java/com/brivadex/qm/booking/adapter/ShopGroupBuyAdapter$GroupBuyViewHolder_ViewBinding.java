/*
 * Resolves the twelve views of a group-buy row from the source view and assigns them to the
 * holder's fields, checking each one against its expected class, then nulls every one of them on
 * unbind. The holder's rlayout field is not touched here; the holder sets it itself from its root
 * view. unbind throws if the bindings have already been cleared.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class ShopGroupBuyAdapter$GroupBuyViewHolder_ViewBinding implements Unbinder {
  private ShopGroupBuyAdapter.GroupBuyViewHolder target;

  public ShopGroupBuyAdapter$GroupBuyViewHolder_ViewBinding(ShopGroupBuyAdapter.GroupBuyViewHolder target,
      View source) {
    this.target = target;

    // The icon is bound as a RoundedImageView, so the layout must use that class for this id or
    // the lookup throws.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_shop_group_by_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_group_by_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_group_by_intro, "field 'tvIntro'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_group_by_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvZheKou = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_zhekou, "field 'tvZheKou'", TextView.class);
    target.tvQiangGou = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_qianggou, "field 'tvQiangGou'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_month_sale, "field 'tvMonthSale'", TextView.class);
    target.rlayoutBg = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_group_buy_bg, "field 'rlayoutBg'", RelativeLayout.class);
    // This is the view the adapter shows on its trailing placeholder row in place of rlayoutMain.
    target.rlayoutZhanweitu = Utils.findRequiredViewAsType(source, R.id.view_shopgroup_info_zhanweizhi, "field 'rlayoutZhanweitu'", RelativeLayout.class);
    target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_item_main_shopgroup, "field 'rlayoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopGroupBuyAdapter.GroupBuyViewHolder target = this.target;
    // Checking the saved target makes a second unbind fail immediately instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvZheKou = null;
    target.tvQiangGou = null;
    target.tvMonthSale = null;
    target.rlayoutBg = null;
    target.rlayoutZhanweitu = null;
    target.rlayoutMain = null;
  }
}
