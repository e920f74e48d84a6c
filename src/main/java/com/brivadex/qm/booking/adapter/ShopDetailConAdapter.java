/*
 * Feeds a shop's product list into a RecyclerView as one row per product, plus a trailing
 * placeholder row. update stores the list, the business flag and a count, then asks for a full
 * redraw. onBindViewHolder then shows or hides parts of each row from the product's fields, and
 * tags each row by whether it starts a new category. Clicks on a row, the spec selector and the
 * add and reduce buttons go to whichever handlers were given through the constructor and the two
 * setters, and nothing is forwarded when that handler is null.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PicBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.iml.OnAddBtnSelectHandler;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.booking.iml.OnShopProduceClickListener;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

public class ShopDetailConAdapter extends RecyclerView.Adapter {

    /**
     * Row tags stored on rlayoutMain: 1 for the first row, 2 for a row whose category id differs
     * from the row above, and 3 for a row that continues the same category.
     */
    public static final int FIRST_STICKY_VIEW = 1;
  public static final int HAS_STICKY_VIEW = 2;
  public static final int NONE_STICKY_VIEW = 3;
  /**
   * Backing products. It may be null, in which case only the placeholder row is shown.
   */
  List<ShopGoodCategoryBean.ShopGoodBean> mList;
  OnShopProduceClickListener handler;
  /**
   * Taken from the parent in onCreateViewHolder, so it is set before any bind that reads it.
   */
  Context mContext;
  OnAddBtnSelectHandler selectHandler;
  OnShopCartHandler onShopCartHandler;
  boolean isInBusiness;
  int cateCount;

  public ShopDetailConAdapter(OnShopCartHandler onShopCartHandler) {
    this.onShopCartHandler = onShopCartHandler;
  }

  /**
   * Replaces the whole list and redraws every row. The list is held by reference, so later changes
   * made to it by the caller show up on the next bind.
   */
  public void update(List<ShopGoodCategoryBean.ShopGoodBean> list, boolean isInBusiness, int cateCount) {
    this.mList = list;
    this.isInBusiness = isInBusiness;
    this.cateCount = cateCount;
    notifyDataSetChanged();
  }

  public void setOnAddSelectHandler(OnAddBtnSelectHandler selectHandler) {
    this.selectHandler = selectHandler;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_shop_detail, parent, false);
    return new ProViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

    ProViewHolder viewHolder = (ProViewHolder) holder;

    // the last row is a placeholder
    if (position == getItemCount() - 1) {
      viewHolder.rlayoutZhanWei.setVisibility(View.VISIBLE);
      viewHolder.tvDes.setVisibility(View.GONE);
      // Clearing the click listener keeps a recycled holder from forwarding a product click from
      // the placeholder row.
      viewHolder.rlayoutMain.setOnClickListener(null);
      return;
    } else {
      viewHolder.rlayoutZhanWei.setVisibility(View.GONE);
    }

    // Position is always below mList.size() here, because the extra last row has already returned
    // above.
    final ShopGoodCategoryBean.ShopGoodBean bean = mList.get(position);

    if (bean != null) {


      if (!StringUtil.isEmpty(bean.getCateTitleName())) {
        viewHolder.tvCateTitle.setText(bean.getCateTitleName());
        viewHolder.layoutCateTitle.setVisibility(View.VISIBLE);
      } else {
        viewHolder.layoutCateTitle.setVisibility(View.GONE);
      }


      viewHolder.tvName.setText(bean.getName());
      // The price is formatted to two decimals first, e.g. 12.5 becomes "12.50", and only then
      // passed to TxtUtil.replacePrice.
      viewHolder.tvPrice.setText((TxtUtil.replacePrice(String.format("%.2f", bean.getPrice()))));


      if (!StringUtil.isEmpty(bean.getDetail())) {
        viewHolder.tvDes.setText(bean.getDetail());
        viewHolder.tvDes.setVisibility(View.VISIBLE);
      } else {
        viewHolder.tvDes.setVisibility(View.GONE);
      }
      // Double.parseDouble throws on a null or non-numeric score, so the score field must hold a
      // number for the row to bind.
      String evaluateStr = mContext.getString(R.string.month_salse) + " " + bean.getMonthlySales() + "  " + mContext.getString(R.string.pingfen) + " " +
              (NumberUtil.removeDouble0(Double.parseDouble(bean.getScore())));

      viewHolder.tvSalseEvalu.setText(evaluateStr);


      // Only the first picture's getUrlOfThumb200 URL is loaded. A product with no pictures shows
      // the grey default image instead.
      if (bean.getPicList() != null && bean.getPicList().size() > 0) {
        PicBean bean1 = bean.getPicList().get(0);
        if (bean1 != null) {
          Glide.with(mContext)
                  .load(new MySelfGlideUrl(bean1.getUrlOfThumb200()).MySelfGlideUrl())
                  .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                  .placeholder(R.mipmap.nac_default_pic_gray)
                  .error(R.mipmap.nav_default_icon)
                  .into(viewHolder.imgIcon);

        }
      } else {
        viewHolder.imgIcon.setImageResource(R.mipmap.nac_default_pic_gray);
      }


      // The count labels and the reduce button appear only once at least one unit is selected. The
      // add button is not touched here.
      if (bean.getTotalSelect() > 0) {
        viewHolder.tvHighCount.setVisibility(View.VISIBLE);
        viewHolder.tvSelectCount.setVisibility(View.VISIBLE);
        viewHolder.imgReduce.setVisibility(View.VISIBLE);
      } else {
        viewHolder.tvSelectCount.setVisibility(View.GONE);
        viewHolder.tvHighCount.setVisibility(View.GONE);
        viewHolder.imgReduce.setVisibility(View.GONE);
      }

      if (isInBusiness) {
        viewHolder.rlayoutNoBusiness.setVisibility(View.GONE);
      } else {
        viewHolder.rlayoutNoBusiness.setVisibility(View.VISIBLE);
      }

      viewHolder.tvSelectCount.setText(String.valueOf(bean.getTotalSelect()));
      viewHolder.tvHighCount.setText(String.valueOf(bean.getTotalSelect()));

      // The discount label shows the discount number followed by the R.string.discount text, and
      // only when the discount is above zero.
      if (bean.getDiscount() > 0) {
        viewHolder.tvDiscountSum.setVisibility(View.VISIBLE);
        viewHolder.tvDiscountSum.setText(bean.getDiscount() + mContext.getString(R.string.discount));
      } else {
        viewHolder.tvDiscountPrice.setText("");
        viewHolder.tvDiscountSum.setVisibility(View.GONE);
      }
      // The struck-through original price is always filled in, but it is only made visible below
      // when it is above the current price, e.g. an original price of 20 against a price of 15.
      viewHolder.tvDiscountPrice.setText(mContext.getString(R.string.money_tag) + (NumberUtil.removeDouble0(bean.getOriginalPrice())));
      // setFlags replaces the paint's whole flag set, leaving only strike-through and
      // anti-aliasing.
      viewHolder.tvDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //flag，传入删除线设定值

      if (bean.getOriginalPrice() > bean.getPrice().doubleValue()) {
        viewHolder.tvDiscountPrice.setVisibility(View.VISIBLE);
      } else {
        viewHolder.tvDiscountPrice.setVisibility(View.GONE);
      }
      if (bean.getPingAnDkPrice() > 0) {
        viewHolder.tvPingAndouDikou.setVisibility(View.VISIBLE);
        viewHolder.tvPingAndouDikou.setText(mContext.getString(R.string.pingandou_max_dikou_price) + bean.getPingAnDkPrice() + mContext.getString(R.string.yuan));

      } else {
        viewHolder.tvPingAndouDikou.setVisibility(View.GONE);
      }


      // A null attribute list counts as empty. Products with attributes show the spec selector in
      // place of the add and reduce buttons, so they are added through selectHandler rather than
      // onShopCartHandler.
      int len = bean.getMerchantGoodsAttrList() == null ? 0 : bean.getMerchantGoodsAttrList().size();
      if (len > 0) {
        viewHolder.rlayoutSele.setVisibility(View.VISIBLE);
        viewHolder.layoutAddReduce.setVisibility(View.GONE);
      } else {
        viewHolder.rlayoutSele.setVisibility(View.GONE);
        viewHolder.layoutAddReduce.setVisibility(View.VISIBLE);
      }

      // A product that cannot be displayed gets an overlay with the same layout params as the main
      // content. Tapping the overlay shows a toast with the reason text, when there is one.
      if (!bean.isDisplay()) {
        viewHolder.viewNoClick.setVisibility(View.VISIBLE);
        viewHolder.viewNoClick.setLayoutParams(viewHolder.rlayoutMainCont.getLayoutParams());
        viewHolder.viewNoClick.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (bean != null) {
              if (!StringUtil.isEmpty(bean.getUnDisplayReason(mContext))) {
                ToastUtil.showToast(mContext, bean.getUnDisplayReason(mContext));
              }
            }
          }
        });
      } else {
        viewHolder.viewNoClick.setVisibility(View.GONE);
      }

      // getAdapterPosition is compared with the row above it; for example, category ids A, A, B
      // give tags 1, 3, 2.
      if (viewHolder.getAdapterPosition() == 0) {
        viewHolder.rlayoutMain.setTag(FIRST_STICKY_VIEW);
      } else {
        if (!TextUtils.equals(bean.getCategoryId(),
                mList.get(viewHolder.getAdapterPosition() - 1).getCategoryId())) {
          viewHolder.rlayoutMain.setTag(HAS_STICKY_VIEW);
        } else {
          viewHolder.rlayoutMain.setTag(NONE_STICKY_VIEW);
        }
      }
      viewHolder.tvSelectG.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (selectHandler != null) {
            // The product is looked up again at click time using the position captured at bind,
            // whereas the reduce and add listeners use the bean captured at bind.
            ShopGoodCategoryBean.ShopGoodBean bean = mList.get(position);
            selectHandler.onAddBtnSelectClick(bean);
          }
        }
      });
      viewHolder.imgReduce.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onShopCartHandler != null) {
            onShopCartHandler.onSubClick(v,bean);
          }
        }
      });
      viewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onShopCartHandler != null) {
            onShopCartHandler.onAddClick(v,bean);
          }
        }
      });
      viewHolder.rlayoutMain.setContentDescription(bean.getCategoryName());


    }


    // This listener is set outside the null check, so a row whose bean is null is still clickable
    // and hands mList.get(position) to the handler.
    viewHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShopGoodCategoryBean.ShopGoodBean bean = mList.get(position);
        if (handler != null) {
          handler.onProduceClick(bean);
        }
      }
    });

  }

  @Override
  public int getItemCount() {
    // one extra row for the trailing placeholder
    return (mList == null ? 0 : mList.size()) + 1;
  }


  public void setOnShopDetailInfoClickListener(OnShopProduceClickListener handler) {
    this.handler = handler;
  }

  /**
   * Holds every view of one product row; onBindViewHolder toggles their visibility for each
   * product.
   */
  static class ProViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rlayout_shop_detail_mian_food)
    RelativeLayout rlayoutMain;
    @BindView(R.id.layout_shop_detail_cate)
    LinearLayout layoutCateTitle;
    @BindView(R.id.tv_shop_detail_cate_title)
    TextView tvCateTitle;
    @BindView(R.id.rlayout_shop_detail_main_content)
    RelativeLayout rlayoutMainCont;
    @BindView(R.id.tv_shop_detail_con)
    TextView tvDes;
    @BindView(R.id.img_shop_detail_icon)
    RoundedImageView imgIcon;
    @BindView(R.id.tv_shop_detail_name)
    TextView tvName;
    @BindView(R.id.tv_shop_detail_evaluate)
    TextView tvSalseEvalu;
    @BindView(R.id.tv_shop_detail_price)
    TextView tvPrice;

    @BindView(R.id.rlayout_shop_info_select_guige)
    RelativeLayout rlayoutSele;

    @BindView(R.id.tv_shop_detail_info_select_size)
    TextView tvSelectG;
    @BindView(R.id.tv_shop_info_item_selected_count)
    TextView tvHighCount;


    @BindView(R.id.layout_shop_info_item_add_reduce)
    LinearLayout layoutAddReduce;
    @BindView(R.id.img_shop_info_item_reduce)
    ImageView imgReduce;
    @BindView(R.id.img_shop_info_item_add)
    ImageView imgAdd;
    @BindView(R.id.tv_shop_info_item_select_count)
    TextView tvSelectCount;

    @BindView(R.id.view_shop_info_unused)
    RelativeLayout viewNoClick;
    @BindView(R.id.view_shop_info_zhanweizhi)
    RelativeLayout rlayoutZhanWei;

    @BindView(R.id.rlayout_shop_detail_outbusiness)
    RelativeLayout rlayoutNoBusiness;
    @BindView(R.id.layout_shop_detail_discount)
    LinearLayout layoutDiscount;

    @BindView(R.id.tv_shop_detail_discount_sum)
    TextView tvDiscountSum;
    @BindView(R.id.tv_shop_detail_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_shop_detail_pingandou_dikou_price)
    TextView tvPingAndouDikou;

    public ProViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The row starts with the discount block and the description visible. Bind later hides the
      // description when a product has no detail text.
      layoutDiscount.setVisibility(View.VISIBLE);
      tvDes.setVisibility(View.VISIBLE);
    }
  }


  /**
   * Holds a single category header text view, bound to tv_header.
   */
  static class CateTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_header)
    TextView tvCateTitle;


    public CateTitleViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
