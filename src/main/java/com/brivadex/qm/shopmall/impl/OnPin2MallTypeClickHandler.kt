/*
 * Receives taps on a second-level category entry and its list position.
 */
package com.brivadex.qm.shopmall.impl

import com.brivadex.qm.shopmall.bean.Ping2CategoryBean

interface OnPin2MallTypeClickHandler {
    fun onSecondTypeClick(bean: Ping2CategoryBean, position: Int)
}
