/*
 * View contract with two callbacks: addFavResult takes a ResultBean, isHadFavResult takes an
 * IsHadFavBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.IsHadFavBean;

public interface AddFavResultView extends MvpView {

    void addFavResult(ResultBean result);

    void isHadFavResult(IsHadFavBean result);
}
