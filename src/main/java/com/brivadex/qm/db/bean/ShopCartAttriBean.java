package com.brivadex.qm.db.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm object pairing a good attribute's id with the value ids chosen for it. DbUtil builds one
 * for each non-null attribute, and its list may be empty.
 */
public class ShopCartAttriBean extends RealmObject {
    String id;
    RealmList<AttributeBean> valueIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<AttributeBean> getValueIdList() {
        return valueIdList;
    }

    public void setValueIdList(RealmList<AttributeBean> valueIdList) {
        this.valueIdList = valueIdList;
    }
}
