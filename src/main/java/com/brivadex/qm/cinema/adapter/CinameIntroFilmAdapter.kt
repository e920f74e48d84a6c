/*
 * Shows films as rows with a rounded cover image and a name, and passes a tapped row's film to an
 * optional handler. A caller hands a list to update, which swaps the reference and redraws every
 * row. getItemCount counts that list, so a null list shows no rows. Each bind loads the cover
 * through Glide, using the default icon while loading and on error.
 */
package com.brivadex.qm.cinema.adapter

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
import com.brivadex.qm.cinema.bean.FilmInfoBean
import com.brivadex.qm.util.MySelfGlideUrl

class CinameIntroFilmAdapter : RecyclerView.Adapter<CinameIntroFilmAdapter.IntroFilmViewModel> {
    var context: Context
    var filmList: ArrayList<FilmInfoBean>? = null
    var mHandler: OnCinameIntroFilmClickHandler? = null
    constructor(context: Context){
        this.context = context
    }

    /**
     * The list is kept by reference, so later changes to it appear only after another update or
     * notify call.
     */
    fun update(filmList: ArrayList<FilmInfoBean>?) {
        this.filmList = filmList;
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroFilmViewModel {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ciname_intro_film, null)
        return IntroFilmViewModel(
            itemView
        )
    }

    override fun onBindViewHolder(holder: IntroFilmViewModel, position: Int) {
        // A null entry binds nothing, so a recycled row keeps the image, name and click listener
        // it had before.
        val bean: FilmInfoBean? = filmList!![position]
        if(bean!=null){
            // thumbnail(0.1f) shows a tenth-size version first, and DiskCacheStrategy.RESOURCE
            // caches only the decoded result on disk.
            Glide.with(context).load(MySelfGlideUrl(bean.cover).MySelfGlideUrl())
                .placeholder(R.mipmap.nav_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .thumbnail(0.1f)
                .error(R.mipmap.nav_default_icon)
                .into(holder.imgIcon)
            holder.tvName.text =bean.filmName
            // The listener captures this row's bean, and mHandler is read at click time, so a
            // handler set after binding still gets taps.
            holder.itemView.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View) {
                    if(mHandler!=null){
                        mHandler!!.onItemClick(bean)
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return if(filmList!=null) filmList!!.size else 0
    }

    class IntroFilmViewModel : RecyclerView.ViewHolder {
        var imgIcon: RoundedImageView
        var tvName: TextView

        constructor(itemView: View) : super(itemView) {

            imgIcon = itemView.findViewById(R.id.img_item_ciname_intro_icon);
            tvName = itemView.findViewById(R.id.tv_item_ciname_intro_name);
        }
    }

    public interface OnCinameIntroFilmClickHandler {
        fun onItemClick(filmInfoBean: FilmInfoBean);
    }

    fun setOnCinameIntroFilmClickListener(handler: OnCinameIntroFilmClickHandler) {
        mHandler = handler
    }
}
