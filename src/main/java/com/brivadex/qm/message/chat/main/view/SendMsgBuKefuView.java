/*
 * View callback that receives the server's ResultBean after a message send.
 */
package com.brivadex.qm.message.chat.main.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface SendMsgBuKefuView extends MvpView {
    void sendMsgKefuResult(ResultBean resultBean);
}
