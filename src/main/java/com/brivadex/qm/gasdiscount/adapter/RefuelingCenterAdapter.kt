/*
 * Renders gas orders as data-binding rows and derives each row's status text and action button
 * from payFlag, refundStatus and latestPayDateTime. Pay and cancel taps are not handled here. They
 * are forwarded, with the row's GasOrderStatusBean, to the OnGasOrderItemClickHandler registered
 * through setOnGasOrderClickListener; without a handler the taps do nothing.
 */
package com.brivadex.qm.gasdiscount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemRefuelingCenterGasBinding
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean
import com.brivadex.qm.gasdiscount.impl.OnGasOrderItemClickHandler
import com.brivadex.qm.util.CompareTimeUtil

class RefuelingCenterAdapter(var context: Context) :
    RecyclerView.Adapter<RefuelingCenterAdapter.RefuelingViewHolder>() {

    var mList : ArrayList<GasOrderStatusBean>? = null
    var mHandler : OnGasOrderItemClickHandler? = null

    companion object {
        /**
         * Passed as the second argument to CompareTimeUtil.compareTwoTime when deciding whether a
         * cancel button appears.
         */
        val Cancel_Order_Hour = 2
    }

    fun update(list : ArrayList<GasOrderStatusBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    fun setOnGasOrderClickListener(handler: OnGasOrderItemClickHandler) {
        mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefuelingViewHolder {
        val inflate =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_refueling_center_gas, parent, false)
        val binding = inflate as ItemRefuelingCenterGasBinding
        return RefuelingViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RefuelingCenterAdapter.RefuelingViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemRefuelingCenterGasBinding>(holder.itemView)
        val bean = mList!![position]
        if (bean != null) {
            binding?.setGasOrderStatusBean(bean)

            // Both buttons are hidden first because holders are recycled, and only the branches
            // below make one visible again, so a row never keeps another order's button.
            holder.tvPayNow.visibility = View.GONE
            holder.tvCancle.visibility = View.GONE
            holder.tvStatus.text = ""
            // For payFlag "0", refundStatus picks the label, and any other refundStatus value sets
            // no label here.
            if ("0".equals(bean.payFlag)) {
                if ("0".equals(bean.refundStatus)) {
                    holder.tvStatus.text = context.getString(R.string.had_complete)
                    // The cancel button appears only for refundStatus "0", and only when
                    // compareTwoTime with Cancel_Order_Hour returns true.
                    if (CompareTimeUtil.compareTwoTime(bean.latestPayDateTime, Cancel_Order_Hour)) {
                        holder.tvCancle.visibility = View.VISIBLE
                        holder.tvCancle.setOnClickListener(View.OnClickListener {
                            mHandler?.onOrderCancleClick(mList!![position])
                        })
                    }
                } else if ("1".equals(bean.refundStatus)) {
                    holder.tvStatus.text = context.getString(R.string.order_status_refunding)
                } else if ("2".equals(bean.refundStatus)) {
                    holder.tvStatus.text = context.getString(R.string.order_status_refund_complete)
                }
            } else {
                // For any other payFlag, the one-argument compareTwoTime on latestPayDateTime
                // chooses between the be_pay label with a pay button and the invalid label.
                if (CompareTimeUtil.compareTwoTime(bean.latestPayDateTime)) {
                    holder.tvStatus.text = context.getString(R.string.be_pay)
                    holder.tvPayNow.visibility = View.VISIBLE
                    holder.tvPayNow.setOnClickListener(View.OnClickListener {
                        // The handler receives the order read from mList at click time, using the
                        // position captured at bind.
                        mHandler?.onOrderPayClick(mList!![position])
                    })
                } else {
                    holder.tvStatus.text = context.getString(R.string.invalid)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    class RefuelingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvStatus : TextView
        var tvCancle : TextView
        var tvPayNow : TextView
        init {
            tvStatus = itemView.findViewById(R.id.tv_refueling_gas_order_status)
            tvCancle = itemView.findViewById(R.id.tv_refueling_gas_order_cancel)
            tvPayNow = itemView.findViewById(R.id.tv_refueling_gas_order_pay)
        }
    }

}
