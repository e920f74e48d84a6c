/*
 * Shows a list of favourite merchants in a RecyclerView, each row with name, rating, average
 * spend, categories, distance and a cover thumbnail. update replaces the list, and deleteFav
 * switches a mode that shows a checkbox on every row. Ticking a box writes the state into the
 * bean, and getSelectInfo later collects the ticked beans from the same list. Row taps go to the
 * handler set by setOnItemClickListener. The context used for strings and image loading is
 * captured when a holder is created.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.my.bean.MyFavStrBean;
import com.brivadex.qm.my.iml.OnMyFavItemClickHandler;

import java.util.ArrayList;
import java.util.List;

public class MyFavAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * The checked state lives in these beans, not in the views, so it survives row recycling.
     */
    List<MyFavStrBean.MyFavBean> mList;
    boolean isDelete = false;

    /**
     * Rebinds every row so checkbox visibility follows the new mode at once.
     */
    public void deleteFav(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    /**
     * Null is accepted and yields an empty adapter through getItemCount.
     */
    public void update(List<MyFavStrBean.MyFavBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    OnMyFavItemClickHandler mHandler;

    public void setOnItemClickListener(OnMyFavItemClickHandler mHandler) {
        this.mHandler = mHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fav, parent, false);
        return new MyFavViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyFavViewHolder viewHolder = (MyFavViewHolder) holder;


        // Set on every bind because a recycled holder keeps whatever visibility its last row left.
        if (isDelete) {
            viewHolder.chbFav.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chbFav.setVisibility(View.GONE);
        }

        final MyFavStrBean.MyFavBean myFavBean = mList.get(position);

        // A null bean gives a null merchant, and the checks below then skip all text, image and
        // listener setup for this row.
        final BusiShopDataBean merchant = myFavBean == null ? null : myFavBean.getMerchant();

        if (myFavBean != null) {
            // A recycled holder still carries the listener of its previous position
            viewHolder.chbFav.setOnCheckedChangeListener(null);
            // The listener was removed first so restoring the bean's state here does not write
            // into another item.
            viewHolder.chbFav.setChecked(myFavBean.isChecked());

            if (merchant != null) {

                viewHolder.tvName.setText(merchant.getName());
                viewHolder.ratingBar.setRating(merchant.getScore());
                // Average price is shown with one decimal between two string resources, e.g. 42
                // becomes "42.0".
                viewHolder.tvAvaPrice.setText(mContext.getString(R.string.per_spend_) +
                        String.format("%.1f", merchant.getAveragePrice()) + mContext.getString(R.string.element));
                List<BusiShopDataBean.CategoryBean> categoryList = merchant.getCategoryList();
                String s = getProjectStr(categoryList);
                viewHolder.tvPro.setText(s);

                // Distance is treated as kilometres: 3.5 shows "3.50km", while 0.25 becomes 250
                // and shows "250m"; exactly 1 takes the metre branch as "1000m".
                if (merchant.getDistance() > 1) {
                    viewHolder.tvDistance.setText(String.format("%.2f", merchant.getDistance()) + "km");
                } else {
                    viewHolder.tvDistance.setText((int) (merchant.getDistance() * 1000) + "m");
                }


                // Loads the first cover photo's 200 thumbnail only when that entry exists and is
                // non-null; otherwise, or if loading fails, the default icon is shown.
                if (merchant.getCoverPhotoList() != null && !merchant.getCoverPhotoList().isEmpty() && merchant.getCoverPhotoList().get(0) != null) {

                    Glide.with(mContext)
                            .load(merchant.getCoverPhotoList().get(0).getUrlOfThumb200())
                            .error(R.mipmap.nav_default_icon)
                            .into(viewHolder.imgIcon);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.nav_default_icon)
                            .into(viewHolder.imgIcon);
                }
            }


            // Attached after setChecked so the restore above does not trigger it; the position
            // captured here indexes mList when the box is toggled.
            viewHolder.chbFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mList.get(position).setChecked(isChecked);
                }
            });

            // Hands the handler the bean bound at this point, not one looked up again by position.
            viewHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        mHandler.onItemClick(myFavBean);
                    }
                }
            });
        }
    }

    /**
     * Joins the non-null category names with a full-width comma, e.g. [A, null, B] gives "A，B"; a
     * null list gives "".
     */
    private String getProjectStr(List<BusiShopDataBean.CategoryBean> categoryList) {

        String temp = "";
        if (categoryList == null) return "";

        for (BusiShopDataBean.CategoryBean categoryBean : categoryList) {
            if (categoryBean == null) {
                continue;
            }

            if (!StringUtil.isEmpty(temp)) {
                temp = temp + "，";
            }

            temp = temp + categoryBean.getName();

        }

        return temp;
    }

    /**
     * Returns the checked beans in list order as a new list; with a null list the count is 0 and
     * the result is empty.
     */
    public List<MyFavStrBean.MyFavBean> getSelectInfo() {

        List<MyFavStrBean.MyFavBean> info = new ArrayList<>();

        int count = getItemCount();

        for (int i = 0; i < count; i++) {

            MyFavStrBean.MyFavBean myFavBean = mList.get(i);

            if (myFavBean.isChecked()) {
                info.add(myFavBean);
            }
        }

        return info;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Its view fields are filled by ButterKnife in the constructor and used by onBindViewHolder.
     */
    static class MyFavViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_my_fav_item_main)
        RelativeLayout rlayoutMain;
        @BindView(R.id.chb_my_fav)
        CheckBox chbFav;
        @BindView(R.id.img_my_fav_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_my_fav_name)
        TextView tvName;
        @BindView(R.id.tv_my_fav_distance)
        TextView tvDistance;
        @BindView(R.id.ratingbar_item_my_fav)
        RatingBar ratingBar;
        @BindView(R.id.tv_my_fav_price)
        TextView tvAvaPrice;
        @BindView(R.id.tv_my_fav_pro)
        TextView tvPro;

        public MyFavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
