/*
 * String codes "1" to "6" for the report subject, matching the type values listed in
 * ReportSubBean.
 */
package com.brivadex.qm.my.myenum;

public interface ReportType {
    //DYNAMIC(1),动态举报
    String Report_Type_DYNAMIC = "1";
    //ACTIVE(2),活动举报
    String Report_Type_ACTIVE = "2";
    //USER(3),用户举报
    String Report_Type_User = "3";
    // ORDER(4),
    String Report_Type_ORDER = "4";
    //VENUE(5),
    String Report_Type_VENUE = "5";
    //MERCHANT(6);
    String Report_Type_MERCHANT = "6";
}
