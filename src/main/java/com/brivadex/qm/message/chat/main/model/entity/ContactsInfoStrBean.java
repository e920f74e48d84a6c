/*
 * A response bean that adds a list of PhoneContactsBean entries to the common ResultBean status
 * fields.
 */
package com.brivadex.qm.message.chat.main.model.entity;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.main.bean.PhoneContactsBean;

import java.util.List;

public class ContactsInfoStrBean extends ResultBean {
    List<PhoneContactsBean> data;

    public List<PhoneContactsBean> getData() {
        return data;
    }
}
