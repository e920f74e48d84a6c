/*
 * A RecyclerView adapter that lists video-membership recharge and electricity-payment records. The
 * list is either replaced with update or extended with addData, and both redraw every row. Each
 * row is built from a data-binding layout: the record bean goes into the binding, and the status,
 * icon, amount and payment lines are then set by hand through the holder's cached views. Row
 * clicks go to the handler set through setOnVideoEleRecordItemClickListener. If no handler has
 * been set, clicks do nothing.
 */
package com.brivadex.qm.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemRechargeVideoEleRecordBinding
import com.brivadex.qm.recharge.bean.RechargeVideoRecordBean
import com.brivadex.qm.recharge.impl.OnVideoEleRecordItemClickHandler
import com.brivadex.qm.util.NumberUtil

/**
 * describe：视频号电费缴费记录Adapter
 */
class RechargeVideoEleRecordAdapter(var context: Context): RecyclerView.Adapter<RechargeVideoEleRecordAdapter.VideoEleRecordViewHolder>() {

    var mList: ArrayList<RechargeVideoRecordBean>? = null
    var mHandler: OnVideoEleRecordItemClickHandler?= null

    //region 方法
    fun update(list: ArrayList<RechargeVideoRecordBean>?){
        mList = list
        notifyDataSetChanged()
    }


    /**
     * Empty or null input is ignored. When there is no list yet, the passed list itself becomes
     * mList, so later appends also change the caller's list.
     */
    fun addData(list:ArrayList<RechargeVideoRecordBean>?){
        if(list.isNullOrEmpty()){
            return
        }
        if(mList == null){
            mList = list
        }
        else{
            mList?.addAll(list)
        }
        notifyDataSetChanged()
    }


    fun setOnVideoEleRecordItemClickListener(handler:OnVideoEleRecordItemClickHandler){
        mHandler = handler
    }
    //endregion


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoEleRecordViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
            R.layout.item_recharge_video_ele_record,
            parent,
            false) as ItemRechargeVideoEleRecordBinding
        return VideoEleRecordViewHolder(view.root)
    }


    override fun onBindViewHolder(holder: VideoEleRecordViewHolder, position: Int) {
        // This returns the binding that DataBindingUtil.inflate attached to the row's root view in
        // onCreateViewHolder.
        val binding = DataBindingUtil.getBinding<ItemRechargeVideoEleRecordBinding>(holder.itemView)
        val bean = mList?.get(position)
        binding?.apply {
            rechargeVideoRecordBean = bean
        }

        bean?.let {
            holder.tvRechargeStatus.text = it.getRechargeStatus(context)

            // The status text is yellow only when payFlag is "0" and rechargeStatus is "2". Every
            // other combination is red.
            if(it.payFlag == "0" && it.rechargeStatus == "2"){
                holder.tvRechargeStatus.setTextColor(context.resources.getColor(R.color.yellow_ff8f36))
            }else{
                holder.tvRechargeStatus.setTextColor(context.resources.getColor(R.color.red_f54538))
            }

            // The amount line is the recharge type name, the "recharge" string, the formatted
            // facePrice and the "yuan" string joined with no separators. Electricity rows start
            // with the payment string instead.
            if(it.isVideoRecharge(context)){//视频号充值
                holder.imgIcon.setImageResource(R.mipmap.nav_recharge_record_video_tab)
                holder.tvRechargeAmount.text="${it.getVideoRechargeType(context)}${context.getString(R.string.recharge)}${NumberUtil.removeDouble0(it.facePrice)}${context.getString(R.string.yuan)}"
            }
            else{//电费缴纳
                holder.imgIcon.setImageResource(R.mipmap.nav_recharge_record_ele_tab)
                holder.tvRechargeAmount.text="${context.getString(R.string.ele_payment)}${NumberUtil.removeDouble0(it.facePrice)}${context.getString(R.string.yuan)}"
            }

            // The payment line shows only when payFlag is "0" and both the payment amount and the
            // deduction amount are above zero. Hiding it otherwise stops a recycled row from
            // keeping the previous record's text.
            if(it.payFlag=="0" && it.payAmount>0 && it.pingAnDeductionAmount>0){
                holder.tvPayInfo.visibility = View.VISIBLE

                holder.tvPayInfo.text = context.getString(R.string.pingandou_dikou_money_and_pay_amount,
                                                            NumberUtil.removeDouble0(it.pingAnDeductionAmount),
                                                            NumberUtil.removeDouble0(it.payAmount))
            }
            else{
                holder.tvPayInfo.visibility = View.GONE
            }

            // The listener is set again on every bind so that it captures this row's bean.
            // mHandler is read at click time, so a handler set later still takes effect.
            holder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    mHandler?.onItemClick(bean)
                }
            })
        }
    }


    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return mList?.size ?: 0
    }


    /**
     * Looks up each child view once, when the holder is created, so binds don't search the view
     * tree again.
     */
    class VideoEleRecordViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var imgIcon: ImageView =itemView.findViewById(R.id.img_item_recharge_mobile_icon)
        var tvRechargeAmount: TextView = itemView.findViewById(R.id.tv_item_recharge_mobile_des)
        var tvRechargeStatus: TextView = itemView.findViewById(R.id.tv_item_recharge_mobile_status)
        var tvPayInfo: TextView = itemView.findViewById(R.id.tv_item_recharge_mobile_payinfo)
    }

}
