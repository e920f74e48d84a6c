/*
 * Feeds a RecyclerView a page built from seven row types: a header, a brand grid, a row of
 * category titles, one row per shop, a check-all row, a comment header and one row per comment
 * string. Callers supply both lists through update, which replaces them and redraws everything.
 * getItemCount and getItemViewType both derive the row layout from the two list sizes, so they
 * must stay in step. onCreateViewHolder inflates one layout and holder per type, and
 * onBindViewHolder fills only the brand and title rows, whose holders rebuild their child views on
 * every bind.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopBean;
import com.brivadex.qm.widget.CenterShowHorizontalScrollView;

import java.util.List;

/**
 * Rows are purely positional: the shop and comment ranges shift with shopList's size, and no
 * position is tied to a particular bean.
 */
public class ArroundBusinessAdapter extends RecyclerView.Adapter {
    /**
     * The inner holders use this to inflate child views and to read colors.
     */
    Context mContext;
    /**
     * Only the sizes of shopList and comList are read in this class, and a null list counts as
     * empty.
     */
    List<ShopBean> shopList;
    List<String> comList;
    /**
     * These are the ids that getItemViewType returns, and both onCreateViewHolder and
     * onBindViewHolder dispatch on them.
     */
    private static final int Type_Head = 0;
    private static final int Type_Brand = 1;
    private static final int Type_Shop_Title = 2;
    private static final int Type_Shop = 3;
    private static final int Type_Line_All_Shop = 4;//无缝隙线和查看全部门店
    private static final int Type_Comment_Head = 5;
    private static final int Type_Comment = 6;

    /**
     * Counts the rows that exist whatever the lists hold: header, brand, title, check-all and
     * comment header.
     */
    private static final int Count_Had = 5;//已有  1,2(有无) ,3,4,5 共5项

    public ArroundBusinessAdapter( Context context) {
        this.mContext = context;
    }

    /**
     * Both lists are stored by reference, and every row is redrawn so that positions are
     * recomputed from the new sizes.
     */
    public void update(List<ShopBean> list, List<String> cList) {
        this.shopList = list;
        this.comList = cList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each value getItemViewType can return matches one branch below, so holder is never left
        // null for the types this adapter produces.
        RecyclerView.ViewHolder holder = null;
        if (viewType == Type_Head) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == Type_Brand) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_brand, parent, false);
            holder = new BrandViewHolder(view);
        } else if (viewType == Type_Shop_Title) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_brand_list, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == Type_Shop) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_shop, parent, false);
            holder = new ShopViewHolder(view);
        } else if (viewType == Type_Line_All_Shop) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chekc_all_shop, parent, false);
            holder = new CheckMoreViewHolder(view);
        } else if (viewType == Type_Comment_Head) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_comment_head, parent, false);
            holder = new CommentHeadViewHolder(view);
        } else if (viewType == Type_Comment) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_shopper_dy, parent, false);
            holder = new CommentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is looked up again for each branch. The casts hold because
        // onCreateViewHolder built this holder for that same type.
        if (getItemViewType(position) == Type_Head) {

        } else if (getItemViewType(position) == Type_Brand) {
            ((BrandViewHolder) holder).setData();
        } else if (getItemViewType(position) == Type_Shop_Title) {
            ((TitleViewHolder) holder).setData();
        } else if (getItemViewType(position) == Type_Shop) {

        } else if (getItemViewType(position) == Type_Line_All_Shop) {

        } else if (getItemViewType(position) == Type_Comment_Head) {

        } else if (getItemViewType(position) == Type_Comment) {

        }
    }

    /**
     * Worked example with 2 shops and 3 comments, so 10 rows: 0 is the head, 1 the brand and 2 the
     * title. Positions 3 and 4 are below 5+2-2=5, so they are shops. Position 5 is the check-all
     * row, 6 the comment header, and 7 to 9 are comments.
     */
    @Override
    public int getItemViewType(int position) {
        int sumCom = shopList == null ? 0:shopList.size();
        if (position == 0) {
            return Type_Head;
        } else if (position == 1) {
            return Type_Brand;
        } else if (position == 2) {
            return Type_Shop_Title;
        } else if (position < Count_Had + sumCom - 2) {
            return Type_Shop;
        } else if (position == Count_Had + sumCom - 2) {
            return Type_Line_All_Shop;
        } else if (position == Count_Had + sumCom - 1) {
            return Type_Comment_Head;
        } else {
            return Type_Comment;
        }
    }

    @Override
    public int getItemCount() {
        // Five fixed rows, plus one per shop and one per comment; a null list adds nothing.
        return Count_Had+ (shopList == null ? 0:shopList.size()) + (comList == null? 0 : comList.size());
    }

    /**
     * Header rows carry no bound views and receive no data.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds two rows of three brand cells each time it is bound.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_business_brand_1)
        LinearLayout layoutTop;
        @BindView(R.id.layout_business_brand_2)
        LinearLayout layoutBottom;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData() {
            // Clearing first stops a recycled holder from stacking cells bind after bind, so each
            // row ends up with exactly three.
            layoutTop.removeAllViews();
            for (int i = 0; i < 3; i++) {
                // The cell is inflated without a parent, so its root's layout attributes are not
                // turned into LayoutParams, and addView gives it the container's defaults instead.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_business_brand_item, null);
                layoutTop.addView(relativeLayout);
            }
            layoutBottom.removeAllViews();
            for (int i = 0; i < 3; i++) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_business_brand_item, null);
                layoutBottom.addView(relativeLayout);
            }
        }
    }

    /**
     * Shows six selectable titles in the centering scroll view and keeps one of them marked as
     * selected.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ScrollView_item_business_brand_list)
        CenterShowHorizontalScrollView hScrollView;
        /**
         * Holds the title currently drawn as selected. checkStatus reads it to un-highlight the
         * previous choice and then replaces it.
         */
        View oldLayout;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData() {
            // Empties the scroll view's inner linear container before six new titles are added.
            hScrollView.getLinear().removeAllViews();

            for (int i = 0; i < 6; i++) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_business_brand_title, null);
                // A click restyles the selection first and then lets the scroll view react to the
                // clicked view.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkStatus(v, oldLayout);
                        hScrollView.onClicked(v);
                    }
                });
                hScrollView.addItemView(layout, i);
                // Selecting index 0 during the loop means the first title starts selected every
                // time the row is bound.
                if (i == 0) {
                    checkStatus(layout, oldLayout);
                }
            }
        }

        /**
         * Highlights view and dims oldLa. Both are expected to contain the title name text and the
         * underline view looked up below.
         */
        public void checkStatus(View view, View oldLa) {
            // Clicking the title that is already selected changes nothing.
            if (oldLa == view) {
                return;
            }
            //将自己现在选中的设置选中
            TextView nowText = (TextView) view.findViewById(R.id.tv_business_detail_title_name);
            View nowView = view.findViewById(R.id.view_business_detail_title_line);
            nowView.setVisibility(View.VISIBLE);//显示选中的横线
            nowText.setTextColor(mContext.getResources().getColor(R.color.black_1a19));

            //将之前选中的设没选择
            if (null != oldLa) {
                TextView oldText = (TextView) oldLa.findViewById(R.id.tv_business_detail_title_name);
                View oldView = oldLa.findViewById(R.id.view_business_detail_title_line);
                oldView.setVisibility(View.GONE);
                oldText.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
            }

            // Recorded so that the next call knows which title to un-highlight.
            oldLayout = view;
        }

    }

    /**
     * Shop rows are inflated from the booking shop layout, but onBindViewHolder writes no ShopBean
     * data into them.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CheckMoreViewHolder extends RecyclerView.ViewHolder {

        public CheckMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This is the target of the listener that the check-all binding installs. Its body is
         * empty, so a click currently does nothing.
         */
        @OnClick(R.id.tv_business_check_all)
        public void onClick(View view) {
        }
    }

    /**
     * Comment header rows are created from their layout and are not filled during binding.
     */
    class CommentHeadViewHolder extends RecyclerView.ViewHolder {

        public CommentHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each comment row corresponds to one entry of comList by position, but no text from comList
     * is bound into it.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
