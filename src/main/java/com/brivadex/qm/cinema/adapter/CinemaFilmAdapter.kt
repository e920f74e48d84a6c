/*
 * Shows eight identical upcoming-film cards in a RecyclerView, each opening FilmInfosActivity when
 * tapped; no per-position data is bound.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.cinema.ui.FilmInfosActivity

class CinemaFilmAdapter(var context: Context) : RecyclerView.Adapter<CinemaFilmAdapter.FilmViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_film_will_show_intro, parent, false)
        return FilmViewHolder(view)
    }

    /**
     * The listener is set on the whole row view, so a tap anywhere on the card opens
     * FilmInfosActivity using this adapter's context. A new listener is set on every bind.
     */
    override fun onBindViewHolder(holder: FilmViewHolder, position: Int) {
        holder.layoutMain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                FilmInfosActivity.start(context)
            }

        })

    }

    override fun getItemCount(): Int {
        return 8;
    }

    /**
     * layoutMain is simply the inflated root view.
     */
    class FilmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var layoutMain = view
    }
}
