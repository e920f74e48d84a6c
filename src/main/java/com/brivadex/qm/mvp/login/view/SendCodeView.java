/*
 * Receives every code-request outcome, including a default bean on network failure.
 */
package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.mvp.login.bean.SendCodeBean;

public interface SendCodeView {
    void sendCodeResult(SendCodeBean bean);
}
