/*
 * Shows a cinema's detail screen with a blank title, a menu icon and a RecyclerView fed by
 * CinameFilmTimeAdapter. start launches it with an empty Intent, so the screen gets no data from
 * its caller.
 */
package com.brivadex.qm.cinema.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema.adapter.CinameFilmTimeAdapter

class CinameDetailInfoActivity : BaseActivity() {


    lateinit var imgMenu : ImageView
    lateinit var recyclerView : RecyclerView
    var mAdapter : CinameFilmTimeAdapter? = null

    override fun initView() {
        setTitleName("")

        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.nav_detail_fav_bg)

        recyclerView = findViewById(R.id.recyclerview_ciname_detail_info)

        // The adapter is built from the activity's context and set once; nothing passes it data
        // here.
        mAdapter = CinameFilmTimeAdapter(mContext)
        recyclerView.adapter = mAdapter
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ciname_detail_info
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,CinameDetailInfoActivity::class.java))
        }
    }
}
