/*
 * Binds each VenueSiteBean to a row showing its name. It registers the edit and schedule views for
 * the adapter's child-click callback, and shows a status label only for sites that are not open.
 */
package com.brivadex.qm.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.VenueSiteBean;

public class ManaProjectConAdapter extends BaseQuickAdapter<VenueSiteBean, BaseViewHolder> {

    public ManaProjectConAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueSiteBean item) {
        // Registered on every bind, so taps on these views reach whatever child-click listener the
        // adapter's owner sets.
        helper.addOnClickListener(R.id.tv_scene_mana_project_edit)
                .addOnClickListener(R.id.tv_scene_mana_project_schdule);
        helper.setText(R.id.tv_scene_mana_project_name, item.getName());
        if (item.isOpen()) {
            helper.setVisible(R.id.tv_item_busi_mana_pro, false);
        } else {
            helper.setVisible(R.id.tv_item_busi_mana_pro, true);
        }
    }
}
