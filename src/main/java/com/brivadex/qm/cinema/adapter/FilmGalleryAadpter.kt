/*
 * Supplies the BaseAdapter for the gallery in CinameFilmTimeAdapter's header: 50 items that all
 * show the same image. Views are reused through a holder stored in each view's tag.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R

class FilmGalleryAadpter(var context: Context) : BaseAdapter() {
    /**
     * Both the item and its id are just the position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var holder: GalleryViewHolder
        var view: View
        // With no view to reuse, the layout is inflated and its holder is stored in the tag.
        // Otherwise the tag is cast back to the holder, so any convertView passed in must have
        // come from this method.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_ciname_film_gallery, null)
            holder = GalleryViewHolder(view)
            holder.imgIcon = view.findViewById(R.id.img_item_gallery)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as GalleryViewHolder
        }
        // Every position gets the same drawable, so the gallery's content does not depend on
        // position.
        holder.imgIcon!!.setImageResource(R.mipmap.one)
        return view
    }

    override fun getCount(): Int {
        return 50
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * imgIcon is filled in by getView right after construction, so it is non-null for any view
     * this adapter returns.
     */
    class GalleryViewHolder(view: View) {
        var imgIcon: RoundedImageView? = null

    }
}
