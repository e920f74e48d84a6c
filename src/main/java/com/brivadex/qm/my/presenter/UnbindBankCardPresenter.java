/*
 * Forwards a bank id to an UnbindBankCardModel built from the view given to the constructor; the
 * id is passed on unchanged, with no checks here.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.UnbindBankCardModel;
import com.brivadex.qm.my.view.UnbindBankCardView;

public class UnbindBankCardPresenter {

    UnbindBankCardModel unbindBankCardModel;

    public UnbindBankCardPresenter(UnbindBankCardView view) {
        unbindBankCardModel = new UnbindBankCardModel(view);
    }

    public void unbindBankCard(String bankId){
        unbindBankCardModel.unbindBankCard(bankId);
    }
}
