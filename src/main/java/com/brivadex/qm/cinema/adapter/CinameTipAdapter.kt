/*
 * Fills a list with exactly two tip rows from one layout; nothing is bound, so each row shows the
 * text the layout already holds.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R

class CinameTipAdapter : RecyclerView.Adapter<CinameTipAdapter.TipViewHolder> {
    var context: Context
    constructor(context: Context){
        this.context = context
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        var itemView: View? = null
        itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_ciname_warn_tip,
            null
        )
        return TipViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The count is always two, whatever the data.
        return 2
    }


    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
    }

    class TipViewHolder : RecyclerView.ViewHolder {
        var tvTip: TextView;
        constructor(itemView: View) : super(itemView) {
            // The layout's root view must itself be a TextView, or this cast throws
            // ClassCastException.
            tvTip = itemView as TextView
        }
    }
}
