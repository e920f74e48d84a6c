/*
 * Receives a loaded ranking as strings: current and previous rank and number, plus the upAdd and
 * downAdd values.
 */
package com.brivadex.qm.my.iml;

public interface PolicePIngAnRankingHandler {

    public void onPingAnRankLoaded(String rank,String number,
                                   String rankLast,String numberLast,
                                   String upAdd,String downAdd);

}
