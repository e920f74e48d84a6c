/*
 * Lists recharge meal options in the seckill layout, binding each RechargeMealBean to
 * item_recharge_phone_seckill through data binding. update swaps in a new list and redraws all
 * rows. A tap on a row passes that row's bean, together with mType, to the listener set with
 * setOnRechargeSumClickListener.
 */
package com.brivadex.qm.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemRechargePhoneSeckillBinding
import com.brivadex.qm.recharge.bean.RechargeMealBean
import com.brivadex.qm.recharge.impl.OnRechargeSumItemClickListener

/**
 * mType is not used for display. It is only forwarded with each click so that the listener can
 * tell which list the tap came from.
 */
class RechargeSeckillSelAdapter(
    val context: Context, var mType: String
) : RecyclerView.Adapter<RechargeSeckillSelAdapter.RechargeViewHolder>() {

    var mList: List<RechargeMealBean>? = null

    var mListener: OnRechargeSumItemClickListener? = null

    fun update(list: List<RechargeMealBean>?) {
        this.mList = list
        notifyDataSetChanged()
    }

    fun setOnRechargeSumClickListener(listener: OnRechargeSumItemClickListener?) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        //创建布局
        val inflater = LayoutInflater.from(context) //创建一个布局给我，布局在xml文件中(让我们获取布局渲染出来的View)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_recharge_phone_seckill, parent, false
        ) as ItemRechargePhoneSeckillBinding
        return RechargeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        //邦定布局
        val binding = DataBindingUtil.getBinding<ItemRechargePhoneSeckillBinding>(
            holder.itemView
        )
        val rechargeMealBean = mList?.get(position)
        // All visible content comes from the layout's binding expressions, because this adapter
        // sets no view text itself.
        binding?.mealInfoBean = rechargeMealBean

        // The click reads the item again at the bound position from whatever list is current when
        // the tap happens. If the list is null at that moment, the listener is not called.
        holder.layoutItem?.setOnClickListener {
            val rechargeSumAmountBean = mList?.get(position)
            if (rechargeSumAmountBean != null) {
                mListener?.rechargeSumClick(rechargeSumAmountBean, mType)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    inner class RechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutItem = itemView.findViewById<LinearLayout>(R.id.layout_item_recharge_phone)
    }
}
