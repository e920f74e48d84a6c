/*
 * Lists the user's exchange records, one row per entry in a RecyclerView, filled through update.
 * Each bind first resets icon, name and time to defaults and then fills them from the entry's user
 * order, so a recycled row never keeps the previous entry's data. The status line shows the
 * entry's exchange quantity. Tapping a row with an order opens ProOrderDetailActivity for that
 * order, and the divider is hidden on the last row.
 */
package com.brivadex.qm.shopmall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.booking.ui.ProOrderDetailActivity
import com.brivadex.qm.shopmall.bean.MallExchangeInfoBean
import com.brivadex.qm.shopmall.bean.MallUserOrderBean
import com.brivadex.qm.util.MySelfGlideUrl

class PingMyHarvestAdapter(var context: Activity) : RecyclerView.Adapter<PingMyHarvestAdapter.ViewHolder>() {
    /**
     * Null until update is called, which getItemCount treats as an empty list.
     */
    var mList: List<MallExchangeInfoBean>?= null

    fun update(list: List<MallExchangeInfoBean>?) {
        this.mList = list
        notifyDataSetChanged()
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View =
                inflater.inflate(R.layout.item_pingan_shopmall_myharvest, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 while the list is null.
        val info = mList!![position]
        var orderBean: MallUserOrderBean?= null
        if (info != null) {
            orderBean = info.userOrder
            // Cancels any pending image load from the row's earlier binding before the placeholder
            // is set.
            Glide.with(context).clear(holder.imgIcon)
            holder.imgIcon.setImageResource(R.mipmap.nav_default_icon)
            holder.tvName.text = ""
            holder.tvTime.text = ""
            if (orderBean != null) {
                // Only the first product picture is tried; a missing picture or empty URL leaves
                // the default icon in place.
                if (!orderBean.productFirstPicList.isNullOrEmpty() && orderBean.productFirstPicList!![0] != null) {
                    val icon: String? = orderBean.productFirstPicList!![0].urlOfThumb200
                    if (!StringUtil.isEmpty(icon)) {
                        Glide.with(context).load(MySelfGlideUrl(icon).MySelfGlideUrl())
                                .error(R.mipmap.nav_default_icon).into(holder.imgIcon)
                    }
                }
                holder.tvName.text = orderBean.productName
                holder.tvTime.text = context.getString(R.string.time_) + orderBean.payDateTime
            }

            holder.tvStatus.text = context.getString(R.string.had_something_people_help_to_get, info.exchangeQuantity)


            // The listener sits on the row layout found by id, and it does nothing for entries
            // without a user order.
            holder.itemView.setOnClickListener {
                if (orderBean != null) {
                    ProOrderDetailActivity.start(context, orderBean.parentOrderId, info.merchantId, 0.0)
                }
            }
        }
        // Compares against the count at bind time. Because update redraws all rows, a row that was
        // last before a longer list arrives gets its divider back.
        if (position == itemCount - 1) {
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
    }
    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemView = view.findViewById<RelativeLayout>(R.id.rlayout_pingan_shopmall_myharvest)
        var imgIcon = view.findViewById<ImageView>(R.id.img_item_pingan_myharvest_icon)
        var tvName = view.findViewById<TextView>(R.id.tv_item_pingan_myharvest_name)
        var tvTime = view.findViewById<TextView>(R.id.tv_item_pingan_myharvest_time)
        var tvStatus = view.findViewById<TextView>(R.id.tv_item_pingan_myharvest_status)

        var viewLine = view.findViewById<View>(R.id.view_ping_my_exchange_line)

    }

}
