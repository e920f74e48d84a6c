/*
 * Copies every edit into the activity's mKeyWord. When the text becomes empty, it schedules
 * activity.loadData() after 800 ms; non-empty text only updates the keyword.
 */
package com.brivadex.qm.hotel.ui

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.netease.nim.uikit.common.util.string.StringUtil

class KeywordWatcher : TextWatcher {

    private var activity: HotelSearchResultActivity

    constructor(activity: HotelSearchResultActivity) {
        this.activity = activity
    }

    override fun afterTextChanged(s: Editable?) {
        activity.mKeyWord = s.toString()

        if (StringUtil.isEmpty(activity.mKeyWord)) {
            Handler().postDelayed({ activity.loadData() }, 800)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
