/*
 * Response wrapper whose data is a nullable ShareGiftTitlesBean, starting as null until assigned.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.ShareGiftTitlesBean

/**
 * Description 分享领赠标题
 */
class ShareGiftTitlesStrBean : ResultBean(){
    var data: ShareGiftTitlesBean?=null
}
