/*
 * Shows an introduction page for one film passed in through the launching intent. The companion
 * start method stores a Film2InfoBean under the "Film2InfoBean" key. initView reads it back, binds
 * every view and then calls refreshView to fill them, so refreshView depends on all lateinit views
 * being assigned first. onClick opens the cover picture full size.
 */
package com.brivadex.qm.cinema2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.my.ui.PhotoViewActivity
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil

class Film2DetailIntroActivity : BaseActivity(), View.OnClickListener {

    lateinit var imgMenu: ImageView
    lateinit var tvFilmName: TextView
    lateinit var tvFilmType: TextView
    lateinit var tvFilmDuration: TextView
    lateinit var tvFilmPuTime: TextView
    lateinit var tvFilmScore: TextView
    lateinit var tvFilmDetail: TextView
    lateinit var imgIcon: RoundedImageView
    lateinit var tvStar: TextView


    lateinit var layoutScore: LinearLayout
    lateinit var tvNoScore: TextView
    lateinit var tvBuy: TextView

    /**
     * Stays null when the intent lacks the extra, and every reader checks for that before using
     * it.
     */
    var mFilmInfoBean: Film2InfoBean? = null


    override fun contentViewId(): Int {
        return R.layout.activity_film2_detail_intro
    }

    override fun initView() {
        titleName = ""
        // The cast assumes whatever sits under this key is a Film2InfoBean, which is what start
        // stores.
        if (intent.hasExtra("Film2InfoBean")) {
            mFilmInfoBean = intent
                .getSerializableExtra("Film2InfoBean") as Film2InfoBean
        }
        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.anv_sahre_detai_while)
        tvFilmName = findViewById(R.id.tv_film_detail_intro_title)
        tvFilmType = findViewById(R.id.tv_film_detail_intro_type)
        tvFilmDuration = findViewById(R.id.tv_film_detail_intro_time)
        tvFilmPuTime = findViewById(R.id.tv_film_detail_intro_day)
        tvFilmScore = findViewById(R.id.tv_film_detail_info_score)
        tvFilmDetail = findViewById(R.id.tv_film_detail_intro_intro)
        imgIcon = findViewById(R.id.img_film_detail_intro_icon)
        tvStar = findViewById(R.id.tv_film_detail_intro_star)
        layoutScore = findViewById(R.id.layout_film_detail_intro_score_info)
        tvNoScore = findViewById(R.id.tv_film_detail_intro_noscore)
        tvBuy = findViewById(R.id.tv_film_detail_intro_buy)
        // The menu icon is set and then hidden, so the title bar shows no menu button.
        imgMenu.visibility = View.GONE

        refreshView()
    }


    private fun refreshView() {
        // Returning early leaves every text view at its layout default. The !! uses below rely on
        // this check, because a mutable property cannot be smart-cast.
        if (mFilmInfoBean == null) return
        this@Film2DetailIntroActivity.tvFilmName.text = mFilmInfoBean?.name
        this@Film2DetailIntroActivity.tvFilmType.text = this@Film2DetailIntroActivity.getString(R.string.juqing_) +
                mFilmInfoBean?.filmTypes
        // Produces the label followed by "language/duration" and the minute suffix. For example,
        // English and 120 give the label, "English/", NumberUtil's rendering of 120, then the
        // minute string.
        this@Film2DetailIntroActivity.tvFilmDuration.text = this@Film2DetailIntroActivity.getString(R.string.duration_film_) +
                "${mFilmInfoBean?.language}/${NumberUtil.removeDouble0(mFilmInfoBean!!.duration)}${this@Film2DetailIntroActivity.getString(
                    R.string.minue,
                )}"
        val showDate =
            DateTimeUtil.getDateFromTime(mFilmInfoBean!!.publishDate)
        // When the date text is empty, the release-date view keeps its layout text rather than
        // showing a bare suffix.
        if (!StringUtil.isEmpty(showDate)) {
            this@Film2DetailIntroActivity.tvFilmPuTime.text = "$showDate ${this@Film2DetailIntroActivity.getString(
                R.string.shangying,
            )}"
        }
        val grade = mFilmInfoBean!!.grade
        // A grade of 0 or below counts as unrated. For example, 0.0 hides the score layout and
        // shows the no-score text, while 8.5 shows the layout with NumberUtil's rendering of 8.5.
        if (grade > 0) {
            this@Film2DetailIntroActivity.layoutScore.visibility = View.VISIBLE
            tvNoScore.visibility = View.GONE
            this@Film2DetailIntroActivity.tvFilmScore.text = NumberUtil.removeDouble0(grade)
        } else {
            this@Film2DetailIntroActivity.layoutScore.visibility = View.GONE
            tvNoScore.visibility = View.VISIBLE
        }
        this@Film2DetailIntroActivity.tvStar.text = mFilmInfoBean?.cast
        this@Film2DetailIntroActivity.tvFilmDetail.text = mFilmInfoBean?.intro
        // The same default icon covers both loading and failure, so a missing or broken pic still
        // shows an image.
        Glide.with(mContext)
            .load(MySelfGlideUrl(mFilmInfoBean?.pic).MySelfGlideUrl())
            .placeholder(R.mipmap.nav_default_icon)
            .error(R.mipmap.nav_default_icon)
            .into(this@Film2DetailIntroActivity.imgIcon)
    }

    override fun onClick(view: View) {
        when (view) {
            this@Film2DetailIntroActivity.imgIcon -> { // 电影封面图片
                // The picture opens only when the bean exists and has a non-empty pic, so the !!
                // below cannot fail.
                if (!StringUtil.isEmpty(mFilmInfoBean?.pic)) {
                    PhotoViewActivity.start(mContext, mFilmInfoBean?.pic!!)
                }
            }
        }
    }


    companion object {
        /**
         * Wraps the bean in a Bundle under the same key initView reads.
         */
        fun start(context: Context, filmInfoBena: Film2InfoBean) {
            val intent = Intent(context, Film2DetailIntroActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("Film2InfoBean", filmInfoBena)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
