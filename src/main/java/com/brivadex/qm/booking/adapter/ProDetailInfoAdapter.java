/*
 * Feeds a RecyclerView on a product detail screen. Position 0 is a header bound from the current
 * ShopGoodBean and the shop's business status, position 1 is a tab row, and later positions are
 * goods rows. updateGoodInfo and updateStatus store their value and redraw every row, and the
 * header reads both on each bind. Clicks on add, reduce and spec select in the header go to the
 * OnGoodDetailHandler, if one is set. With a GridLayoutManager, the first two rows span two
 * columns and each goods row takes one.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.iml.OnGoodDetailHandler;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

public class ProDetailInfoAdapter extends RecyclerView.Adapter {

    Context mContext;

    /**
     * Goods entries. Only their count is used, in getItemCount, and a null list counts as empty.
     */
    List<String> mList;

    /**
     * View type of position 0; see getItemViewType.
     */
    private static final int Type_LinearLayout_Header = 0;

    private static final int Type_LinearLayout_Line = 1;

    private static final int Type_LinearLayout_Good = 2;

    /**
     * Receives header clicks. While it is null, those clicks do nothing.
     */
    OnGoodDetailHandler handler;

    /**
     * 商户的商品详情
     */
    ShopGoodCategoryBean.ShopGoodBean mGoodInfoBean;

    /**
     * 店铺是否在营业
     */
    boolean isInBusiness;

    public ProDetailInfoAdapter(Context context) {
        mContext = context;
    }

    public void setOnGoodDetailClickListener(OnGoodDetailHandler handler) {
        this.handler = handler;
    }

    public void updateGoodInfo(ShopGoodCategoryBean.ShopGoodBean mGoodInfoBean) {
        this.mGoodInfoBean = mGoodInfoBean;
        notifyDataSetChanged();
    }

    /**
     * 更新商户营业状态
     */
    public void updateStatus(boolean isInBusiness){
        this.isInBusiness = isInBusiness;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Chooses the layout from getItemViewType. Any type other than header or tab gets the
        // goods layout.
        if (viewType == Type_LinearLayout_Header) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_detail_info, parent, false);
            return new DetailInfoViewHolder(v);
        } else if (viewType == Type_LinearLayout_Line) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_detail_info_good_tab, parent, false);
            return new LineViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_detail_info_good, parent, false);
            return new GoodsViewHolder(v);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is set only for grid managers; other layout managers are left as they
        // are.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 and 1 take 2 spans and the rest take 1. In a two-span grid the
                    // header and the tab each fill a row, and goods sit two per row.
                    if (position >= 2) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the header type is bound here. Tab and goods holders keep whatever their layouts
        // show.
        int type = getItemViewType(position);
        if (type == Type_LinearLayout_Header) {
            final DetailInfoViewHolder holder1 = (DetailInfoViewHolder) holder;
            // While no good has been set, the header texts stay unchanged, but the click listeners
            // below are still attached.
            if (mGoodInfoBean != null) {
                holder1.tvName.setText(mGoodInfoBean.getName());
                holder1.tvIntro.setText(mGoodInfoBean.getDetail());
                // The price is formatted to two decimals before TxtUtil.replacePrice, so 12.5
                // becomes "12.50".
                holder1.tvPrice.setText(TxtUtil.replacePrice(String.format("%.2f", mGoodInfoBean.getPrice())));
                holder1.tvEvaluateCount.setText("（" + mContext.getString(R.string.pingfen) + "）");
                holder1.tvUnit.setText(mGoodInfoBean.getUnit());

                // The count text, the reduce button and the selected count appear only once at
                // least one unit is selected. A total of 0 hides them.
                if (mGoodInfoBean.getTotalSelect() > 0) {
                    holder1.tvCount.setVisibility(View.VISIBLE);
                    holder1.imgReduce.setVisibility(View.VISIBLE);
                    holder1.tvSelectCount.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvCount.setVisibility(View.GONE);
                    holder1.imgReduce.setVisibility(View.GONE);
                    holder1.tvSelectCount.setVisibility(View.GONE);
                }

                // The out-of-business layout shows whenever isInBusiness is false. That includes
                // the time before updateStatus is first called, since the field starts false.
                if (isInBusiness){
                    holder1.rlayoutOutBusiness.setVisibility(View.GONE);
                }else{
                    holder1.rlayoutOutBusiness.setVisibility(View.VISIBLE);
                }

                holder1.tvCount.setText(String.valueOf(mGoodInfoBean.getTotalSelect()));
                holder1.tvSelectCount.setText(String.valueOf(mGoodInfoBean.getTotalSelect()));

                // A good with attributes is chosen through the spec selector, which replaces the
                // add/reduce controls. A null or empty attribute list shows add/reduce instead.
                int selCount = mGoodInfoBean.getMerchantGoodsAttrList() == null ? 0: mGoodInfoBean.getMerchantGoodsAttrList().size();
                if (selCount > 0){
                    holder1.rlayoutSele.setVisibility(View.VISIBLE);
                    holder1.layoutAddReduce.setVisibility(View.GONE);
                }else{
                    holder1.rlayoutSele.setVisibility(View.GONE);
                    holder1.layoutAddReduce.setVisibility(View.VISIBLE);
                }

            }

            holder1.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null)
                        handler.onGoodAddClick();
                }
            });
            holder1.imgReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null)
                        handler.onGoodReduceClick();
                }
            });
            holder1.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null)
                        handler.onGoodSelect();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count is the header plus, when there are goods, the tab row and one row per good.
        // For example, 4 goods give 1 + 5 = 6 items, and no goods give 1.
        int count = mList == null ? 0 : mList.size();
        if (count > 0) {
            ++count;
        }

        return 1 + count;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed by position: 0 is the header, 1 is the tab, and anything later is a goods row.
        if (position == 0) {
            return Type_LinearLayout_Header;
        } else if (position == 1) {
            return Type_LinearLayout_Line;
        } else {
            return Type_LinearLayout_Good;
        }
    }

    /**
     * Goods and tab holders declare no bound fields.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {


        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LineViewHolder extends RecyclerView.ViewHolder {


        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header views. The fields are not private, so the matching ViewBinding class can
     * assign and clear them.
     */
    class DetailInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlayout_good_detail_outbusiness)
        RelativeLayout rlayoutOutBusiness;

        @BindView(R.id.tv_pro_detail_head_name)
        TextView tvName;

        @BindView(R.id.tv_pro_detail_head_intro)
        TextView tvIntro;

        @BindView(R.id.tv_pro_detail_head_price)
        TextView tvPrice;

        @BindView(R.id.tv_pro_detail_head_add)
        TextView tvAddInCard;

        @BindView(R.id.layout_pro_detail_yhq)
        LinearLayout layoutYhq;

        @BindView(R.id.rlayout_pro_detail_good_evaluate)
        RelativeLayout rlayoutEvaluate;

        @BindView(R.id.tv_pro_detail_head_evaluate)
        TextView tvEvaluateCount;

        @BindView(R.id.tv_pro_detail_head_place)
        TextView tvPlace;

        @BindView(R.id.tv_pro_detail_head_guige)
        TextView tvGuiGe;

        @BindView(R.id.tv_pro_detail_head_unit)
        TextView tvUnit;

        @BindView(R.id.layout_good_detail_item_add_reduce)
        LinearLayout layoutAddReduce;

        @BindView(R.id.img_good_detail_item_reduce)
        ImageView imgReduce;

        @BindView(R.id.tv_good_detail_item_select_count)
        TextView tvCount;

        @BindView(R.id.img_good_detail_item_add)
        ImageView imgAdd;

        @BindView(R.id.rlayout_good_detail_item_select)
        RelativeLayout rlayoutSele;

        @BindView(R.id.tv_good_detail_info_select_size)
        TextView tvSelect;

        @BindView(R.id.tv_good_detail_item_selected_count)
        TextView tvSelectCount;

        public DetailInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
