/*
 * Feeds an ExpandableListView with venue categories as groups and each category's venue sites as
 * children. update replaces the category list and refreshes the view; until then every count is
 * zero. Group and child views reuse convertView through a holder kept in the view tag, so
 * findViewById runs only when a row is first inflated. A child row is drawn white with the
 * selected text color when its site is checked, and gray otherwise.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.bean.VenueSiteBean;

import java.util.List;

public class SceneManaTypeAdapter extends BaseExpandableListAdapter {

    List<BusiVenueCateBean> categoryList;
    Context mContext;

    public SceneManaTypeAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<BusiVenueCateBean> list) {
        this.categoryList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    /**
     * Returns zero for a null list, an out-of-range group or a category with no site list, so such
     * a group simply shows no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (categoryList == null
                || groupPosition >= categoryList.size()
                || categoryList.get(groupPosition).getVenueSiteList() == null)
            return 0;
        return categoryList.get(groupPosition).getVenueSiteList().size();
    }

    @Override
    public BusiVenueCateBean getGroup(int groupPosition) {
        // A position at or past the group count gives null instead of an exception.
        if (categoryList == null
                || groupPosition >= getGroupCount())
            return null;
        return categoryList.get(groupPosition);
    }

    @Override
    public VenueSiteBean getChild(int groupPosition, int childPosition) {
        // Relies on getGroup's bounds check, then checks the child index against the site list the
        // same way. Any miss yields null.
        BusiVenueCateBean cateBean = getGroup(groupPosition);
        if (cateBean == null || cateBean.getVenueSiteList() == null || childPosition >= cateBean.getVenueSiteList().size())
            return null;
        return cateBean.getVenueSiteList().get(childPosition);
    }

    /**
     * Every group and child reports id 0. Since hasStableIds returns false, the list is told these
     * ids cannot identify rows.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TitleViewHodler hodler;
        if (convertView == null) {
            // With a null parent, the layout attributes on the item XML's root view are not
            // applied against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_mana_schdule_type, null);
            hodler = new TitleViewHodler();
            hodler.tvTitle = (TextView) convertView.findViewById(R.id.tv_scene_mana_title);
            // The holder is kept as the view tag, so a recycled convertView gets its views back
            // without another lookup.
            convertView.setTag(hodler);
        } else {
            hodler = (TitleViewHodler) convertView.getTag();
        }

        // Reads the list directly rather than through getGroup. A null entry leaves the recycled
        // title text as it was.
        BusiVenueCateBean cateBean = categoryList.get(groupPosition);
        if (cateBean != null) {
            hodler.tvTitle.setText(cateBean.getCategoryName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubTitleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_mana_type, null);
            holder = new SubTitleViewHolder();
            holder.tvSubTitle = (TextView) convertView.findViewById(R.id.tv_scene_mana_subtitle);
            holder.layoutItem = (LinearLayout) convertView.findViewById(R.id.layout_scene_item_venue);
            convertView.setTag(holder);
        } else {
            holder = (SubTitleViewHolder) convertView.getTag();
        }

        // These early returns leave the recycled row's previous text and colors in place.
        BusiVenueCateBean cateBean = categoryList.get(groupPosition);
        if (cateBean == null)
            return convertView;

        List<VenueSiteBean> siteList = cateBean.getVenueSiteList();
        if (siteList == null)
            return convertView;

        VenueSiteBean siteBean = siteList.get(childPosition);
        if (siteBean != null) {
            holder.tvSubTitle.setText(siteBean.getName());
        }

        // Colors are set in both branches because a recycled row may carry the other state. A
        // checked site gets a white background and drop_down_selected text; an unchecked one gets
        // gray_f7 and gray_ckj.
        if (siteBean.isChecked()) {
            holder.layoutItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
        } else {
            holder.layoutItem.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f7));
            holder.tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.gray_ckj));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so child clicks reach the list's child click
        // listener.
        return true;
    }

    class TitleViewHodler {
        TextView tvTitle;
    }

    class SubTitleViewHolder {
        TextView tvSubTitle;
        LinearLayout layoutItem;
    }
}
