/*
 * Callbacks for venue category sort and delete results; the delete callback also returns the list
 * of categoryId maps sent, the same list type BuildVenueCateUtil builds.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

import java.util.List;
import java.util.Map;

public interface SortVenueCateView extends MvpView {
    /**
     * 排序场地类型
     */
    void sortVenuecateResult(ResultBean resultBean);

    /**
     * 删除场地类型
     */
    void delVenueCateResult(ResultBean resultBean, List<Map<String, String>> categoryIds);

}
