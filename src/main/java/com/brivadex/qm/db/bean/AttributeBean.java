package com.brivadex.qm.db.bean;

import io.realm.RealmObject;

/**
 * Realm object holding one chosen attribute value id as a string.
 */
public class AttributeBean extends RealmObject {
    String valueStr;

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
