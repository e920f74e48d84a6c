/*
 * Lists hotel search results in a RecyclerView, one card per HotelInfoBean. The caller passes the
 * list through update, and passes a map from hotel level to star label at construction. Each bind
 * loads the picture with Glide and fills in the name, price, distance and address. It also
 * rebuilds the tag row from the bean's tagList. A tap hands the bean to the registered
 * OnItemClickHandler.
 */
package com.brivadex.qm.hotel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.hotel.bean.HotelInfoBean
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.widget.AppendHotelTitleAfterTextView

import java.util.ArrayList
import java.util.HashMap

/**
 * starMap is looked up by bean.level for the label shown beside the hotel name.
 */
class SearchHotelResultAdapter(var context: Context,var starMap:HashMap<Int,String>):RecyclerView.Adapter<SearchHotelResultAdapter.ResultViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_search_info2,parent,false))
    }
    /**
     * Null until update is called, which getItemCount reports as zero items.
     */
    var mList: ArrayList<HotelInfoBean>? =null

    fun update(list : ArrayList<HotelInfoBean>?){
        mList =list
        notifyDataSetChanged()

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {


        // Sets the strike-through flag on the original-price view's paint on every bind, so that
        // view always draws crossed out.
        val pa =holder.tvPriceTab.paint
        pa.flags =pa.flags or Paint.STRIKE_THRU_TEXT_FLAG

        val bean = mList!![position]
        bean?.let {
            if (!StringUtil.isEmpty(bean.picUrl)){
                Glide.with(context)
                    .load(MySelfGlideUrl(bean.picUrl).MySelfGlideUrl())
                    .placeholder(R.mipmap.nav_default_icon)
                    .error(R.mipmap.nav_default_icon)
                    .into(holder.imgIcon)
            }else{
                Glide.with(context).clear(holder.imgIcon)
                holder.imgIcon.setImageResource(R.mipmap.nav_default_icon)
            }
            holder.tvPrice.text =NumberUtil.removeDouble0(bean.startPrice)
            // The star label is set only when the map has a non-empty value for this level;
            // otherwise setSpecialViewText is not called on this bind.
            if (!StringUtil.isEmpty(starMap[bean.level])){
                holder.tvName.setSpecialViewText(starMap[bean.level])
            }
            holder.tvName.text =bean.name

            // distance is read as kilometres. Values of 1 or more print with km, while smaller
            // ones are multiplied by 1000 and print with m. For example, 2.5 stays 2.5 km and 0.5
            // becomes 500 m.
            holder.tvDistance.text=if (bean.distance>=1){
                context.getString(R.string.distance_from_your_current_location) +NumberUtil.removeDouble0(bean.distance) +"km"
            }else{
                context.getString(R.string.distance_from_your_current_location) +NumberUtil.removeDouble0(bean.distance*1000) +"m"
            }
            holder.tvAddress.text =bean.address
            // A recycled holder may still carry tag views from an earlier hotel, so the row is
            // cleared before one item_hotel_seartch_list_tag is inflated and added per tag. A null
            // or empty tagList hides the row instead.
            if (!bean.tagList.isNullOrEmpty()){
                holder.layoutTab.visibility = View.VISIBLE
                holder.layoutTab.removeAllViews()
                for (i in 0..bean.tagList!!.size-1){
                    val layout =LayoutInflater.from(context).inflate(R.layout.item_hotel_seartch_list_tag,null) as LinearLayout
                    // The tag layout's first child must be a TextView; it receives the tag string.
                    val tv =layout.getChildAt(0) as TextView
                    tv.text =bean.tagList!![i]
                    holder.layoutTab.addView(layout)

                }
            }else{
                holder.layoutTab.visibility =View.GONE
            }

            // The handler gets the bean at this position at tap time; nothing happens when no
            // handler is set.
            holder.itemView.setOnClickListener {
                val bean =mList!![position]
                mHandler?.onItemClick(bean)
            }
        }
    }

    override fun getItemCount(): Int {
       return  if (mList !=null) mList!!.size else 0
    }


    /**
     * Looks up each child view once per inflated item, so binding reuses the references.
     */
    class ResultViewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {

        var imgIcon:RoundedImageView =itemView.findViewById(R.id.img_item_hotel_search_icon)
        var tvName:AppendHotelTitleAfterTextView =itemView.findViewById(R.id.tv_item_hotel_search_name)
        var layoutTab:LinearLayout =itemView.findViewById(R.id.layout_item_hotel_search_tab)
        var tvAddress:TextView =itemView.findViewById(R.id.tv_item_hotel_search_address)
        var tvPriceTab:TextView =itemView.findViewById(R.id.tv_item_hotel_search_origin_price)
        var tvPrice:TextView =itemView.findViewById(R.id.tv_item_hotel_search_price)
        var tvDistance:TextView =itemView.findViewById(R.id.tv_item_hotel_search_distance)

    }


    var mHandler:OnItemClickHandler?=null

    fun setOnItemClickListener(handler:OnItemClickHandler){
        mHandler =handler
    }

    interface OnItemClickHandler{
        fun onItemClick(bean:HotelInfoBean)
    }
}
