/*
 * Order-confirmation callbacks for picking and adding a location, a PingAn selection toggle,
 * remark text, hiding the address and a delivery-method symbol.
 */
package com.brivadex.qm.booking.iml;

public interface OnConfiOrderClickHandler {
    void onSelectLocationClick();
    void onPingAnSelectChange(boolean isChecked);
    void onRemarkClick(String text);
    void onDisplayClick(boolean isHideAddr);
    void onAddLocationClick();
    void onDeliveryMethod(String symbol);
}
