/*
 * Callbacks for choosing a receiving address or opening it for editing.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.booking.bean.ReceiveAddressBean;

public interface OnSelReceAddressClickLHandler {

    void onAddressClick(ReceiveAddressBean item);

    void onAddressEdit(ReceiveAddressBean item);
}
