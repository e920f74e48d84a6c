/*
 * Paging settings shared as the page field by several request bodies.
 */
package com.brivadex.qm.shopmall.model.entity

class GoodsPageBean {
    var size: Int = 0
    var current: Int = 0
}
