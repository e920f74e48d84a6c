/*
 * Draws each BusiVenueCateBean as a category tab. A checked tab shows an indicator view and a
 * white background, while an unchecked tab hides the indicator and uses gray. The checked flag
 * lives on the beans, so code that changes it must also have the adapter redraw.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiVenueCateBean;

public class ManaSceProTypeAdapter extends BaseQuickAdapter<BusiVenueCateBean, BaseViewHolder> {

    Context context;

    public ManaSceProTypeAdapter(Context context, int layoutRes) {
        super(layoutRes);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusiVenueCateBean item) {
        helper.setText(R.id.tv_scene_mana_title, item.getCategoryName());
        // Both branches set both the indicator and the background, so a recycled row never keeps
        // the previous item's look.
        if (item.isChecked()) {
            helper.setVisible(R.id.view_busi_scene_mana_type_tab, true);
            helper.setBackgroundColor(R.id.layout_scene_mana_item, context.getResources().getColor(R.color.white));
        } else {
            helper.setVisible(R.id.view_busi_scene_mana_type_tab, false);
            helper.setBackgroundColor(R.id.layout_scene_mana_item, context.getResources().getColor(R.color.gray_f7));
        }
    }
}
