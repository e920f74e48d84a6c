/*
 * Shows a shopping cart as one RecyclerView list. Buyable items come first; only when there are
 * unbuyable items do one summary row and then those items follow. Each row's type is computed from
 * its position and the buyable list's size. Unbuyable rows index into their own list by
 * subtracting that size plus one for the summary row. Taps on add, reduce, a row or the clear
 * button go to the OnShopCartHandler given at construction, while the adapter only stores the
 * lists it is handed and refreshes rows.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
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
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.TxtUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailCartAdapter extends RecyclerView.Adapter {
    private static final int Type_Can_Buy = 0x0001;
    private static final int Type_BoUsed_Line = 0x0002;
    private static final int Type_BoUsed_Pro = 0x0003;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once a row has been created;
     * binding uses it for Glide and for string lookup.
     */
    Context mContext;
    List<ShopCardInfoBean.GoodsInfoBean> cartList = new ArrayList<>();
    /**
     * This list can become null through update, so getItemCount and getNoBuySize treat null as
     * empty.
     */
    List<ShopCardInfoBean.GoodsInfoBean> noBuyList = new ArrayList<>();
    OnShopCartHandler onShopCartHandler;

    /**
     * The handler may be null; every click checks for it, so clicks are then ignored.
     */
    public ShopDetailCartAdapter(OnShopCartHandler onShopCartHandler) {
        this.onShopCartHandler = onShopCartHandler;
    }

    public void update(List<ShopCardInfoBean.GoodsInfoBean> cartList, List<ShopCardInfoBean.GoodsInfoBean> noBuyList) {
        // A null buyable list becomes an empty one so position arithmetic can use its size, while
        // noBuyList is kept as given, null included; the whole list is then rebound because both
        // sections may have changed.
        this.cartList = cartList == null ? new ArrayList<>() : cartList;
        this.noBuyList = noBuyList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object, not a copy, so changes made through it skip the
     * refresh calls.
     */
    public List<ShopCardInfoBean.GoodsInfoBean> getData() {
        return cartList;
    }

    public List<ShopCardInfoBean.GoodsInfoBean> getNoBuyList() {
        return noBuyList;
    }

    /**
     * Buyable rows come first, so an index into cartList is also the adapter position; the
     * position must be in range or List.set throws.
     */
    public void setData(int position, ShopCardInfoBean.GoodsInfoBean object) {
        if (!checkCartList()) return;

        cartList.set(position, object);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        if (!checkCartList()) return;

        cartList.remove(position);
        notifyItemRemoved(position);
        // After the removal, rows from position to the end of the buyable section are rebound; for
        // example, a size of 5 with position 1 removed leaves 4 items and refreshes rows 1 to 3.
        notifyItemRangeChanged(position, cartList.size() - position);//刷新改变的UI
    }

    public void addData(ShopCardInfoBean.GoodsInfoBean object) {
        if (!checkCartList()) return;

        cartList.add(object);
        // The new item lands at the end of the buyable section, just before the summary row if
        // there is one.
        notifyItemInserted(cartList.size() - 1);
    }

    /**
     * Replaces a null cartList with an empty one and always returns true, so the edit methods
     * always go on.
     */
    private boolean checkCartList() {
        if (cartList == null) {
            cartList = new ArrayList<>();
        }
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Only the summary row has its own layout; buyable and unbuyable items share
        // item_shop_detail and CartViewHolder and differ only in what binding shows.
        if (viewType == Type_BoUsed_Line) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_car_lose, parent, false);
            return new LineNoUsedViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_detail, parent, false);
            return new CartViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled between buyable and unbuyable rows, so each branch sets viewUnUsed,
        // tvNone and layoutAddRefude to its own visibility.
        if (getItemViewType(position) == Type_Can_Buy) {
            CartViewHolder cartHolder = (CartViewHolder) holder;
            cartHolder.viewUnUsed.setVisibility(View.GONE);
            cartHolder.tvNone.setVisibility(View.GONE);
            cartHolder.layoutAddRefude.setVisibility(View.VISIBLE);

            ShopCardInfoBean.GoodsInfoBean bean = cartList.get(position);
            if (bean != null) {
                cartHolder.tvName.setText(bean.getProductName());
                // The shown price is the unit aim price times the quantity, formatted to two
                // decimals before TxtUtil.replacePrice; for example, 12.5 × 3 gives "37.50".
                cartHolder.tvPrice.setText(TxtUtil.replacePrice(String.format("%.2f",
                        bean.getAimPrice().doubleValue() * bean.getProductQuantity())));
                cartHolder.tvDes.setText(bean.getValueStr());
                if (bean.getPicList() != null && bean.getPicList().size() > 0) {
                    Glide.with(mContext).load(new MySelfGlideUrl(bean.getPicList().get(0).getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.nac_default_pic_gray)
                            .into(cartHolder.imgIcon);
                } else {
                    // Clearing cancels any pending Glide load for this recycled view, so a late
                    // image from an earlier row can't overwrite the placeholder.
                    Glide.with(mContext).clear(cartHolder.imgIcon);
                    cartHolder.imgIcon.setImageResource(R.mipmap.nac_default_pic_gray);
                }
                cartHolder.tvSelectCount.setText(String.valueOf(bean.getProductQuantity()));
                // At zero quantity only the add button stays visible; the reduce button and the
                // count are hidden.
                if (bean.getProductQuantity() > 0) {
                    cartHolder.imgReduce.setVisibility(View.VISIBLE);
                    cartHolder.tvSelectCount.setVisibility(View.VISIBLE);
                } else {
                    cartHolder.imgReduce.setVisibility(View.GONE);
                    cartHolder.tvSelectCount.setVisibility(View.GONE);
                }
                // Listeners capture this row's bean, not its position, and are replaced on every
                // bind, so a click reports the bean last bound to this holder.
                cartHolder.imgReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onShopCartHandler != null) {
                            onShopCartHandler.onReduceClick(view, bean);
                        }
                    }
                });

                cartHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onShopCartHandler != null) {
                            onShopCartHandler.onAddClick(view, bean);
                        }
                    }
                });

                cartHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onShopCartHandler != null) {
                            onShopCartHandler.onItemDetailClick(bean);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == Type_BoUsed_Line) {
            LineNoUsedViewHolder lineHolder = (LineNoUsedViewHolder) holder;
            lineHolder.tvTotalCount.setText(mContext.getString(R.string.sum_totla_count, getNoBuySize()));
            lineHolder.tvClearAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onShopCartHandler != null) {
                        // The handler receives the whole unbuyable list, not a single item.
                        onShopCartHandler.onClearUnusedClick(noBuyList);
                    }
                }
            });
        } else {
            CartViewHolder cartHolder = (CartViewHolder) holder;
            cartHolder.viewUnUsed.setVisibility(View.VISIBLE);
            cartHolder.tvNone.setVisibility(View.VISIBLE);
            cartHolder.layoutAddRefude.setVisibility(View.GONE);

            // getCanBuySize counts the summary row too, so with 3 buyable items, position 4 maps
            // to noBuyList index 0.
            final ShopCardInfoBean.GoodsInfoBean bean = noBuyList.get(position - getCanBuySize());
            if (bean != null) {
                cartHolder.tvName.setText(bean.getProductName());
                cartHolder.tvPrice.setText(TxtUtil.replacePrice(String.format("%.2f",
                        bean.getAimPrice().doubleValue() * bean.getProductQuantity())));
                cartHolder.tvDes.setText(bean.getValueStr());
                cartHolder.tvNone.setText(String.valueOf(bean.getProductQuantity()));
                if (bean.getPicList() != null && bean.getPicList().size() > 0) {
                    Glide.with(mContext).load(new MySelfGlideUrl(bean.getPicList().get(0).getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.nac_default_pic_gray)
                            .into(cartHolder.imgIcon);
                }
                // Tapping an unbuyable row or its viewUnUsed area only shows the item's cantBuyMsg
                // as a toast, and does nothing when that message is empty; the two taps use
                // different ToastUtil methods.
                cartHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!StringUtil.isEmpty(bean.getCantBuyMsg())) {
                            ToastUtil.showNoWaitToast(mContext, bean.getCantBuyMsg());
                        }
                    }
                });

                cartHolder.viewUnUsed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!StringUtil.isEmpty(bean.getCantBuyMsg())) {
                            ToastUtil.showToast(mContext, bean.getCantBuyMsg());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the buyable items plus, when there are unbuyable items, one summary row and
        // those items; for example, 3 buyable and 2 unbuyable give 6 rows, while 3 buyable and
        // none unbuyable give 3.
        int cartPro = cartList == null ? 0 : cartList.size();
        int noUse = noBuyList == null ? 0 : noBuyList.size();

        int total = cartPro;
        if (noUse > 0) {
            cartPro++;
            total = cartPro + noUse;
        }

        return total;
    }

    /**
     * Returns the buyable item count plus one for the summary row, which is the adapter position
     * of the first unbuyable item.
     */
    private int getCanBuySize() {
        int cartPro = cartList == null ? 0 : cartList.size();
        cartPro++;
        return cartPro;
    }

    private int getNoBuySize() {
        int noUse = noBuyList == null ? 0 : noBuyList.size();
        return noUse;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the buyable count is the summary row, lower positions are buyable
        // and higher ones are unbuyable; with no unbuyable items, getItemCount stops before that
        // position, so the summary row never appears.
        int cartPro = cartList == null ? 0 : cartList.size();
        if (position == cartPro) {
            return Type_BoUsed_Line;
        } else if (position < cartPro) {
            return Type_Can_Buy;
        } else {
            return Type_BoUsed_Pro;
        }
    }

    //item
    class CartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_shop_detail_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_shop_detail_name)
        TextView tvName;
        @BindView(R.id.tv_shop_detail_con)
        TextView tvDes;
        @BindView(R.id.tv_shop_detail_evaluate)
        TextView tvSalseEvalu;
        @BindView(R.id.tv_shop_detail_price)
        TextView tvPrice;
        @BindView(R.id.img_shop_info_item_reduce)
        ImageView imgReduce;
        @BindView(R.id.img_shop_info_item_add)
        ImageView imgAdd;
        @BindView(R.id.tv_shop_info_item_select_count)
        TextView tvSelectCount;

        //黑色 删除线原件
        @BindView(R.id.tv_shop_detail_discount_price)
        TextView tvYuanPrice;
        //红色 折扣
        @BindView(R.id.layout_shop_detail_discount)
        LinearLayout layoutZhekou;

        @BindView(R.id.layout_shop_info_item_add_reduce)
        LinearLayout layoutAddRefude;

        @BindView(R.id.tv_shop_info_item_none_count)
        TextView tvNone;
        @BindView(R.id.view_shop_info_unused)
        RelativeLayout viewUnUsed;
        RelativeLayout rlayoutMain;

        public CartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The root view of item_shop_detail must be a RelativeLayout or this cast throws; row
            // taps are attached to it.
            rlayoutMain = (RelativeLayout) itemView;

            // These views are set once here and never touched during binding, so tvSalseEvalu,
            // tvYuanPrice and layoutZhekou stay hidden on every row.
            tvDes.setVisibility(View.VISIBLE);
            tvSalseEvalu.setVisibility(View.GONE);
            tvYuanPrice.setVisibility(View.GONE);
            layoutZhekou.setVisibility(View.GONE);
        }
    }

    //view_car_lose.xml
    class LineNoUsedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_detail_info_lose_totla_count)
        TextView tvTotalCount;
        @BindView(R.id.tv_shop_detail_info_lose_clear_cart)
        TextView tvClearAll;

        public LineNoUsedViewHolder(View itemView) {
            super(itemView);
            // Fills tvTotalCount and tvClearAll from the row view, which binding needs before it
            // sets text and a listener.
            ButterKnife.bind(this, itemView);
        }
    }
}
