/*
 * Receives the share-gift title data for the view to display.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.ShareGiftTitlesStrBean

interface LoadPing2ShareGiftView : MvpView {
    fun loadShareGiftTitleData(strBean: ShareGiftTitlesStrBean)
}
