/*
 * Single-method callback invoked when the user confirms a tip prompt.
 */
package com.brivadex.qm.window.impl;

public interface OnGoTipDialogHaldler {
    void OnSureClick();
}
