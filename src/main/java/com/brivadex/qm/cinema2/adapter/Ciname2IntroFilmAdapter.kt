/*
 * Shows Film2InfoBean items as poster-and-name cells in a RecyclerView and passes a tapped cell's
 * bean to a registered handler. The caller supplies data through update, which replaces the list
 * and redraws every row. getItemCount derives the row count from that list, so nothing is bound
 * until update receives a non-null list. The handler is optional and is set through
 * setOnCinameIntroFilmClickListener; without it, taps do nothing.
 */
package com.brivadex.qm.cinema2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.util.MySelfGlideUrl

import java.util.ArrayList

class Ciname2IntroFilmAdapter(var context : Context) : RecyclerView.Adapter<Ciname2IntroFilmAdapter.IntroFilmViewModel>() {
    /**
     * Stays null until update is called; getItemCount then reports zero, so onBindViewHolder is
     * never reached.
     */
    var filmList: ArrayList<Film2InfoBean>? = null
    var mHandler: OnCinameIntroFilmClickHandler? = null

    /**
     * Stores the caller's list reference and calls notifyDataSetChanged, which rebinds every
     * visible row.
     */
    fun update(filmList: ArrayList<Film2InfoBean>?) {
        this.filmList = filmList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Ciname2IntroFilmAdapter.IntroFilmViewModel {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ciname_intro_film, null)
        return IntroFilmViewModel(view)
    }

    override fun onBindViewHolder(
        holder: Ciname2IntroFilmAdapter.IntroFilmViewModel,
        position: Int
    ){
        val data = filmList!![position]

        if (data != null){
            // RESOURCE caches the decoded, transformed image on disk. thumbnail(0.1f) shows a
            // version at a tenth of the target size first, and the default icon covers both
            // loading and failure.
            Glide.with(context).load(MySelfGlideUrl(data.pic).MySelfGlideUrl())
                .placeholder(R.mipmap.nav_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .thumbnail(0.1f)
                .error(R.mipmap.nav_default_icon)
                .into(holder.imgIcon)

            holder.tvName.text = data.name

            // Holders are recycled, so the listener is set again on every bind. The closure
            // captures this row's bean, so a tap reports the film that was bound here.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mHandler?.onItemClick(data)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return filmList?.size ?: 0
    }

    fun setOnCinameIntroFilmClickListener(handler: OnCinameIntroFilmClickHandler) {
        this.mHandler = handler
    }

    interface OnCinameIntroFilmClickHandler{
        fun onItemClick(filmInfoBean: Film2InfoBean)
    }

    class IntroFilmViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgIcon: RoundedImageView =
            itemView.findViewById<RoundedImageView>(R.id.img_item_ciname_intro_icon)

        var tvName: TextView = itemView.findViewById<TextView>(R.id.tv_item_ciname_intro_name)

    }
}
