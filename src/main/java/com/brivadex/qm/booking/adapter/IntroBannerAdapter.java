/*
 * Shows a horizontally recycled banner list that loops without end, loading each banner's picture
 * and opening a target screen when an item is tapped. The caller fixes the screen mode in the
 * constructor and feeds data through update. getItemCount reports a huge count whenever data
 * exists. onBindViewHolder folds each position back onto the real list with a modulo, so the same
 * beans repeat as the user scrolls. Taps are refused for business members; otherwise the mode
 * picks between the product detail screen and the share screen.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.shopmall.ui.Ping2ProduceDetailActivity;
import com.brivadex.qm.shopmall.ui.Ping2ShareGifActivity;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class IntroBannerAdapter extends RecyclerView.Adapter{
    List<BannerBean> mList;
    Context mContext;
    /**
     * Mode values for mType: Type_PingAn_Mall opens a product detail on tap, and any other value
     * opens the share screen.
     */
    public static final int Type_PingAn_Mall = 1;
    public static final int Type_PingAn_Share = 2;
    int mType = Type_PingAn_Mall;
    public IntroBannerAdapter(Context context,int type) {
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then redraws every item. Passing
     * null or an empty list makes the adapter show nothing.
     */
    public void update(List<BannerBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's XML layout params are not measured
        // against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.part_product_pingan_share_info,null);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final BannerViewHolder holder = (BannerViewHolder) viewHolder;

        // The item count is endless, so map the position back onto the list
        int size = mList.size();
        // Example: with three beans, position 7 maps to 7 % 3 = 1, the second bean. Position 0
        // always maps to the first bean.
        if (i == 0 || size == 0) {
            i = 0;
        } else {
            i = i % size;
        }

        final BannerBean bean = mList.get(i);
        if (bean == null) {
            return ;
        }

        // The picture is loaded only when a URL is present, and the error drawable is shown if
        // loading fails.
        if (bean.getPic() != null && !StringUtil.isEmpty(bean.getPic().getUrl())) {
            Glide.with(mContext).load(new MySelfGlideUrl(bean.getPic().getUrl()).MySelfGlideUrl())
                    .error(R.mipmap.nav_loading_scene).into(holder.imgIcon);
        } else {
            Glide.with(mContext).clear(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Business-member accounts only get a toast and never reach either target screen.
                if (DemoCache.isBusinessMenber()) {
                    ToastHelper.showToast(mContext,mContext.getString(R.string.business_account_cannot_pay));
                    return ;
                }
                if (mType == Type_PingAn_Mall) {
                    String id = "";
                    // The product id is the third colon-separated segment of the link, so
                    // "a:b:123" gives "123". With fewer segments the id stays empty.
                    if (bean.getLinkUrl().length() > 0) {
                        String[] items = bean.getLinkUrl().split(":");
                        if (items != null && items.length > 2) {
                            id = items[2];
                        }
                    }

                    Ping2ProduceDetailActivity.Companion.start(mContext, id, false);
                } else {
                    Ping2ShareGifActivity.Companion.start(mContext);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        // Integer.MAX_VALUE makes the list look endless; onBindViewHolder wraps each position back
        // into range.
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the rounded image view so binding does not have to look it up again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgIcon;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_booking_banner_icon);
        }
    }
}
