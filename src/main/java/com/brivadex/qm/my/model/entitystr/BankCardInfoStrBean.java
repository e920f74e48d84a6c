/*
 * Wraps a response whose data holds card-bin info, read as getData().getCardBinInfo(). The nested
 * class is not static, so each of its instances needs an enclosing object.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.BankCardInfoBean;

public class BankCardInfoStrBean extends ResultBean {
    CardBinInfoBean data;

    public CardBinInfoBean getData() {
        return data;
    }

    public class CardBinInfoBean {
        BankCardInfoBean cardBinInfo;

        public BankCardInfoBean getCardBinInfo() {
            return cardBinInfo;
        }
    }
}
