/*
 * Callbacks for the revenue menu: the rule, three tabs for settlement state, and copying given
 * text.
 */
package com.brivadex.qm.my.iml;

public interface OnRevenueMenClickHandler {
    void onRuleClick();

    void onAllClick();

    void onTobeSettledClick();

    void onSettledClick();

    void onCopyClick(String content);
}
