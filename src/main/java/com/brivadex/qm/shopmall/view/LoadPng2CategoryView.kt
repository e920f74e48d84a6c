/*
 * Receives category data along with its parent id, which may be null.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.Ping2CategoryStrBean

interface LoadPng2CategoryView:MvpView {
    fun loadCategory(strBean: Ping2CategoryStrBean,parentId:String)
}
