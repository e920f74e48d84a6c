/*
 * Wraps one schedule date string that defaults to empty rather than null.
 */
package com.brivadex.qm.cinema.bean

class FilmPlanTimeBean {
    var paiQiTime: String = ""
}
