/*
 * Renders venue categories as checkable rows and writes each checkbox change back to the
 * category's checked flag. A tap on the top button goes to the BaseQuickAdapter child click
 * listener. A long press on the move handle passes the row holder to the IDragListener from the
 * constructor.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.impl.IDragListener;

public class VenueManaCateAdapter extends BaseQuickAdapter<BusiVenueCateBean, BaseViewHolder> {

    IDragListener listener;

    public VenueManaCateAdapter(@LayoutRes int layoutResId, IDragListener listener) {
        super(layoutResId);

        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusiVenueCateBean item) {

        if (item != null) {
            helper.setText(R.id.chb_scene_mana_select, item.getCategoryName());
            // Removing the previous listener before setChecked keeps a recycled row from writing
            // its new state into the category it showed earlier.
            helper.setOnCheckedChangeListener(R.id.chb_scene_mana_select, (CompoundButton.OnCheckedChangeListener) null);
            if (item.isChecked())
                helper.setChecked(R.id.chb_scene_mana_select, true);
            else
                helper.setChecked(R.id.chb_scene_mana_select, false);
            helper.setOnCheckedChangeListener(R.id.chb_scene_mana_select, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                }
            });
        }
        // Registered outside the null check, so the top button and drag handle stay active even
        // for a null item.
        helper.addOnClickListener(R.id.img_scene_mana_cd_top);
        helper.setOnLongClickListener(R.id.img_scene_mana_cd_move, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null)
                    listener.startDrag(helper);
                // The long press is consumed whether or not a listener exists.
                return true;
            }
        });
    }
}
