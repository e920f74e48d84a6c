/*
 * Binds each view field of the product-row holder to its widget inside the inflated row, and
 * releases them all again on unbind. The constructor does every lookup up front, so code reading
 * these fields can rely on them being set until unbind runs.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class ShopDetailConAdapter$ProViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ShopDetailConAdapter.ProViewHolder target;

  public ShopDetailConAdapter$ProViewHolder_ViewBinding(ShopDetailConAdapter.ProViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks the id up under source and casts the view to the
    // given class. The quoted field name is only used in the exception raised when the id is
    // absent, so one missing id in the row layout makes the whole binding fail.
    target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_detail_mian_food, "field 'rlayoutMain'", RelativeLayout.class);
    target.layoutCateTitle = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_cate, "field 'layoutCateTitle'", LinearLayout.class);
    target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_cate_title, "field 'tvCateTitle'", TextView.class);
    target.rlayoutMainCont = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_detail_main_content, "field 'rlayoutMainCont'", RelativeLayout.class);
    // The icon is bound as RoundedImageView, so the widget with this id in the layout must be that
    // class or a subclass for the cast to succeed.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_shop_detail_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_con, "field 'tvDes'", TextView.class);
    target.tvSalseEvalu = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_evaluate, "field 'tvSalseEvalu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_price, "field 'tvPrice'", TextView.class);
    target.rlayoutSele = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_info_select_guige, "field 'rlayoutSele'", RelativeLayout.class);
    target.tvSelectG = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_info_select_size, "field 'tvSelectG'", TextView.class);
    target.tvHighCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_item_selected_count, "field 'tvHighCount'", TextView.class);
    target.layoutAddReduce = Utils.findRequiredViewAsType(source, R.id.layout_shop_info_item_add_reduce, "field 'layoutAddReduce'", LinearLayout.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_shop_info_item_reduce, "field 'imgReduce'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_shop_info_item_add, "field 'imgAdd'", ImageView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_item_select_count, "field 'tvSelectCount'", TextView.class);
    target.viewNoClick = Utils.findRequiredViewAsType(source, R.id.view_shop_info_unused, "field 'viewNoClick'", RelativeLayout.class);
    target.rlayoutZhanWei = Utils.findRequiredViewAsType(source, R.id.view_shop_info_zhanweizhi, "field 'rlayoutZhanWei'", RelativeLayout.class);
    target.rlayoutNoBusiness = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_detail_outbusiness, "field 'rlayoutNoBusiness'", RelativeLayout.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_discount, "field 'layoutDiscount'", LinearLayout.class);
    target.tvDiscountSum = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_discount_sum, "field 'tvDiscountSum'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPingAndouDikou = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_pingandou_dikou_price, "field 'tvPingAndouDikou'", TextView.class);
  }

  /**
   * Meant to run once, after the constructor, to release every view the holder was given.
   */
  @Override
  public void unbind() {
    ShopDetailConAdapter.ProViewHolder target = this.target;
    // The check comes before this.target is cleared, so a second unbind call throws
    // IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, and the two lists must stay in step: a
    // field added to the holder needs a line in both places.
    target.rlayoutMain = null;
    target.layoutCateTitle = null;
    target.tvCateTitle = null;
    target.rlayoutMainCont = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvSalseEvalu = null;
    target.tvPrice = null;
    target.rlayoutSele = null;
    target.tvSelectG = null;
    target.tvHighCount = null;
    target.layoutAddReduce = null;
    target.imgReduce = null;
    target.imgAdd = null;
    target.tvSelectCount = null;
    target.viewNoClick = null;
    target.rlayoutZhanWei = null;
    target.rlayoutNoBusiness = null;
    target.layoutDiscount = null;
    target.tvDiscountSum = null;
    target.tvDiscountPrice = null;
    target.tvPingAndouDikou = null;
  }
}
