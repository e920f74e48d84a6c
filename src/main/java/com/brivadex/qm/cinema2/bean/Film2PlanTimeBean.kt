/*
 * Carries a nullable list of date strings, null until assigned.
 */
package com.brivadex.qm.cinema2.bean

import java.util.ArrayList

class Film2PlanTimeBean {
    var dateList: ArrayList<String>? = null
}
