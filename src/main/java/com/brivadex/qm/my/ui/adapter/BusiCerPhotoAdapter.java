/*
 * Feeds a ListView-style widget with certificate photo rows, each showing a name and an image. A
 * row reuses the recycled view when one is given, keeping its child views in a holder stored as
 * the view's tag, so the lookups happen only on inflation. The image comes from the local path
 * first, then the URL, then a default icon.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.my.model.entity.BusiCerPhotoBean;

import java.util.List;

public class BusiCerPhotoAdapter extends BaseAdapter {
    List<BusiCerPhotoBean> mList;

    public void update(List<BusiCerPhotoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BusiCerPhotoBean getItem(int position) {
        // Positions at or past the end give null rather than throwing, and a null list counts as
        // empty.
        return position < getCount() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder photoHolder = null;
        View view;
        if (convertView == null) {
            // Inflated with no parent, so the layout params of the root declared in the XML are
            // not applied.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busi_cer_photo, null);
            photoHolder = new PhotoViewHolder();
            photoHolder.imgIcon = view.findViewById(R.id.img_item_busi_cer_icon);
            photoHolder.tvName = view.findViewById(R.id.tv_item_busi_cer_name);
            view.setTag(photoHolder);
        } else {
            view = convertView;
            photoHolder = (PhotoViewHolder) view.getTag();
        }

        BusiCerPhotoBean bean = mList.get(position);
        if (bean != null) {
         photoHolder.tvName.setText(bean.getName());
            // For example, a bean with an empty path but a URL loads the URL; with neither set,
            // the default icon is shown directly, and a failed load also falls back to it.
            if (!StringUtil.isEmpty(bean.getPath())) {
                Glide.with(parent.getContext()).load(bean.getPath())
                        .placeholder(R.mipmap.nav_default_icon)
                        .error(R.mipmap.nav_default_icon)
                        .into(photoHolder.imgIcon);
            } else if (!StringUtil.isEmpty(bean.getUrl())) {
                Glide.with(parent.getContext()).load(bean.getUrl())
                        .placeholder(R.mipmap.nav_default_icon)
                        .error(R.mipmap.nav_default_icon)
                        .into(photoHolder.imgIcon);

            } else
                photoHolder.imgIcon.setImageResource(R.mipmap.nav_default_icon);

        }
        return view;
    }

    static class PhotoViewHolder {
        ImageView imgIcon;
        TextView tvName;

    }
}
