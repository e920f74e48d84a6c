/*
 * Holds two double amounts, allAmount and freezenAmount, each 0.0 until filled; no setters exist.
 */
package com.brivadex.qm.my.bean;

public class QueryBalanceBean {
    double allAmount;
    double freezenAmount;

    public double getAllAmount() {
        return allAmount;
    }

    public double getFreezenAmount() {
        return freezenAmount;
    }
}
