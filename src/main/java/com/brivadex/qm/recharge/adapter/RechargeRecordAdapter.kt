/*
 * Shows recharge records in a RecyclerView, with each row inflated through data binding from
 * item_recharge_phone_bill_record. Callers replace the whole list with update or append a page
 * with addData, and both redraw every row with notifyDataSetChanged. onBindViewHolder gives the
 * bean to the binding, then sets the amount, the status text and color, and an optional pay-info
 * line directly on the views held by RechargeViewHolder. Row clicks go to the handler set through
 * setOnRechargeRecordItemClickListener, if there is one.
 */
package com.brivadex.qm.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemRechargePhoneBillRecordBinding
import com.brivadex.qm.recharge.bean.RechargeRecordBean
import com.brivadex.qm.recharge.impl.OnRechargeRecordItemClickHandler
import com.brivadex.qm.util.NumberUtil

class RechargeRecordAdapter(
    var context: Context
) : RecyclerView.Adapter<RechargeRecordAdapter.RechargeViewHolder>() {
    /**
     * A null list counts as zero rows in getItemCount, so the adapter can be attached before any
     * data arrives.
     */
    var mList: ArrayList<RechargeRecordBean>? = null
    var mHandler: OnRechargeRecordItemClickHandler? = null

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list object
     * show up here. Passing null empties the view.
     */
    fun update(list: ArrayList<RechargeRecordBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    fun setOnRechargeRecordItemClickListener(handler: OnRechargeRecordItemClickHandler) {
        mHandler = handler
    }

    /**
     * Null or empty pages return early with no redraw. When there is no list yet, the adapter
     * adopts the given list itself, and later pages are added into that same object.
     */
    fun addData(list: ArrayList<RechargeRecordBean>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        if (mList == null) {
            mList = list
        } else {
            mList!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        //创建布局
        val inflater = LayoutInflater.from(context) //创建一个布局给我，布局在xml文件中(让我们获取布局渲染出来的View)
        // The cast to the concrete binding is what lets onBindViewHolder later get an
        // ItemRechargePhoneBillRecordBinding back from the same root view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_recharge_phone_bill_record, parent, false
        ) as ItemRechargePhoneBillRecordBinding
        return RechargeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        //邦定布局
        val binding = DataBindingUtil.getBinding<ItemRechargePhoneBillRecordBinding>(
            holder.itemView
        )
        val rechargeRecordBean = mList?.get(position)
        binding?.rechargeRecordBean = rechargeRecordBean
        if (rechargeRecordBean != null) {
            holder.tvRechargeAmount.text = rechargeRecordBean.getRechargeAmount(context)
            holder.tvRechargeStatus.text = rechargeRecordBean.getRechargeStatus(context)
            // The yellow color is used only when payFlag is "0" and rechargeStatus is "2". Every
            // other combination, such as payFlag "0" with status "1", gets red. Both branches set
            // a color because recycled holders keep the color from the previous row.
            if ("0" == rechargeRecordBean.payFlag && "2" == rechargeRecordBean.rechargeStatus) {
                holder.tvRechargeStatus.setTextColor(context.resources.getColor(R.color.yellow_ff8f36))
            } else {
                holder.tvRechargeStatus.setTextColor(context.resources.getColor(R.color.red_f54538))
            }
            if ("0" == rechargeRecordBean.payFlag) {
                // Both amounts must be above zero. For example, payAmount 5 with
                // pingAnDeductionAmount 0 hides the line, while 5 and 2 show both values after
                // removeDouble0 formats them.
                if (rechargeRecordBean.payAmount > 0 && rechargeRecordBean.pingAnDeductionAmount > 0) {
                    holder.tvPayInfo.visibility = View.VISIBLE
                    holder.tvPayInfo.text = context.getString(
                        R.string.pingandou_dikou_money_and_pay_amount,
                        NumberUtil.removeDouble0(rechargeRecordBean.pingAnDeductionAmount),
                        NumberUtil.removeDouble0(rechargeRecordBean.payAmount)
                    )
                } else {
                    // Set explicitly because a recycled holder may still be visible from an
                    // earlier row.
                    holder.tvPayInfo.visibility = View.GONE
                }
            } else {
                holder.tvPayInfo.visibility = View.GONE
            }
            // The listener is replaced on each bind so that it captures the bean of the current
            // row.
            holder.itemView.setOnClickListener { mHandler?.onItemClick(rechargeRecordBean) }
        }
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    inner class RechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvRechargeAmount: TextView = itemView.findViewById(R.id.tv_item_recharge_mobile_des)
        var tvRechargeStatus: TextView = itemView.findViewById(R.id.tv_item_recharge_mobile_status)
        var tvPayInfo: TextView = itemView.findViewById(R.id.tv_item_recharge_mobile_payinfo)
    }
}
