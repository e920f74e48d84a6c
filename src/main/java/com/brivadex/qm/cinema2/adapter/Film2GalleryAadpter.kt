/*
 * Feeds film posters to an AdapterView, one image per entry of filmsList, which update() replaces
 * before asking the view to redraw. getView inflates a row only when no convertView is offered and
 * stores a GalleryViewHolder in the row's tag; on reuse it reads that holder back from the tag.
 * Each poster is loaded through Glide from the film's pic, and the default icon is shown while
 * loading, on failure or when no film exists at that position.
 */
package com.brivadex.qm.cinema2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.util.MySelfGlideUrl

class Film2GalleryAadpter(var context:Context): BaseAdapter() {
    var filmsList : ArrayList<Film2InfoBean>? = null
    fun update(filmsList : ArrayList<Film2InfoBean>?){
        this.filmsList = filmsList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return filmsList?.size?:0
    }

    /**
     * This returns the position index itself, not the Film2InfoBean at that position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var itemView: View? = null
        val viewHolder: Film2GalleryAadpter.GalleryViewHolder
        // setTag must happen in this branch, because the reuse branch below casts the tag straight
        // back to GalleryViewHolder.
        if (convertView == null) {
            itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_ciname_film_gallery, null)
            viewHolder = Film2GalleryAadpter.GalleryViewHolder(itemView!!)
            viewHolder.imgIcon = itemView.findViewById<RoundedImageView>(R.id.img_item_gallery)
            itemView.setTag(viewHolder)
        } else {
            itemView = convertView
            viewHolder = itemView.tag as Film2GalleryAadpter.GalleryViewHolder
        }

        // When filmsList is null the safe call yields null, so the row falls through to the
        // default icon.
        var info:Film2InfoBean? = filmsList?.get(position)
        if(info!=null){
            Glide.with(context).load(MySelfGlideUrl(info.pic).MySelfGlideUrl()).placeholder(R.mipmap.nav_default_icon).error(R.mipmap.nav_default_icon).into(viewHolder.imgIcon!!)
        } else {
            viewHolder.imgIcon!!.setImageResource(R.mipmap.nav_default_icon)
        }
        return itemView
    }
    /**
     * imgIcon starts null and is filled in by getView right after construction, which is why the
     * loading code uses !!.
     */
    class GalleryViewHolder(view: View){
      var imgIcon: RoundedImageView?=null
    }
}
