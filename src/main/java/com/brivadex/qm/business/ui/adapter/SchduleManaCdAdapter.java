/*
 * Shows venue sites as a column of tabs. The checked site gets a visible indicator view and a
 * white background, and every other site gets a gray_f7 background. The context passed to the
 * constructor supplies the colors.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.VenueSiteBean;

public class SchduleManaCdAdapter extends BaseQuickAdapter<VenueSiteBean, BaseViewHolder> {

    Context mContext;

    public SchduleManaCdAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueSiteBean item) {

        helper.setText(R.id.tv_scene_mana_title, item.getName());
        // Both branches set the indicator and the background, so a recycled row never keeps the
        // look of the site it showed before.
        if (item.isChecked()) {
            helper.setVisible(R.id.view_busi_scene_mana_type_tab, true);
            helper.setBackgroundColor(R.id.layout_scene_mana_item, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setVisible(R.id.view_busi_scene_mana_type_tab, false);
            helper.setBackgroundColor(R.id.layout_scene_mana_item, mContext.getResources().getColor(R.color.gray_f7));
        }
    }
}
