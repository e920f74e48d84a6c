/*
 * One Ping2 mall category; a first-level category keeps its loaded second-level list in cateList,
 * and checked marks the category shown as selected.
 */
package com.brivadex.qm.shopmall.bean

class Ping2CategoryBean {
    var id: String? = null
    var parentId: String? = null
    var name: String? = null
    var cateList: ArrayList<Ping2CategoryBean>? = null
    var checked: Boolean = false
}
