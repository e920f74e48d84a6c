/*
 * Lists recharge amount options, binding each RechargeMealBean to item_recharge_phone through data
 * binding and showing a mask view over some entries. update replaces the list and redraws all
 * rows. Row taps send the bean and mType to the listener set with setOnRechargeSumClickListener.
 * The mask depends on salesMode and quantity, and it is set on every bind so that recycled rows do
 * not keep an earlier state.
 */
package com.brivadex.qm.recharge.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemRechargePhoneBinding
import com.brivadex.qm.recharge.bean.RechargeMealBean
import com.brivadex.qm.recharge.impl.OnRechargeSumItemClickListener

class RechargeSumSelAdapter(
    val context: Context, var mType: String
) : RecyclerView.Adapter<RechargeSumSelAdapter.RechargeViewHolder>() {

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
            inflater, R.layout.item_recharge_phone,
            parent, false
        ) as ItemRechargePhoneBinding
        return RechargeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        //邦定布局
        val binding = DataBindingUtil.getBinding<ItemRechargePhoneBinding>(
            holder.itemView
        )
        val rechargeMealBean = mList?.get(position)
        binding?.mealInfoBean = rechargeMealBean

        if (rechargeMealBean != null) {
            // Logs the salesMode of each bound row, which shows which branch of the mask logic
            // applies.
            Log.i("打印", "bean!!.salesMode =  " + rechargeMealBean.salesMode)
            // salesMode "0" always hides the mask. For any other mode, the mask shows only when
            // quantity is zero or below. For example, mode "1" with quantity 3 stays unmasked,
            // while mode "1" with quantity 0 is masked.
            if ("0" == rechargeMealBean.salesMode) {
                // INVISIBLE rather than GONE keeps the mask's space in the layout, so rows do not
                // change size when it toggles.
                holder.zxMaskView.visibility = View.INVISIBLE
            } else {
                if (rechargeMealBean.quantity > 0) {
                    holder.zxMaskView.visibility = View.INVISIBLE
                } else {
                    holder.zxMaskView.visibility = View.VISIBLE
                }
            }
        }

        // This reads the list at tap time, as in the seckill adapter. The tap still reaches the
        // listener when the mask is visible, because the listener is set on layoutItem no matter
        // what the mask state is.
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

        /**
         * The mask is a plain View found by id, and only its visibility is changed here.
         */
        var zxMaskView: View = itemView.findViewById(R.id.image_recharge_ele_mask)
    }
}
