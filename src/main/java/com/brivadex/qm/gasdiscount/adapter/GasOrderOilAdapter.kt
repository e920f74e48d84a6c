/*
 * Shows strings as single-text rows and tracks one selected entry, drawing the matching row in the
 * highlight colour and all others in the normal colour. Callers fill the list with update, may
 * preset the choice with updateSelOil, and read it back through selectItem. Tapping a row also
 * changes the choice, and every change redraws the whole list.
 */
package com.brivadex.qm.gasdiscount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R

class GasOrderOilAdapter(var context: Context) :
    RecyclerView.Adapter<GasOrderOilAdapter.OilViewHolder>() {
    var mList: List<String>? = null
    /**
     * Selected entry, matched against rows by string equality; when it is null or empty, no row is
     * highlighted.
     */
    var curOil: String? = null
    fun update(list: List<String>?) {
        mList = list
        notifyDataSetChanged()
    }

    fun updateSelOil(curOil: String?) {
        this.curOil = curOil
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OilViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gas_order_gas_oil, null)
        return OilViewHolder(view)
    }

    override fun onBindViewHolder(holder: OilViewHolder, position: Int) {
        holder.tv.text = mList!![position]
        if (!StringUtil.isEmpty(curOil)) {
            if (curOil == mList!![position]) {
                holder.tv.setTextColor(context.resources.getColor(R.color.yellow_ee8f04))
            } else {
                holder.tv.setTextColor(context.resources.getColor(R.color.black_333))
            }
        } else {
            holder.tv.setTextColor(context.resources.getColor(R.color.black_333))
        }
        // The tapped row becomes the selection, and the full redraw recolours both the old row and
        // the new one.
        holder.tv.setOnClickListener {
            curOil = mList!![position]
            notifyDataSetChanged()
        }
    }

    val selectItem: String?
        get() = curOil

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    class OilViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView

        init {
            // The root of the inflated item layout must itself be a TextView, or this cast throws.
            tv = itemView as TextView
        }
    }
}
