/*
 * Callback a presenter uses to hand the view the ResultBean from adding a venue category.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface AddMerVenueCateView extends MvpView {

    void addCategoryResult(ResultBean resultBean);
}
