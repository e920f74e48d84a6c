/*
 * Fills each order-detail row by splitting the item's product name on spaces into a name and a
 * time, each shown in its own text view.
 */
package com.brivadex.qm.booking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;

public class SceneOrderDetailAdapter extends BaseQuickAdapter<BusiOrderDetailInfoBean, BaseViewHolder> {

    public SceneOrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusiOrderDetailInfoBean item) {
        String[] s = new String[0];
        if (!StringUtil.isEmpty(item.getProductName()) && item.getProductName().contains(" ")) {
            s = item.getProductName().split(" ");
        }
        // For "Court 18:00 19:00" the name is "Court" and the time is "18:00 19:00". With no
        // space, both views show the whole product name. Words after the third part are dropped.
        String name = s.length == 0 ? item.getProductName() : s[0];
        String time = s.length > 1 ? s[1] : item.getProductName();
        if (s.length > 2) {
            time = time + " " + s[2];
        }
        helper
                .setText(R.id.tv_scene_user_detail_schdule_time, time)
                .setText(R.id.tv_scene_user_detail_schdule_name, name)
        ;
    }
}
