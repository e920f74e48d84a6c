/*
 * Receives the date chosen in a calendar picker, as a string.
 */
package com.brivadex.qm.my.iml;

/**
 * 日历选择
 */
public interface OnPickerSelectedHandler {

    public void selected(String date);

}
