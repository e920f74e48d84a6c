/*
 * View contract for a Dy detail screen, covering the detail bean, comment pages, and comment write
 * and delete results.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.DyCommentInfoStrBean;
import com.brivadex.qm.my.model.entitystr.DyCommentAddResultStrBean;
import com.brivadex.qm.my.model.entitystr.DyDetailInfoStrBean;

public interface DyDetailInfoView extends MvpView {

    void loadDyDetailInfo(DyDetailInfoStrBean result);

    /**
     * Both comment loads share one bean type, so only the method called tells a first page from
     * later ones.
     */
    void loadDyCommentData(DyCommentInfoStrBean result);

    void loadMoreDyCommentData(DyCommentInfoStrBean result);

    void writeDyCommentResult(DyCommentAddResultStrBean result);

    void deleteDyCommentResult(ResultBean result);
}
