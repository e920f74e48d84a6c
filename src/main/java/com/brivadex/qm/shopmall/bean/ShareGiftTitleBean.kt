/*
 * One tab (category) of the share-gift campaign.
 */
package com.brivadex.qm.shopmall.bean

class ShareGiftTitleBean {
    var id: String? = null
    var name: String? = null
}
