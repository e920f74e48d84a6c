/*
 * Shows recharge options for one of two groups at a time; isSouth chooses the group. update(list)
 * only stores the raw data. update(dic) applies stock flags from the map, splits the data into the
 * two groups by category name, and marks the first bean of each group as selected. Binding reads
 * only the split lists, so nothing appears until update(dic) has run after data was set. Tapping
 * an in-stock item notifies the handler and moves the single selection within the current group,
 * with the selected position tracked in itemCountries or itemSouth.
 */
package com.brivadex.qm.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean
import com.brivadex.qm.recharge.impl.OnRechargeVideoMemberClickHandler
import com.brivadex.qm.util.NumberUtil

class RechargeEleAdapter(var context: Context) :
    RecyclerView.Adapter<RechargeEleAdapter.EleViewHolder>() {

    /**
     * Never bound directly; it is read only when update(dic) rebuilds the group lists.
     */
    var data: ArrayList<RechargeVideoInfoBean>? = null
    /**
     * Chooses the list that drives binding and item count; changing it alone does not refresh the
     * rows.
     */
    var isSouth = false
    var newDic: HashMap<String, Boolean>? = null
    var mHandler: OnRechargeVideoMemberClickHandler? = null
    var countriesList: ArrayList<RechargeVideoInfoBean> = ArrayList()
    var southList: ArrayList<RechargeVideoInfoBean> = ArrayList()
    /**
     * Index of the selected bean in countriesList (itemSouth does the same for southList);
     * clearing the flag at this index is what leaves one selection per group.
     */
    var itemCountries: Int = 0
    var itemSouth: Int = 0

    fun update(list: ArrayList<RechargeVideoInfoBean>?) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * Map keys are bean ids, and a bean whose id is missing from the map keeps its current
     * isInventory. If data or dic is null, only a refresh happens and the group lists keep their
     * old contents.
     */
    fun update(dic: HashMap<String, Boolean>?) {
        newDic = dic
        if (data != null && dic != null) {
            for (bean in data!!) {
                if (bean.id == null) continue
                val isInventory = dic[bean.id!!]
                if (isInventory != null) {
                    bean.isInventory = isInventory
                }
            }
        }
        if (data != null && dic != null) {
            // Cleared before refilling, so repeated calls do not add the same beans twice.
            countriesList.clear()
            southList.clear()
            for (bean in data!!) {
                // Beans with no category, or with a name matching neither fixed value, end up in
                // no group and are never shown.
                if (bean.categoryThree == null) continue
                if (bean.categoryThree!!.name == "国家电网")
                    countriesList.add(bean)
                else if (bean.categoryThree!!.name == "南方电网") southList.add(bean)
            }
            if (countriesList.size > 0) {
                countriesList.forEach { it.isSelected = false }
                countriesList.first().isSelected = true
                itemCountries = 0
            }
            if (southList.size > 0) {
                southList.forEach { it.isSelected = false }
                southList.first().isSelected = true
                itemSouth = 0
            }
        }
        notifyDataSetChanged()
    }

    fun setOnRechargeVideoMemberClickListener(handler: OnRechargeVideoMemberClickHandler) {
        mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EleViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_ele, parent, false)
        return EleViewHolder(view)
    }

    /**
     * position indexes the list chosen by isSouth, the same list getItemCount measures.
     */
    override fun onBindViewHolder(holder: EleViewHolder, position: Int) {

        val item: RechargeVideoInfoBean
        if (!isSouth) {
            item = countriesList[position]
            countriesList[itemCountries]
        } else {
            item = southList[position]
            southList[itemSouth]
        }
        if (item != null) {
            if (item.isSelected) {
                holder.layoutItem.setBackgroundResource(R.drawable.bg_soild_radius_yellow_f8f3e9_11)
            } else {
                holder.layoutItem.setBackgroundResource(R.drawable.bg_soild_radius_yellow_f8f3e9_10)
            }
        }
        holder.tvOrigin.text = NumberUtil.removeDouble0(item.facePrice)
        holder.tvPrice.text = (context.getString(R.string.selling_price)
                + NumberUtil.removeDouble0(item.maxDiscountAmount)
                + context.getString(R.string.yuan))
        // An out-of-stock item shows the mask, and the click handler below ignores taps on it.
        if (item.isInventory) {
            holder.zxMaskView.visibility = View.INVISIBLE
        } else {
            holder.zxMaskView.visibility = View.VISIBLE
        }
        // The tap uses the position from bind time; every selection change calls
        // notifyDataSetChanged, so rows are rebound before the next tap. Example: if item 0 of the
        // current group is selected, tapping in-stock item 2 selects it, clears item 0 and stores
        // 2 as the index.
        holder.layoutItem.setOnClickListener {
            if (item.isInventory) {
                // The handler is called on every in-stock tap, including a tap on the item that is
                // already selected.
                mHandler?.onItemClick(item)
                if (!item.isSelected) {
                    item.isSelected = true
                    if (isSouth) {
                        southList[itemSouth].isSelected = false
                        itemSouth = position
                    } else {
                        countriesList[itemCountries].isSelected = false
                        itemCountries = position
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (!isSouth) countriesList.size else southList.size
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    class EleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutItem: LinearLayout = itemView.findViewById(R.id.layout_item_recharge_ele)
        var tvOrigin: TextView = itemView.findViewById(R.id.tv_item_recharge_ele_origin_price)
        var tvPrice: TextView = itemView.findViewById(R.id.tv_recharge_ele_price)
        var zxMaskView: View = itemView.findViewById(R.id.image_recharge_ele_mask)
    }

}
