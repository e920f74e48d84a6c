/*
 * Callbacks for taps on the order form's address picker and remark entry.
 */
package com.brivadex.qm.shopmall.impl

interface OnPin2SubmitOrderClickHandler {
    fun onAddressClick()

    fun onRemarkClick(remarkStr: String)
}
