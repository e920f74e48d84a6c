/*
 * Shows facility groups, each row holding the group name and a nested three-column grid of the
 * group's data strings rendered by HotelDetailEquipAdapter. Calling update replaces the whole list
 * and redraws every row.
 */
package com.brivadex.qm.hotel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.hotel.bean.FacilityBean

class HotelDetailServiceAdapter(var context: Context) : RecyclerView.Adapter<HotelDetailServiceAdapter.ServiceViewHolder>() {
    /**
     * Assigning this field directly does not redraw the list, while update does.
     */
    var mList: List<FacilityBean>? = null

    fun update(facility: List<FacilityBean>?) {
        mList = facility

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_detail_room_equip,parent,false))
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val bean = mList!![position]
        if(null != bean){
            holder.tvTitle.text=bean.name
            // A new grid layout manager and a new HotelDetailEquipAdapter are built on every bind,
            // so a reused row shows only this group's items.
            holder.recyclerView.layoutManager = GridLayoutManager(context,3)
            holder.recyclerView.adapter = HotelDetailEquipAdapter(mList!![position].data)
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle= itemView.findViewById<TextView>(R.id.tv_hotel_detail_room_equip_name)
        var recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_hotel_des_equip)
    }
}
