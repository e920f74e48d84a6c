/*
 * Shows a selectable category list and keeps checked set only on beans whose id matches the chosen
 * one. A tap or setSelPosition runs changeTypeStatus, which rewrites every bean's flag and redraws
 * all rows. Binding paints the checked row white with an indicator line and dark text. Unchecked
 * rows that border it get a rounded background. Taps reach mHandler after the flags change.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.shopmall.bean.Ping2CategoryBean
import com.brivadex.qm.shopmall.impl.OnPin2MallTypeClickHandler

/**
 * 首页产品 分类
 */
class Ping2MallTypeAdapter(var context: Context) : RecyclerView.Adapter<Ping2MallTypeAdapter.TypeViewHolder>() {

    /**
     * Held by reference, so changeTypeStatus edits the caller's beans in place; null gives zero
     * rows.
     */
    var cateList: ArrayList<Ping2CategoryBean>? = null

    var mHandler: OnPin2MallTypeClickHandler? = null

    fun update(cData: ArrayList<Ping2CategoryBean>?) {
        cateList = cData
        notifyDataSetChanged()
    }

    fun setSelPosition(bean: Ping2CategoryBean) {
        changeTypeStatus(bean)
    }

    fun setOnPin2MallTypeClickListener(handler: OnPin2MallTypeClickHandler) {
        this.mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_ping2_list_type2, parent, false)

        return TypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        // Reset to plain gray first because a recycled holder may still carry another row's white
        // or rounded background, and the branches below do not set one in every case.
        holder.itemView.setBackgroundColor(context.resources.getColor(R.color.gray_f2f1f0))
        var bean = cateList!![position]
        bean.apply {

            holder.tvName.text = name

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Read again at click time using the bound position; every change goes through
                    // notifyDataSetChanged, so positions are rebound after each update.
                    var clickBean = this@Ping2MallTypeAdapter.cateList!![position]
                    changeTypeStatus(clickBean)
                    mHandler?.onSecondTypeClick(clickBean, position)
                }
            })

            if (checked) {
                holder.viewLine.visibility = View.VISIBLE
                holder.tvName.setTextColor(context.resources.getColor(R.color.black_151))
            } else {
                holder.viewLine.visibility = View.GONE
                holder.tvName.setTextColor(context.resources.getColor(R.color.black_4a4a4d))
            }

            if (checked) {
                holder.itemView.setBackgroundColor(context.resources.getColor(R.color.white))
            } else {
                // Example: with row 3 checked, row 2 gets the bottom-right rounded shape and row 4
                // the top-right one; if both neighbours were checked, the next-row test wins.
                if (position + 1 < itemCount && this@Ping2MallTypeAdapter.cateList!![position + 1].checked) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_radius_gray_f2f1f0_right_bottom_12)
                } else if (position - 1 >= 0 && this@Ping2MallTypeAdapter.cateList!![position - 1].checked) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_radius_gray_f2f1f0_right_top_12)
                }
            }

        }
    }

    private fun changeTypeStatus(clickBean: Ping2CategoryBean) {
        // Bounded by itemCount, so a null list does nothing; several beans sharing the clicked id
        // all become checked.
        for (i in 0 until itemCount) {
            var typeBean = cateList!![i]
            typeBean.checked = clickBean.id.equals(typeBean.id)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (cateList != null) {
            cateList!!.size
        } else 0
    }

    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var viewLine: View = itemView.findViewById(R.id.view_ping2_list_type)
        var tvName: TextView = itemView.findViewById(R.id.tv_ping2_list_name)

    }

}
