/*
 * Picks one receiving address from a list: the entry marked default, or the entry whose id equals
 * a given address's id. When nothing matches, both methods fall back to the list's first element,
 * and they return null for a null or empty list.
 */
package com.brivadex.qm.shopmall.util;

import com.brivadex.qm.booking.bean.ReceiveAddressBean;

import java.util.List;

public class SelAddressUtil {
    public static ReceiveAddressBean getDefaultAddress(List<ReceiveAddressBean> myAddressList) {
        if (myAddressList == null)
            return null;
        for (ReceiveAddressBean address : myAddressList) {
            if (address != null && address.isDefault()) {
                return address;
            }
        }
        if (myAddressList.size() > 0) {
            return myAddressList.get(0);
        }
        return null;
    }

    /**
     * Because of the first-element fallback, the result can be a different address than selected
     * even when selected is not null.
     */
    public static ReceiveAddressBean getSelectAddress(List<ReceiveAddressBean> myAddressList, ReceiveAddressBean selected) {
        if (myAddressList == null || selected == null)
            return null;
        for (ReceiveAddressBean address : myAddressList) {
            if (address != null && selected.getId().equals(address.getId())) {
                return address;
            }
        }
        if (myAddressList.size() > 0) {
            return myAddressList.get(0);
        }
        return null;
    }
}
