/*
 * Callbacks for a ReceiveAddressBean list to select, edit, delete or set as default, each
 * receiving the address affected.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.ReceiveAddressBean;

public interface OnEditAddressHandler {
    void onItemClick(ReceiveAddressBean address);
    void onEditAddress(ReceiveAddressBean address);
    void onDelAddress(ReceiveAddressBean address);
    void setDefaultAddress(ReceiveAddressBean address);

}
