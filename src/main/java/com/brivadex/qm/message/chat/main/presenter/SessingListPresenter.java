/*
 * A presenter that binds a SendMsgBuKefuView to a new SendMsgByKefuModel and forwards type and
 * body strings to it. The model handles empty values.
 */
package com.brivadex.qm.message.chat.main.presenter;

import com.brivadex.qm.message.chat.main.model.SendMsgByKefuModel;
import com.brivadex.qm.message.chat.main.view.SendMsgBuKefuView;

public class SessingListPresenter {
    SendMsgByKefuModel kefuModel;
    public SessingListPresenter(SendMsgBuKefuView sendMsgBuKefuView) {
        this.kefuModel = new SendMsgByKefuModel(sendMsgBuKefuView);
    }

    public void sendMsgByKefu(String type,String str){
        kefuModel.sendMsgByKefu(type,str);
    }
}
