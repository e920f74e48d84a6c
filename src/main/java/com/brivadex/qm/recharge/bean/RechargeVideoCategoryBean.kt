/*
 * One level of a video-membership product's category (platform, then account type).
 */
package com.brivadex.qm.recharge.bean

import java.io.Serializable

class RechargeVideoCategoryBean : Serializable {
    var id: String? = null
    var name: String? = null
}
