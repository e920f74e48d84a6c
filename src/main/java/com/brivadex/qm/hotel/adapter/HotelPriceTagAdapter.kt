/*
 * Shows hotel price ranges as selectable tags in a RecyclerView list. The caller supplies the list
 * through update, and each bind builds a label from the bean's floor and highest price and styles
 * it red or gray from its checked flag. A tap does not change any flag; it only hands the tapped
 * bean to the registered handler. The adapter itself only ever clears checked flags, in resetData,
 * so setting a tag as selected is left to the caller.
 */
package com.brivadex.qm.hotel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.hotel.bean.HotelPriceSelBean

import java.util.ArrayList

class HotelPriceTagAdapter(var context: Context) :RecyclerView.Adapter<HotelPriceTagAdapter.PriceTagViewHolder>(){

    /**
     * Null until update is called. getItemCount treats null as zero items, while binding and
     * clicks index it directly.
     */
    var mList:ArrayList<HotelPriceSelBean> ?= null

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to it or its beans show
     * on the next redraw.
     */
    fun update(list:ArrayList<HotelPriceSelBean>?){
        mList = list
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceTagViewHolder {

        return PriceTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_seartch_price_tag,parent,false))
        
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PriceTagViewHolder, position: Int) {

        val bean = mList!![position]
        bean?.let {

            // With two or more tags, the last one shows only its floor price followed by the
            // more_width string, as an open-ended top range. A single tag still gets the
            // floor~highest form. For example, with three tags, position 2 reads money_tag +
            // floorPrice + more_width.
            if (position ==itemCount -1 && position>0){
                holder.tv.text =context.getString(R.string.money_tag) +bean.floorPrice  +context.getString(R.string.more_width)
            }else{
                holder.tv.text =context.getString(R.string.money_tag) +bean.floorPrice +"~" +bean.highestPrice
            }

            if (bean.checked){
                holder.tv.setBackgroundResource(R.drawable.bg_radius_red_ffeeeb_2)
                holder.tv.setTextColor(context.resources.getColor(R.color.red_f04f41))
            }else{
                holder.tv.setBackgroundResource(R.drawable.bg_radius_gray_f2f1f0_2)
                holder.tv.setTextColor(context.resources.getColor(R.color.black_151))
            }

            // The handler receives whichever bean sits at this bound position when the tap
            // happens.
            holder.itemView.setOnClickListener {

                val bean:HotelPriceSelBean =mList!![position]
                mHandler?.onSelected(bean)
            }
        }
    }

    override fun getItemCount(): Int {
      return  if (mList !=null) mList!!.size else 0
    }

    /**
     * Clears every tag's checked flag and redraws, so all tags return to the gray style.
     */
    fun resetData(){
        for (i in 0 until itemCount){
            mList!![i].checked = false
        }
        notifyDataSetChanged()
    }



    class PriceTagViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_hotel_search_price_tag)
    }



    /**
     * Optional; taps do nothing while it is null.
     */
    var mHandler:OnPriceItemClickHandler ?=null

    fun setOnPriceItemClickListener(handler:OnPriceItemClickHandler){
        mHandler =handler
    }

    interface OnPriceItemClickHandler{
        fun onSelected(bean:HotelPriceSelBean)
    }

}
