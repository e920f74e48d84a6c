/*
 * Renders venue sites as checkable rows, keeping each site's checked flag in step with its
 * checkbox and hiding the hint view for open sites. A tap on the top button goes to the
 * BaseQuickAdapter child click listener. A long press on the move handle hands the row's holder to
 * the IDragListener given to the constructor.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.VenueSiteBean;
import com.brivadex.qm.business.impl.IDragListener;

public class SceneManaDoAllAdapter extends BaseQuickAdapter<VenueSiteBean, BaseViewHolder> {

    IDragListener listener;

    public SceneManaDoAllAdapter(@LayoutRes int layoutResId, IDragListener listener) {
        super(layoutResId);

        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VenueSiteBean item) {

        if (item != null) {
            helper.setText(R.id.chb_scene_mana_select, item.getName());
            // The old listener is removed before the checked state is set. Otherwise the listener
            // left on a recycled row would fire and write into the flag of the site that row
            // showed before.
            helper.setOnCheckedChangeListener(R.id.chb_scene_mana_select, (CompoundButton.OnCheckedChangeListener) null);
            if (item.isChecked())
                helper.setChecked(R.id.chb_scene_mana_select, true);
            else
                helper.setChecked(R.id.chb_scene_mana_select, false);

            if (item.isOpen())
                helper.setVisible(R.id.tv_scene_mana_clickable, false);
            else
                helper.setVisible(R.id.tv_scene_mana_clickable, true);

            helper.setOnCheckedChangeListener(R.id.chb_scene_mana_select, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                }
            });
        }
        helper.addOnClickListener(R.id.img_scene_mana_cd_top);
        helper.setOnLongClickListener(R.id.img_scene_mana_cd_move, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null)
                    listener.startDrag(helper);
                // Returns true even with no listener, so the long press is consumed either way.
                return true;
            }
        });
    }
}
