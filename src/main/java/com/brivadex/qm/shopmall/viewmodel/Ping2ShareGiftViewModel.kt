/*
 * Builds request beans for the share-gift screen and hands them to two model objects, each
 * constructed with the view callback passed in at creation. loadShareGiftData wraps an optional
 * activity id in a condition bean, adds an empty page bean and delegates the result.
 * loadInviteUserSum delegates directly with no arguments. The two MutableLiveData fields are
 * public holders that this class never writes itself. The nested factory exists because the
 * ViewModel takes constructor parameters that the default provider cannot supply.
 */
package com.brivadex.qm.shopmall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean
import com.brivadex.qm.shopmall.bean.ShareGiftTitleBean
import com.brivadex.qm.shopmall.model.InviteUserSumModel
import com.brivadex.qm.shopmall.model.LoadPing2ShareGiftModel
import com.brivadex.qm.shopmall.model.entity.ShareGiftTitleSubBean
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.shopmall.view.LoadPing2ShareGiftView

class Ping2ShareGiftViewModel(loadShareGiftView: LoadPing2ShareGiftView, inviteUserSumView: InviteUserSumView) :
    ViewModel() {

    private var loadPing2ShareGiftModel: LoadPing2ShareGiftModel? = LoadPing2ShareGiftModel(loadShareGiftView)
    var inviteUserSumModel: InviteUserSumModel = InviteUserSumModel(inviteUserSumView)
    var mShareGiftList = MutableLiveData<List<ShareGiftTitleBean>>()
    var mPingInviteUserSumBean= MutableLiveData<PingInviteUserSumBean>()

    fun loadShareGiftData(mallInviteActivityInfoId: String) {
        val shareGiftTitleSubBean = ShareGiftTitleSubBean()
        val pageBean = ShareGiftTitleSubBean.PageBean()
        // A null or empty id leaves condition unset instead of sending an empty id, while the page
        // bean is attached in either case.
        if (!StringUtil.isEmpty(mallInviteActivityInfoId)) {
            val conditionBean = ShareGiftTitleSubBean.ConditionBean()
            conditionBean.mallInviteActivityInfoId = mallInviteActivityInfoId
            shareGiftTitleSubBean.condition = conditionBean
        }
        shareGiftTitleSubBean.page = pageBean
        loadPing2ShareGiftModel?.loadShareGiftData(shareGiftTitleSubBean)
    }

    fun loadInviteUserSum(){
        inviteUserSumModel.loadInviteUserSum()
    }

    class Ping2ShareGiftViewModelFactory(
        val loadShareGiftView: LoadPing2ShareGiftView,
        val inviteUserSumView: InviteUserSumView
    ) :
        ViewModelProvider.Factory {

        /**
         * modelClass is ignored and this ViewModel is always returned through an unchecked cast,
         * so asking for another class only fails where the caller uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Ping2ShareGiftViewModel(loadShareGiftView,inviteUserSumView) as T
        }

    }
}
