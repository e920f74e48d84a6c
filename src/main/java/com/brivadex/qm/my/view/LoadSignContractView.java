/*
 * View contract whose one callback receives a SignContractBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.SignContractBean;

public interface LoadSignContractView extends MvpView {

    void signContract(SignContractBean result);
}
