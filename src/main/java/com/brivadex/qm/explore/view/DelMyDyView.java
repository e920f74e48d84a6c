/*
 * One MVP callback delivering the ResultBean of deleting the user's post.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.ResultBean;

public interface DelMyDyView extends com.brivadex.qm.base.MvpView {
    void delMyDyResult(ResultBean result);
}
