/*
 * Feeds a list or grid of menu children, where each cell shows a name and a rounded icon loaded
 * with Glide. Cells are reused through convertView. The first inflation stores a ViewHolder in the
 * view's tag, and later calls read it back so findViewById is not repeated. update() replaces the
 * list and asks the view to redraw.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class SportProjectAdapter extends BaseAdapter {
    Context mContext;
    List<BookMenuBean.MenuChildBean> menuList;

    public SportProjectAdapter(Context context){
        this.mContext = context;
    }

    public void update(List<BookMenuBean.MenuChildBean> menuList){
        this.menuList = menuList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuList == null? 0 : menuList.size();
    }

    @Override
    public BookMenuBean.MenuChildBean getItem(int position) {
        // Past the end, or with no list, this returns null rather than throwing. A negative
        // position still reaches get() and throws.
        if(getCount() > position){
            return menuList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            // Inflated without a parent, so the layout's root layout params are not applied from
            // the parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_sport_pro,null);
            viewHolder = new ViewHolder();
            viewHolder.imgIcon = (RoundedImageView) convertView.findViewById(R.id.img_item_booking_sport_pro_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_booking_sport_pro_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // menuList is not null-checked here; getView is only reached for positions below
        // getCount(). A null child returns the view unchanged, so a recycled view keeps the old
        // name and icon.
        BookMenuBean.MenuChildBean childBean = menuList.get(position);
        if(childBean != null){
            viewHolder.tvName.setText(childBean.getName());
            // Glide is only called when there is an icon. Without one, any earlier load on the
            // image view is cleared.
            if(childBean.getIcon() != null){
                Glide.with(mContext).load(new MySelfGlideUrl(childBean.getIcon().getUrl()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.nav_loading_scene)
                        .into(viewHolder.imgIcon);
            }else {
                Glide.with(mContext).clear(viewHolder.imgIcon);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        RoundedImageView imgIcon;

        TextView tvName;
    }
}
