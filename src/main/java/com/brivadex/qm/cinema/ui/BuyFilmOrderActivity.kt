/*
 * Opens the order confirmation screen and starts an 840-second countdown on the title's subtitle
 * view, ticking once a second. The countdown is cancelled when the screen is destroyed.
 */
package com.brivadex.qm.cinema.ui

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.widget.CountDownTimerUtils

class BuyFilmOrderActivity : BaseActivity() {

    lateinit var tvSubTitle : TextView

    private var downTimer: CountDownTimerUtils? = null

    override fun initView() {
        setTitleName(getString(R.string.confirm_order))
        tvSubTitle = findViewById(R.id.tv_title_sub_title)
        startDownTimer(840,"超时")
    }

    private fun startDownTimer(countDownTime: Int, tip: String) {
        // Cancels any running countdown first, so two timers never drive the same view.
        downTimer?.cancel()
        // Multiplying by 1000L keeps the millisecond value a Long: 840 seconds becomes 840000 ms.
        downTimer = CountDownTimerUtils(this, tvSubTitle, countDownTime * 1000L, 1000L, tip)
        downTimer?.start()
    }

    override fun onDestroy() {
        downTimer?.cancel()
        downTimer = null
        super.onDestroy()
    }

    override fun contentViewId(): Int {
        return R.layout.activity_buy_film_order
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,BuyFilmOrderActivity::class.java))
        }
    }
}
