/*
 * Shows a film detail page with an empty title, a swapped menu icon, a row of five cast-picture
 * items, and a buy button that opens ChooseSeatActivity. The views are looked up before
 * addStarMember runs, because that method needs layoutStarPic.
 */
package com.brivadex.qm.cinema.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity

class FilmDetailIntroActivity : BaseActivity(),View.OnClickListener {

    lateinit var imgMenu:ImageView
    lateinit var layoutStarPic:LinearLayout
    lateinit var tvBuy:TextView

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FilmDetailIntroActivity::class.java))
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_film_detail_intro
    }

    override fun initView() {
        setTitleName("")
        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.anv_sahre_detai_while)
        layoutStarPic = findViewById(R.id.layout_film_detail_start_member)
        tvBuy = findViewById(R.id.tv_film_detail_intro_buy)
        addStarMember()
        tvBuy.setOnClickListener(this)
    }

    /**
     * Each call appends five more items and nothing clears the layout, so a second call would
     * leave ten.
     */
    fun addStarMember() {
        for (i in 0 until 5) {
            // Inflating with a null root drops the item root's layout_* attributes, so addView
            // gives each item the default LinearLayout params.
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_film_start_pic, null)
            var img_film_start_pic: RoundedImageView = view.findViewById(R.id.img_film_start_pic)
            layoutStarPic.addView(view)
        }
    }

    override fun onClick(v: View?) {
        // Compares by reference, so only the buy TextView starts seat selection.
        if (v==tvBuy){
            ChooseSeatActivity.start(mContext)
        }
    }
}
