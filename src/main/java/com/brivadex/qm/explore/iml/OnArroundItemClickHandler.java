package com.brivadex.qm.explore.iml;

import com.brivadex.qm.explore.bean.ArroundPersonBean;

/**
 * Callback for a tapped row, receiving its ArroundPersonBean record.
 */
public interface OnArroundItemClickHandler {
    void onItemClick(ArroundPersonBean.RecordsBean itemDate);
}
