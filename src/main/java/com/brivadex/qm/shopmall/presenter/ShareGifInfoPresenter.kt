/*
 * Turns a page number and an optional category into a ShareGiftSubBean request and hands it to a
 * LoadPing2ShareGiftDModel built once from the view in init. The first-load and load-more paths
 * share buildGifSubBean, so they differ only in which model method receives the request.
 */
package com.brivadex.qm.shopmall.presenter

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.shopmall.model.LoadPing2ShareGiftDModel
import com.brivadex.qm.shopmall.model.entity.ShareGiftSubBean
import com.brivadex.qm.shopmall.view.LoadPing2ShareGiftDView

class ShareGifInfoPresenter(loadShareGiftView: LoadPing2ShareGiftDView) {

    private var loadPing2ShareGiftDModel: LoadPing2ShareGiftDModel? = null

    init {
        loadPing2ShareGiftDModel = LoadPing2ShareGiftDModel(loadShareGiftView)
    }

    /**
     * 加载数据
     */
    fun loadShareGift(current : Int ,categoryId : String?) {
        if (null != loadPing2ShareGiftDModel) {
            loadPing2ShareGiftDModel!!.loadShareGift(buildGifSubBean(current ,categoryId))
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreShareGift(current : Int ,categoryId : String?) {
        if (null != loadPing2ShareGiftDModel) {
            loadPing2ShareGiftDModel!!.loadMoreShareGift(buildGifSubBean(current ,categoryId))
        }
    }

    /**
     * 构造数据参数
     */
    private fun buildGifSubBean(current : Int ,categoryId : String?) : ShareGiftSubBean {
        val bean = ShareGiftSubBean()
        val pageBean = ShareGiftSubBean.PageBean()
        pageBean.current = current
        // Page size is fixed at 25 on both paths; callers move through pages only by changing
        // current.
        pageBean.size = 25
        bean.page = pageBean
        // When StringUtil.isEmpty reports categoryId as empty, condition stays unset and the
        // request sends no category filter.
        if (!StringUtil.isEmpty(categoryId)) {
            val conditionBean = ShareGiftSubBean.ConditionBean()
            conditionBean.categoryId = categoryId
            bean.condition = conditionBean
        }
        return bean
    }
}
