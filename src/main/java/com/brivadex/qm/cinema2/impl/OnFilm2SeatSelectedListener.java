/*
 * Callbacks for seat selection: one seat added, one seat removed, and the whole current selection
 * list.
 */
package com.brivadex.qm.cinema2.impl;

import com.brivadex.qm.cinema2.bean.Seat2Bean;

import java.util.ArrayList;

/**
 * 座位选择监听器
 */
public interface OnFilm2SeatSelectedListener {

    void addSeatSelected(Seat2Bean seat2Bean);

    void removeSeat(Seat2Bean seat2Bean);

    void onSelectedList(ArrayList<Seat2Bean> list);

}
