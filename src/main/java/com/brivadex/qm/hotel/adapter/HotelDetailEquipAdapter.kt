/*
 * Shows a fixed list of strings, one text label per row, and a null list shows no rows.
 */
package com.brivadex.qm.hotel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R

class HotelDetailEquipAdapter(var mList: List<String>?) : RecyclerView.Adapter<HotelDetailEquipAdapter.EquipViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipViewHolder {
        return EquipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_detail_room_equip_in,parent,false))
    }

    override fun onBindViewHolder(holder: EquipViewHolder, position: Int) {
        // This only runs for positions below getItemCount, which is 0 when mList is null, so the
        // list is non-null here.
        holder.tvTab.text = mList!![position]
    }

    override fun getItemCount(): Int {
        return mList?.size?:0
    }

    class EquipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTab = itemView.findViewById(R.id.tv_hotel_detail_room_equip_tab) as TextView
    }
}
