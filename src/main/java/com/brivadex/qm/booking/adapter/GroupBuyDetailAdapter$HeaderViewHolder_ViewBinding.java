/*
 * Fills the header holder's seven view fields from its inflated row, looking each one up by id,
 * and empties them again on unbind. Each binding serves one holder and can be unbound only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.stx.xhb.xbanner.XBanner;

public class GroupBuyDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GroupBuyDetailAdapter.HeaderViewHolder target;

  public GroupBuyDetailAdapter$HeaderViewHolder_ViewBinding(
      GroupBuyDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, so a
    // layout that drops or retypes one of these views fails as soon as a header row is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_header_title, "field 'tvTitle'", TextView.class);
    target.xBannerPic = Utils.findRequiredViewAsType(source, R.id.xbanner_shop_group_buy_pic, "field 'xBannerPic'", XBanner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvZheKou = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_zhekou, "field 'tvZheKou'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_header_intro, "field 'tvIntro'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_header_salse, "field 'tvMonthSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, since the reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xBannerPic = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvZheKou = null;
    target.tvIntro = null;
    target.tvMonthSale = null;
  }
}
