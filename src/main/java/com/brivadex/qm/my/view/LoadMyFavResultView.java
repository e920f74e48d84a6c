/*
 * View contract for a paged fav list plus a delete result; the two load callbacks share
 * MyFavStrBean and differ only by method.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.MyFavStrBean;

public interface LoadMyFavResultView extends MvpView {

    void loadMyFavData(MyFavStrBean result);

    void loadMoreMyFavData(MyFavStrBean result);

    void delMyFav(ResultBean result);
}
