/*
 * A RecyclerView adapter that shows the video-membership options to choose from. update replaces
 * the whole list and redraws it. Each row puts its RechargeVideoInfoBean into a data-binding
 * layout and passes taps on the row layout to the handler given in the constructor.
 */
package com.brivadex.qm.recharge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.databinding.ItemRechargeVideoMemberItemBinding
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean
import com.brivadex.qm.recharge.impl.OnRechargeVideoMemberClickHandler

class RechargeVideoItemAdapter(handler: OnRechargeVideoMemberClickHandler): RecyclerView.Adapter<RechargeVideoItemAdapter.VideoItemViewHolder>(){

    var mList: ArrayList<RechargeVideoInfoBean>? = null
    var mHandler: OnRechargeVideoMemberClickHandler = handler

    fun update(list: ArrayList<RechargeVideoInfoBean>?){
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                                                            R.layout.item_recharge_video_member_item,
                                                            parent,
                                                            false) as ItemRechargeVideoMemberItemBinding
        return VideoItemViewHolder(view.root)
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemRechargeVideoMemberItemBinding>(holder.itemView)
        // This is only reached when getItemCount is above zero, which means mList is not null.
        val bean = mList!![position]

        binding?.setVideoInfoBean(bean)

        // The listener is set again on each bind, so a recycled row always reports the bean it is
        // showing now.
        holder.layoutItem.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                mHandler?.onItemClick(bean)
            }
        })
    }

    override fun getItemCount(): Int {
        // Null means no rows.
        return mList?.size?:0
    }


    class VideoItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var layoutItem: LinearLayout = itemView.findViewById(R.id.layout_item_recharge_video_member)
    }

}
