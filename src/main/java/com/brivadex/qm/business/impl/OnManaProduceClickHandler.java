/*
 * Click callbacks for putting a listed product on the shelf or taking it off, by list position.
 */
package com.brivadex.qm.business.impl;

public interface OnManaProduceClickHandler {

    public void onPutOnShelfClick(int position);

    public void onDismountClick(int position);

}
