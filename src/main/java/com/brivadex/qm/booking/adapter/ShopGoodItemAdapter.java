/*
 * Builds the category column of the order menu. The constructor collapses the ProduceBean list
 * into one MenuTagSection per distinct getSeleteId, kept in order of first appearance, and getView
 * shows each section's type label and id. The sections are computed only once, so changes made
 * later to the source list do not show up here.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ProduceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 每个点餐section的 iadapter
 * @Package com.brivadex.qm.booking.adapter
 */
public class ShopGoodItemAdapter extends BaseAdapter {
    private Context mContext;
    List<MenuTagSection> mList;

    public ShopGoodItemAdapter(Context context, List<ProduceBean> list) {
        mContext = context;
        // The source list must be non-null, because getTagSections calls size on it.
        mList = getTagSections(list);
    }

    /**
     * Pairs a type label with the id under which it was first seen.
     */
    static final class MenuTagSection {
        String menuTag;
        int menuSection;

        public String getMenuTag() {
            return menuTag;
        }

        public int getMenuSection() {
            return menuSection;
        }

        public MenuTagSection(String menuTag, int menuSection) {
            this.menuTag = menuTag;
            this.menuSection = menuSection;
        }
    }

    @Override
    public int getCount() {
        int res = 0;
        if (mList == null) {
            res = 0;
        } else {
            res = mList.size();
        }
        return res;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodViewHolder viewHolder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_good_left_menu, null);

            viewHolder = new GoodViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (GoodViewHolder) convertView.getTag();
        }


        final MenuTagSection bean = mList.get(position);

        if (bean != null) {
            viewHolder.tvName.setText(bean.getMenuTag());
            // The section id is shown as text, so id 3 displays as "3".
            viewHolder.tvSessionTag.setText("" + bean.getMenuSection());
        }

        return convertView;
    }

    //将每个餐单类型去重 生产标签
    private List<MenuTagSection> getTagSections(List<ProduceBean> beans) {
        List<MenuTagSection> sections = new ArrayList<MenuTagSection>();
        int size = beans.size();
        // Only the keys are checked; the stored type is the first label seen for that id.
        HashMap<Integer, String> tags = new HashMap<Integer, String>();
        for (int i = 0; i < size; i++) {
            // Example: beans with (id, type) (1,A), (1,A), (2,B), (1,C) yield sections (A,1) and
            // (B,2). The later (1,C) is skipped because id 1 is already present, so the first type
            // seen for an id is the one kept.
            if (!tags.containsKey(beans.get(i).getSeleteId())) {
                sections.add(new MenuTagSection(beans.get(i).getType(), beans.get(i).getSeleteId()));
                tags.put(beans.get(i).getSeleteId(), beans.get(i).getType());
            }
        }
        return sections;
    }

    /**
     * Holds the left-menu row views, which ButterKnife.bind fills in the constructor.
     */
    static class GoodViewHolder {
        @BindView(R.id.view_shop_good_tag)
        View viewLine;
        @BindView(R.id.tv_item_shop_good_left_name)
        TextView tvName;
        @BindView(R.id.tv_shop_good_section_tag)
        TextView tvSessionTag;

        GoodViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
