/*
 * MVP view with two separate callbacks: loadMallAvtType takes activity type data as a
 * ShopMallActivityStrBean, and loadMallActInfo takes activity info as a ShopMallActInfoBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.bean.ShopMallActInfoBean
import com.brivadex.qm.shopmall.model.entitystr.ShopMallActivityStrBean

interface LoadMallActTypeView : MvpView {

    fun loadMallAvtType(strStrBean: ShopMallActivityStrBean)

    fun loadMallActInfo(strBean: ShopMallActInfoBean)

}
