/*
 * Shows city areas as rows and tells a listener which area was tapped. Callers pass the list
 * through update and register a LocalConditionSelected through setOnLocalConditionSelectListener.
 * Each bind then links the row's click to that listener.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.cinema.bean.CityAreaBean

class FilmLocalCondiAdapter(val context: Context) : RecyclerView.Adapter<FilmLocalCondiAdapter.LocationViewHolder>() {
    var areaList: ArrayList<CityAreaBean>? = null
    var mListener: LocalConditionSelected? = null

    /**
     * Keeps the caller's list reference as it is and rebinds every row; null leaves the list
     * empty.
     */
    fun update(list: ArrayList<CityAreaBean>?) {
        areaList = list
        notifyDataSetChanged()
    }

    fun setOnLocalConditionSelectListener(listener: LocalConditionSelected) {
        mListener = listener
    }

    /**
     * 区域选择
     */
    interface LocalConditionSelected {
        fun selArea(areaBean: CityAreaBean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmLocalCondiAdapter.LocationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_film_location, parent, false)
        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One row per area in the list.
        return areaList?.size ?: 0
    }


    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // A row picks the area at its position, when the list holds one.
        val area = areaList?.getOrNull(position)
        if (area == null) {
            // Clears a click listener left over from an earlier bind of this recycled holder.
            holder.itemView.setOnClickListener(null)
            return
        }
        // mListener is read when the click happens, so a listener set after binding still receives
        // it.
        holder.itemView.setOnClickListener { mListener?.selArea(area) }
    }

    class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
