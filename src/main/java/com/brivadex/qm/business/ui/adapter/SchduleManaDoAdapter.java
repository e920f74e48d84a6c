/*
 * Lists schedule slots in a bulk mode, with a checkbox on each row in place of the edit view, and
 * keeps each slot's checked flag equal to its checkbox. Time and price are formatted as in the
 * single-slot list. getSelectedSchduleList then collects the checked slots from the adapter's
 * data.
 */
package com.brivadex.qm.business.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.VenueScheduleBean;
import com.brivadex.qm.util.TxtUtil;

import java.util.ArrayList;
import java.util.List;

public class SchduleManaDoAdapter extends BaseQuickAdapter<VenueScheduleBean, BaseViewHolder> {

    public SchduleManaDoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VenueScheduleBean item) {
        // The row layout holds both a checkbox and an edit view, and this mode shows only the
        // checkbox.
        helper.setVisible(R.id.chb_scene_mana_schdule_do, true)
                .setVisible(R.id.tv_scene_mana_edit, false);
        // Detaching the listener first stops setChecked from writing this slot's state into the
        // slot the recycled row showed before.
        helper.setOnCheckedChangeListener(R.id.chb_scene_mana_schdule_do, (CompoundButton.OnCheckedChangeListener) null);
        if (item.isChecked())
            helper.setChecked(R.id.chb_scene_mana_schdule_do, true);
        else
            helper.setChecked(R.id.chb_scene_mana_schdule_do, false);

        if (item.isOpen())
            helper.setVisible(R.id.tv_scene_mana_schdule_able, false);
        else
            helper.setVisible(R.id.tv_scene_mana_schdule_able, true);

        // cut off the part after the last ':'
        int lastIndex1 = item.getStartTime().lastIndexOf(":");
        // Both times need a ':'. For example, 08:00:00 and 09:00:00 yield "08:00 - 09:00".
        String startTime = item.getStartTime().substring(0, lastIndex1);

        int lastIndex2 = item.getEndTime().lastIndexOf(":");
        String endTime = item.getEndTime().substring(0, lastIndex2);

        helper.setText(R.id.tv_scene_mana_time, startTime+" - "+endTime);

        // The price must parse as a float. It is shown with two decimals, so "12.5" becomes
        // "12.50", and then goes through TxtUtil.replacePrice.
        helper.setText(R.id.tv_scene_mana_price, TxtUtil.replacePrice(String.format("%.2f", Float.valueOf(item.getPrice()))));

        helper.setOnCheckedChangeListener(R.id.chb_scene_mana_schdule_do, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
    }

    /**
     * Walks every item in the adapter data, so rows scrolled out of view count too, since their
     * state lives in the beans. Returns a new list, which is empty when nothing is checked or no
     * data is set.
     */
    public List<VenueScheduleBean> getSelectedSchduleList() {
        List<VenueScheduleBean> list = new ArrayList<>();
        List<VenueScheduleBean> allList = getData();

        int size = allList == null ? 0 : allList.size();
        for (int i=0; i<size; i++) {
            VenueScheduleBean bean = allList.get(i);
            if (bean.isChecked()) list.add(bean);
        }

        return list;
    }
}
