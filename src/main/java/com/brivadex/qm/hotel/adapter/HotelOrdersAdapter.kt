/*
 * Binds hotel order rows through ItemHotelOrdersBinding, putting each order bean on the binding
 * and working out the status text and whether the pay button shows. The status comes from isPay,
 * isCancel and refundStatus, plus CompareTimeUtil.compareTwoDay on comeDate. Taps on pay, cancel
 * or the whole row pass the order at that position to the OnHotelOrderClickHandler. Calling update
 * swaps in a new list and redraws.
 */
package com.brivadex.qm.hotel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemHotelOrdersBinding
import com.brivadex.qm.hotel.bean.HotelOrderBean
import com.brivadex.qm.hotel.impl.OnHotelOrderClickHandler
import com.brivadex.qm.util.CompareTimeUtil

class HotelOrdersAdapter(var context: Context) : RecyclerView.Adapter<HotelOrdersAdapter.OrdersViewHolder>() {

    var records: ArrayList<HotelOrderBean>? = null
    var mHandler: OnHotelOrderClickHandler? = null

    fun update(records: ArrayList<HotelOrderBean>?) {
        this.records = records
        notifyDataSetChanged()
    }

    fun setOnOrderClickListener(handler: OnHotelOrderClickHandler) {
        mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {
        // Inflating through DataBindingUtil ties the binding to the root view, which lets
        // onBindViewHolder recover it with getBinding.
        return OrdersViewHolder((DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_hotel_orders, parent, false) as ItemHotelOrdersBinding).root)
    }

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {
        val dataBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ItemHotelOrdersBinding?

        val hotelOrderBean = records!![position]

        if (null != hotelOrderBean) {
            dataBinding!!.hotelOrderBean = hotelOrderBean

            // Pay starts hidden on every bind because holders are reused, and only the unpaid,
            // uncancelled case shows it.
            holder.tvPay.visibility=View.GONE

            // For a paid order that is not cancelled, refundStatus "0" picks between two texts by
            // compareTwoDay(comeDate), "1" gives the negotiation text, and any other value, null
            // included, gives the refund-done text. A paid and cancelled order shows an empty
            // status.
            val status: String
            if(hotelOrderBean.isPay()){
                if(!hotelOrderBean.isCancel()){
                   status =  if("0" == hotelOrderBean.refundStatus){
                        if (CompareTimeUtil.compareTwoDay(hotelOrderBean.comeDate)) {
                            "等待入住"
                        } else "已完成"
                    } else if("1" == hotelOrderBean.refundStatus){
                        "退款协商中"
                    }else "退款完成"
                }else status = ""


            }else{
                // For an unpaid order, cancellation picks the cancelled text, and otherwise it
                // shows the pending-payment text along with the pay button.
                if (hotelOrderBean.isCancel()){
                    status = "已取消"
                }else {
                    status = "待支付"
                    holder.tvPay.visibility=View.VISIBLE
                }


            }

            holder.tvStatus.text = status

            // Each click looks up records again using the position captured at bind time, so it
            // reads whatever list the adapter holds when the click happens.
            holder.tvPay.setOnClickListener{
                val bean = records!![position]
                mHandler?.onPayClick(bean)

            }

            holder.tvCancel.setOnClickListener{
                val bean = records!![position]
                mHandler?.onCancelClick(bean)

            }

            holder.itemView.setOnClickListener{
                val bean = records!![position]
                mHandler?.onItemClick(bean)
            }

        }
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

    class OrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCancel = itemView.findViewById(R.id.tv_hotel_orders_cancel) as TextView
        var tvPay = itemView.findViewById(R.id.tv_hotel_orders_pay) as TextView
        var imgIcon = itemView.findViewById(R.id.img_hotel_orders_icon) as RoundedImageView
        var tvStatus = itemView.findViewById(R.id.tv_hotel_orders_status) as TextView
    }
}
