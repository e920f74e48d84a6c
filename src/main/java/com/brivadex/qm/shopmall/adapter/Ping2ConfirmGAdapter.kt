/*
 * Supplies rows for the confirm-order goods list. onCreateViewHolder inflates
 * item_ping2_confirm_order_good into a ConfirmGoodViewHolder that keeps no view references, and
 * onBindViewHolder writes nothing into the row.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R

/**
 * 确认订单商品
 */
class Ping2ConfirmGAdapter(var context: Context) : RecyclerView.Adapter<Ping2ConfirmGAdapter.ConfirmGoodViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmGoodViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_ping2_confirm_order_good, parent, false)
        return ConfirmGoodViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 22
    }

    override fun onBindViewHolder(holder: ConfirmGoodViewHolder, position: Int) {

    }

    class ConfirmGoodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
