/*
 * Carries the id and type of the subject being reported. type takes the string codes listed in
 * ReportType.
 */
package com.brivadex.qm.my.model.entity;

public class ReportSubBean {
    //主题id
    String rId;
    //主题 DYNAMIC(1),ACTIVE(2),USER(3),ORDER(4),VENUE(5),MERCHANT(6);
    String type;

    public void setrId(String rId) {
        this.rId = rId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
