/*
 * Renders films as cards with a poster, name, director, cast, score and ticket button, and
 * forwards a tap on a card to an OnFilm2ClickListener. Data arrives through update, which swaps
 * the list and redraws; getItemCount returns zero while the list is null. Each bind makes two
 * choices from the bean. A grade above zero shows the numeric score, and any other grade shows a
 * no-score label. A showStatus of 1 shows the buy-tickets text on a yellow background, and any
 * other value shows the pre-sale text on blue. The holder looks up its views once, so binding only
 * sets images, text and visibility.
 */
package com.brivadex.qm.cinema2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.impl.OnFilm2ClickListener
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil

import java.util.ArrayList

class Cinema2FilmAdapter(var context: Context) : RecyclerView.Adapter<Cinema2FilmAdapter.FilmViewHolder>() {
    var mList: ArrayList<Film2InfoBean>? = null
    var mHandler: OnFilm2ClickListener? = null

    fun update(list: ArrayList<Film2InfoBean>?) {
        this.mList = list
        notifyDataSetChanged()
    }

    fun setOnFilmClickListener(handler: OnFilm2ClickListener) {
        this.mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmViewHolder {
        return FilmViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_film2_will_show_intro, parent, false))
    }

    override fun onBindViewHolder(holder: FilmViewHolder, position: Int) {
        val bean = mList?.get(position)

        bean?.let {
            Glide.with(context).load(MySelfGlideUrl(it.pic).MySelfGlideUrl())
                .placeholder(R.mipmap.nav_default_icon)
                .error(R.mipmap.nav_default_icon)
                .into(holder.imgIcon)

            holder.tvName.text = it.name
            // Director and cast are each appended to a localized label string.
            holder.tvDire.text = context.getString(R.string.director_)+it.director
            holder.tvStar.text = context.getString(R.string.to_star_)+it.cast

            // Both score views are set in each branch because holders are recycled. For example, a
            // grade of 8.5 shows the score layout with text from NumberUtil.removeDouble0, while a
            // grade of 0 hides that layout and shows the no-score label.
            if (it.grade > 0){
                holder.layoutScore.visibility = View.VISIBLE
                holder.tvNoScore.visibility = View.GONE
                holder.tvScore.text = NumberUtil.removeDouble0(it.grade)
            }else{
                holder.layoutScore.visibility = View.GONE
                holder.tvNoScore.visibility = View.VISIBLE
            }

            // showStatus 1: now showing, tickets on sale; otherwise pre-sale
            if (1 == it.showStatus){
                holder.tvBuy.text = context.getString(R.string.buying_tickets)
                holder.tvBuy.setBackgroundResource(R.drawable.bg_radius_gradient_yellow_ffaa_ffbe_14)
            }else{
                holder.tvBuy.text = context.getString(R.string.pre_sale)
                holder.tvBuy.setBackgroundResource(R.drawable.bg_radius_gradient_blue_5ab7_3acd_14)
            }
        }

        // This listener is attached even when the bound bean is null. On a tap it reads mList
        // again at the position captured during bind. A null list, a null entry or a missing
        // handler makes the tap do nothing.
        holder.layoutMain.setOnClickListener {
            mList?.get(position)?.let {bean->
                mHandler?.let {
                    it.onFilm2Click(bean)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    class FilmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var layoutMain: View
        var imgIcon: RoundedImageView
        var tvName: TextView
        var tvDire: TextView
        var tvStar: TextView
        var tvScore: TextView
        var tvBuy: TextView
        var layoutScore: LinearLayout
        var tvNoScore: TextView

        init {
            // layoutMain is the whole inflated item, so the tap area covers the entire card.
            this.layoutMain = view
            imgIcon = view.findViewById<RoundedImageView>(R.id.img_cinema_info_icon)
            tvName = view.findViewById<TextView>(R.id.tv_film_will_show_title)
            tvDire = view.findViewById<TextView>(R.id.tv_cinema_info_dire)
            tvStar = view.findViewById<TextView>(R.id.tv_cinema_info_star)
            tvScore = view.findViewById<TextView>(R.id.tv_cinema_info_score)
            tvBuy = view.findViewById<TextView>(R.id.tv_cinema_film_info_buy)

            layoutScore = view.findViewById<LinearLayout>(R.id.layout_cinema_info_score)
            tvNoScore = view.findViewById<TextView>(R.id.tv_cinema_info_noscore)

        }
    }
}
