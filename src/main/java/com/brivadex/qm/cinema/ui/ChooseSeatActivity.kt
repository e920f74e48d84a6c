/*
 * Shows the seat choice screen: a row of five session items, a seat grid passed to SelectSeatView,
 * and a confirm button that opens the order screen. initView binds the views, builds the sessions
 * and the seats, and only then sets up the button.
 */
package com.brivadex.qm.cinema.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema.widget.SelectSeatView

class ChooseSeatActivity : BaseActivity(), View.OnClickListener{

    lateinit var imgMenu : ImageView
    lateinit var selSeatView : SelectSeatView
    lateinit var layoutSession : LinearLayout

    lateinit var tvSeatConfirm : TextView

    override fun initView() {
        setTitleName("珠海太平洋影城珠海太平洋影...")

        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.anv_sahre_detai_while)

        selSeatView = findViewById(R.id.SelectSeatView_choose)
        layoutSession = findViewById(R.id.layout_choose_seat_film_session)

        tvSeatConfirm = findViewById(R.id.tv_choose_seat_confirm)

        buildSession()
        buildData()

        tvSeatConfirm.setOnClickListener(this)
    }

    fun buildData(){
        // 10 rows x 14 seats; row 4 has its own layout
        val seatList = Array(10) { i ->
            IntArray(14) { j ->
                if (i == 4) {
                    // Example: row 4 holds 0 in columns 0 to 2 and 10 to 13, 1 in columns 3 to 5
                    // and 7 to 9, and 2 in column 6; every other cell is 1.
                    if (j in 3..9) {
                        if (j == 6) {
                            2
                        } else {
                            1
                        }
                    } else {
                        0
                    }
                } else {
                    1
                }
            }
        }
        selSeatView.setSeatList(seatList)
    }

    fun buildSession(){
        for(i in 0..4){
            // Each item is inflated without a parent, so the layout_ attributes on its root are
            // not applied; addView gives it the container's default params instead.
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_seat_session,null)
            layoutSession.addView(view)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_choose_seat
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,ChooseSeatActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by equality, so a click on any other view does nothing.
        when(v){
            tvSeatConfirm -> BuyFilmOrderActivity.start(mContext)
        }
    }

}
