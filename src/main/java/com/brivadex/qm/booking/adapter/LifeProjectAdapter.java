/*
 * Fills each row of a list with one BookMenuBean.MenuChildBean. Each row shows the entry's name
 * and a network icon, and shows a badge image only for two specific ids. The menus list given to
 * update is what getCount, getItem and getView all read. getView recycles rows through a
 * ViewHolder kept in the row's tag, so every branch must reset the row's image state.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LifeProjectAdapter extends BaseAdapter {

    /**
     * The list stays null until update is called, and getCount reports 0 while it is null.
     */
    Context mContext;
    List<BookMenuBean.MenuChildBean> menuList;

    public LifeProjectAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the list that is passed in rather than a copy, then redraws every row.
     */
    public void update(List<BookMenuBean.MenuChildBean> menus) {
        this.menuList = menus;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public BookMenuBean.MenuChildBean getItem(int position) {
        // Returns null when the position is at or beyond the count, for example position 3 with 3
        // items.
        if (getCount() > position) {
            return menuList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle; its three views are looked
        // up once and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_life_pro, null);
            holder = new ViewHolder();
            holder.imgIcon = convertView.findViewById(R.id.img_item_booking_sport_pro_icon);
            holder.tvName = convertView.findViewById(R.id.tv_item_booking_sport_pro_name);
            holder.imgTab = convertView.findViewById(R.id.img_item_booking_pays);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BookMenuBean.MenuChildBean menu = menuList.get(position);
        // For a non-null entry, the icon URL from menu.getIcon().getUrl() is wrapped by
        // MySelfGlideUrl and loaded with RESOURCE disk caching, and nav_loading_scene is shown if
        // the load fails.
        if (menu != null) {
            holder.tvName.setText(menu.getName());
            //加载网络图片
            if(menu.getIcon() != null){
                ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                        .load(new MySelfGlideUrl(menu.getIcon().getUrl()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .error(R.mipmap.nav_loading_scene))
                        .into(holder.imgIcon);
            } else {
                // Cancels any Glide load still pending for this recycled view, so an earlier
                // item's icon cannot arrive later, and then blanks the image.
                Glide.with(mContext).clear(holder.imgIcon);
                holder.imgIcon.setImageDrawable(null);
            }
            // The badge is shown only when the id equals one of these two literal values; any
            // other id, including null, takes the GONE branch.
            if ("1392665755434094594".equals(menu.getId()) || "1376377556269273090".equals(menu.getId())) {
                holder.imgTab.setVisibility(View.VISIBLE);
                holder.imgTab.setImageResource(R.drawable.tab_menu_pingan);
            } else {
                holder.imgTab.setVisibility(View.GONE);
            }

        }

        return convertView;
    }


    /**
     * Caches the row's views so that findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        RoundedImageView imgIcon;
        GifImageView imgTab;
        TextView tvName;
    }

}
