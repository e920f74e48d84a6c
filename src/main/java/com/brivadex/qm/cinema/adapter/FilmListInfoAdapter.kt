/*
 * Renders ten film-info rows so that together they look like one rounded card. The first row gets
 * a top-rounded background, the last row gets a bottom-rounded background with its divider hidden,
 * and the middle rows get plain white with the divider shown.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R

class FilmListInfoAdapter(var context: Context) :
        RecyclerView.Adapter<FilmListInfoAdapter.FilmInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cinema_film_info, parent, false)
        return FilmInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilmInfoViewHolder, position: Int) {

        // The last position is checked first, so a list of one item would get the bottom style.
        // With 10 items, position 9 is bottom-rounded, 0 is top-rounded and 1 to 8 are white. Each
        // branch sets both the divider and the background because a recycled holder keeps its
        // earlier values.
        if (position == itemCount - 1) {
            holder.viewLine.visibility = View.GONE
            holder.rlayout.background = context.resources.getDrawable(R.drawable.bg_radius_left_right_bottom_while_10)
        } else if (position == 0) {
            holder.viewLine.visibility = View.VISIBLE
            holder.rlayout.background = context.resources.getDrawable(R.drawable.bg_radius_left_right_top_while_10)
        } else {
            holder.viewLine.visibility = View.VISIBLE
            holder.rlayout.setBackgroundColor(context.resources.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int {

        return 10
    }

    /**
     * rlayout is the row's root view, whose background onBindViewHolder replaces.
     */
    class FilmInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var viewLine = view.findViewById<View>(R.id.line_cinema_film_line)
        var rlayout = view
    }
}
