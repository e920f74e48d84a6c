/*
 * Shows a list of sort option strings with a check mark on the selected one. selCondition holds
 * the selected text and is compared by string equality on each bind, so the selection follows the
 * text rather than a position. Taps only report the position to the handler, and the selection
 * changes through setSelectStr.
 */
package com.brivadex.qm.hotel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R

import java.util.ArrayList

class SortSelAdapter(var context: Context):RecyclerView.Adapter<SortSelAdapter.SortViewHolder>() {

    var mList: ArrayList<String>?=null

    /**
     * An empty value means nothing is selected, and every row then shows unchecked in gray.
     */
    var selCondition:String =""

    /**
     * Loading a non-empty list resets the selection to its first entry; an empty list keeps the
     * previous selCondition.
     */
    fun update(list:ArrayList<String>){
        mList=list
        if (mList !=null && !mList!!.isEmpty()){
            selCondition =mList!![0]
        }
        notifyDataSetChanged()
    }

    fun setSelectStr(string: String){
        selCondition =string
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sort_select_list,parent,false))
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {

        holder.tvName.text =if (mList !=null) mList!![position] else null
           if (!StringUtil.isEmpty(selCondition)){
               // If the list holds duplicate strings, every row equal to selCondition shows
               // checked.
               if (selCondition == mList!![position]){
                   holder.imgGou.visibility = View.VISIBLE
                   holder.tvName.setTextColor(context.resources.getColor(R.color.red_f04f41))
               }else{
                   holder.imgGou.visibility = View.GONE
                   holder.tvName.setTextColor(context.resources.getColor(R.color.gray_7c))
               }
           }else{
               holder.imgGou.visibility = View.GONE
               holder.tvName.setTextColor(context.resources.getColor(R.color.gray_7c))
           }

        holder.rlayout.setOnClickListener {


            // The handler gets only the bound position, not the option string.
            mHandler?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return if (mList !=null) mList!!.size else 0
    }


    class SortViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        /**
         * The whole item view is the click target.
         */
        var rlayout:View =itemView
        var imgGou:ImageView =itemView.findViewById(R.id.img_sort_select_gou)
        var tvName:TextView =itemView.findViewById(R.id.tv_sort_select_name)
    }


    var mHandler:OnSortSelectHandler ?=null

    fun setOnSortSelectListener(handler:OnSortSelectHandler){
       mHandler =handler
    }

    interface OnSortSelectHandler{
        fun onItemClick(position: Int)
    }
}
