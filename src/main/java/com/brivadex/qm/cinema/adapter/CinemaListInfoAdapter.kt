/*
 * Lists two fixed cinema rows in a RecyclerView, and tapping either row opens
 * CinameDetailInfoActivity using the adapter's context.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.cinema.ui.CinameDetailInfoActivity

class CinemaListInfoAdapter(var context: Context) :
        RecyclerView.Adapter<CinemaListInfoAdapter.CinemaInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cinema_info, parent, false)
        return CinemaInfoViewHolder(view)
    }

    /**
     * position is not used, so both rows behave the same way, and each bind gives the row a new
     * listener.
     */
    override fun onBindViewHolder(holder: CinemaInfoViewHolder, position: Int) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                CinameDetailInfoActivity.start(context)
            }

        })

    }

    override fun getItemCount(): Int {

        return 2
    }

    /**
     * The holder adds no fields; only itemView is used.
     */
    class CinemaInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
