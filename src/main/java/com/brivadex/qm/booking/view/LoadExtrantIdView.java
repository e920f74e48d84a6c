/*
 * Callback that delivers an external id string; unlike most views here, it does not extend
 * MvpView.
 */
package com.brivadex.qm.booking.view;

public interface LoadExtrantIdView {
    void loadExtrantIp(String externalId);
}
