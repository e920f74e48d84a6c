/*
 * View callback that receives the contacts-upload reply, whose data list may be null on error.
 */
package com.brivadex.qm.message.chat.main.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.message.chat.main.model.entity.ContactsInfoStrBean;

public interface UploadContactsView extends MvpView {

    void uploadContactsResult(ContactsInfoStrBean contactsInfoStrBean);
}
