/*
 * Callback that receives a boolean GPS on/off state through gpsSwitchState.
 */
package com.brivadex.qm.booking.iml;

public interface GPS_Interface {
    void gpsSwitchState(boolean gpsEnable);
}
